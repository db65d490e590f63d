package unnamed;

import java.util.Map;

import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.utils.Client;

/**
 * Simplu filter care caste true daca clientul asta nu exista in fisierul de clienti din saga.
 */
final class NewClientFilter implements ClientPredicate 
{
	/**
	 * Accepts non-PJ clients, and PJ clients whose normalized CUI is missing from the Saga sheet.
	 */
	NewClientFilter(Map cuiMap, Map codeMap)
	{
		this.entriesByCui = cuiMap;
		this.entriesByClientCode = codeMap;
	}
	private Map entriesByCui;
	private Map entriesByClientCode;
	@Override
	public final boolean accept(Client client)
	{
		if (client instanceof ClientPersJuridica)
			{
			ClientPersJuridica cpj = (ClientPersJuridica)client;
			ClientEntry ie = (ClientEntry)entriesByCui.get(NumberParser.normalize(cpj.getCui()));
			// The result is discarded, so the client code plays no part in the decision.
			entriesByClientCode.get(cpj.getCodClient());
			if (ie == null)
				return true;
			else {
					return false;
			}
			}
		else
			return true;
	}
} // class
