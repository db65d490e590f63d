/*
 * Builds Saga import tables as DBF files. exportClients reads Saga's client XLS through
 * ClientSheetReader and drops clients whose CUI is already listed, using NewClientFilter. It
 * writes the rest with codes from resolveClientCodes. exportInvoices turns each invoice line into
 * a row whose account is built from string templates, and it collects warnings as it goes. Both
 * methods reserve a file number from SequenceService and store it back only after the file is
 * written. The singleton's warning maps are state shared between calls and are cleared at the
 * start of each invoice export.
 */
package unnamed;

import java.awt.Component;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import com.linuxense.javadbf.DBFDataType;
import com.linuxense.javadbf.DBFField;
import com.linuxense.javadbf.DBFWriter;

import jxl.read.biff.BiffException;

import net.andreinc.aleph.AlephFormatter;

import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.contabilitate.export.saganew.SAGA_CLIENTI_FIELDS;
import ro.ixsanix.contabilitate.export.saganew.SAGA_IESIRE_FIELDS;
import ro.ixsanix.contabilitate.export.uipath.FacturaEmisaTipDocument;
import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.nomenclatura.ProductSyncResourceType;
import ro.ixsanix.stocks.Stock;
import ro.ixsanix.stocks.TIP_STOCK_DEVER;
import ro.ixsanix.utils.Client;
import ro.deversoft.utils.noarch.Formatters;
import ro.deversoft.utils.noarch.Logger;
import ro.deversoft.utils.noarch.Validators;

/**
 * Exportator fisiere saga
 */
public final class SagaExporter {
	/**
	 * Each map only records keys that were already warned about; the values are unused. The maps
	 * are cleared at each exportInvoices call, so a given key is reported once per export.
	 */
	private Map<String, String> debitWarnings;        // cont debit lipsa, pe tip articol
	private Map<String, String> stockTypeWarnings;    // tip_stock_dever lipsa
	private Map<String, String> articleTypeWarnings;  // tip_stock_dever nepotrivit
	private Map<String, String> goodsAccountWarnings;    // cont marfuri lipsa, pe magazie
	private Map<String, String> materialAccountWarnings; // cont materii prime lipsa, pe magazie

    /**
     * The constructor is private, so the only instance comes from getInstance.
     */
    private SagaExporter()
    {
    	debitWarnings = new HashMap<String, String>();
    	stockTypeWarnings = new HashMap<String, String>();
    	articleTypeWarnings = new HashMap<String, String>();
    	goodsAccountWarnings = new HashMap<>();
    	materialAccountWarnings = new HashMap<>();
    }
    private static SagaExporter s_instance = null;
    
    /**
     * Created lazily on first use; synchronized so that concurrent first calls still get one
     * shared instance.
     */
    public static synchronized SagaExporter getInstance() {
        if (s_instance == null) {
            s_instance = new SagaExporter();
        }
        return s_instance;
    }
    
    /**
     * Asks for the client list exported from Saga as XLS. Writes a DBF with the clients whose CUI
     * is not already in that list. Only a cancelled file choice or an unreadable file produces a
     * warning.
     */
    public final Vector<String> exportClients(String folder, Date start, Date stop, List<Integer> clients, Component parent)
    {
      // Any exception, checked or not, is rethrown unchanged through sneakyThrow, so the method
      // can call code that throws IOException or SQLException without declaring it.
      try {
    	Vector<String> warnings = new Vector<String>();
    	
        Map<String, ClientEntry> codeMap = new HashMap<>();
        Map<String, ClientEntry> cuiMap  = new HashMap<>();
        Map<String, Integer> sequences = new HashMap<>();
        String selectedFile = FileChooser.choose(parent, "Alegeti fisierul de clienti exportat din saga, in format XLS (nu XLSX, nu DBF !!) ", "xls");
        	
    	if (Validators.correctString(selectedFile)) {
            try {
                // The reader fills codeMap, cuiMap and sequences in place; they are used below
                // only after the whole sheet has been read.
                XlsReader.read(new File(selectedFile), new ClientSheetReader(this, codeMap, cuiMap, sequences));
            } catch (IOException | BiffException e) {
                e.printStackTrace();
                warnings.add("Fisier clienti ilizibil, anulez operatia");
                return warnings;
            }
        }
    	else {
    		warnings.add("Fisier clienti inexistent, anulez operatia");
    		return warnings;
    	}
    	
    	// Both keys exist only if the sheet had at least one valid 4111 row; without one, as for a
    	// new company, the floors are 0 and the program's own counters give the codes.
    	int codeSequence = sequences.getOrDefault("codeSequence", 0);
    	int analiticSequence = sequences.getOrDefault("analiticSequence", 0);
    	
    	
    	// The number goes into the file name and is only stored back with setValue after the file
    	// is written, so a run that fails before writing does not record it.
    	int uniqueBatchId = SequenceService.getInstance().nextValue("sagaexport_filename_id", "sagaexport_filename_id", false);
    	// With batch number 17, the name is Clienti_, then the two dates in
    	// Formatters.DATE_FORMAT_RO, then _17.DBF.
    	String filename = AlephFormatter.str("Clienti_#{start}_#{stop}_#{unique}.DBF")
    					  								   .arg("start", Formatters.DATE_FORMAT_RO.format(start))
    					  								   .arg("stop", Formatters.DATE_FORMAT_RO.format(stop))
    					  								   .arg("unique", uniqueBatchId)
    					  								   .fmt();
    	String targetfile;
    	// Missing parent folders are created; if that fails, the FileOutputStream below throws
    	// instead.
    	new File(folder).mkdirs();
    	targetfile = folder + File.separator + filename;
    	
    	DBFWriter clientTable = createClientTable();

        // One map is reused for every client; each accepted client sets the same four keys, so no
        // value carries over from the previous client.
        Map<SAGA_CLIENTI_FIELDS, Object> clientRow = new HashMap<>();
        ClientPredicate clientFilter = new NewClientFilter(cuiMap, codeMap);
        
        // aici e mizeria. trebuie sa tin cont de ce exista deja. 
        for (Integer clientId : clients)
        {
        	ClientPersJuridica client;
        	// A null or non-company client passes the filter, because NewClientFilter accepts
        	// anything that is not a ClientPersJuridica, and is then dropped by the instanceof
        	// check.
        	Client clientFactura = (Client)ObjectRepository.getInstance().get(ObjectTypes.CLIENT, clientId); 
        	if (clientFilter.accept(clientFactura)) {
	        	if (clientFactura instanceof ClientPersJuridica) {
	        		client = (ClientPersJuridica)clientFactura;
	            	
	            	Map<String, String> clientSequences;
	            	// The sheet maxima act as floors, so new codes come after every code Saga
	            	// already holds; an empty result means no client was found for the CUI, and
	            	// that client gets no row.
	            	clientSequences = resolveClientCodes(client.getCui(), codeSequence, analiticSequence);
	            	if (clientSequences.size() > 0) {
	            		clientRow.put(SAGA_CLIENTI_FIELDS.COD, clientSequences.get("codeSequence"));
	            		clientRow.put(SAGA_CLIENTI_FIELDS.COD_FISCAL, NumberParser.normalize(client.getCui()));
	            		clientRow.put(SAGA_CLIENTI_FIELDS.DENUMIRE, client.getCompanyName());
	            		// The analytic account is "4111." followed by the stored analytic code,
	            		// the same prefix ClientSheetReader looks for when reading the sheet.
	            		clientRow.put(SAGA_CLIENTI_FIELDS.ANALITIC, "4111."+clientSequences.get("analiticSequence"));
	            		clientTable.addRecord(toClientRow(clientRow));
	            	}
	            } // ptx pj
        	}
        } // tot for
        
    	// Nothing is added to warnings after the early returns, so the file is always written here.
    	if (warnings.size() == 0)
        {
            // try-with-resources closes the stream even when write throws, and the exception then
            // reaches the outer catch.
            try (FileOutputStream fos = new FileOutputStream(targetfile)) {
                clientTable.write(fos);
            }
            SequenceService.getInstance().setValue("sagaexport_filename_id", "sagaexport_filename_id", true, uniqueBatchId);
        }
    	    	
    	return warnings;
      } catch (Throwable t) {
    	// sneakyThrow always throws, so this throw statement only satisfies the compiler.
    	throw sneakyThrow(t);
      }
    }
    
    /**
     * Exporta un set de facturi sub forma de 1 tabela DBF.
     * @return avertismentele; fisierul se scrie doar daca nu exista niciunul
     */
    public final Vector<String> exportInvoices(List<EmittedInvoice> invoices, Date start, Date stop, String folder)
    {
      try {
    	Vector<String> warnings = new Vector<String>();
    	// The per-key warning maps are cleared so that each export reports each missing setting
    	// again, once.
    	debitWarnings.clear();
    	stockTypeWarnings.clear();
    	articleTypeWarnings.clear();
    	goodsAccountWarnings.clear();
    	materialAccountWarnings.clear();
    	
    	int uniqueBatchId = SequenceService.getInstance().nextValue("sagaexport_filename_id", "sagaexport_filename_id", false);
    	String filename = AlephFormatter.str("IE_#{start}_#{stop}_#{unique}.DBF")
    			  								   .arg("start", Formatters.DATE_FORMAT_RO.format(start))
    			  								   .arg("stop", Formatters.DATE_FORMAT_RO.format(stop))
    			  								   .arg("unique", uniqueBatchId)
    			  								   .fmt();
    	String targetfile;
    	new File(folder).mkdirs();
    	targetfile = folder + File.separator + filename;
    	
    	// Group membership is tested with contains, so the lookup relies on the Client objects'
    	// equals.
    	Vector tvaInCasareGroup = GroupRegistry.getInstance().getGroupMembers("pers_juridice_groups_tvaincasare", -1);
    	
        DBFWriter invoiceTable = createInvoiceTable();
        for (EmittedInvoice invoice : invoices)
        {
        	for (InvoiceLine line : invoice.lines)
        	{
        		// A fresh map for each line, so values from one line never leak into the next.
        		Map<SAGA_IESIRE_FIELDS, Object> iesiriRow = new HashMap<SAGA_IESIRE_FIELDS, Object>();

        		iesiriRow.put(SAGA_IESIRE_FIELDS.NR_IESIRE, invoice.invoiceNumber);
        		iesiriRow.put(SAGA_IESIRE_FIELDS.DATA, invoice.date);
        		iesiriRow.put(SAGA_IESIRE_FIELDS.SCADENT, invoice.dueDate);
        		FacturaEmisaTipDocument tip = invoice.type;
        		// A null invoice type throws NullPointerException here, and it propagates through
        		// sneakyThrow.
        		iesiriRow.put(SAGA_IESIRE_FIELDS.TIP, tip.getCod());

        		// Only the two invoice types get the TVAI flag; for other types the column is left
        		// unset and toInvoiceRow fills its default.
        		switch (tip)
        		{
        		case FACTURA_CU_BON_FISCAL:
        		case FACTURA_FARA_BON_FISCAL:
        			if (invoice.clientId > 0)
        			{
        				int clientId = invoice.clientId;
        				Client client = (Client)ObjectRepository.getInstance().get(ObjectTypes.CLIENT, clientId);
        				if (client != null) {
        					boolean tvaInCasare = tvaInCasareGroup.contains(client);
        					// The flag is written as a number: 1.0 when the client is in the
        					// group, 0.0 when it is not.
        					iesiriRow.put(SAGA_IESIRE_FIELDS.TVAI, tvaInCasare ? 1.0 : 0.0);
        				}
        				else
        					warnings.add("ExportSagaNew: Nu am gasit clientul cu id-ul "+String.valueOf(clientId));
        			}
        			else
        			{
        				warnings.add("ExportSagaNew: Pentru factura " + invoice.invoiceNumber + " nu exista un client asociat ");
        			}
        			break;
        		default:
        			break; //nu stiu ce sa fac mai acolo.
        		}

        		switch (tip) {
        			case FACTURA_CU_BON_FISCAL:
                	case FACTURA_FARA_BON_FISCAL:
                	case BON_FISCAL_CU_CUI:
                		// Floors of 0 are passed, so any missing code is taken straight from the
                		// sequence; if no client matches the CUI, the map is empty, COD is null
                		// and toInvoiceRow substitutes its default.
                		Map<String, String> sequences = resolveClientCodes(invoice.cui, 0, 0);
                		iesiriRow.put(SAGA_IESIRE_FIELDS.COD, sequences.get("codeSequence"));
                		break;
                	// Other types take the generic client code of the settings.
                	default:
                		// A missing generic code only adds a warning, but any warning prevents the
                		// file from being written at the end.
                		if (!Validators.correctString(AppConfig.getInstance().genericClientCode))
                			warnings.add("ExportSagaNew : Cod client generic neconfigurat. vezi config contaSagaExportIesiriCodClientGeneric");
                		iesiriRow.put(SAGA_IESIRE_FIELDS.COD, AppConfig.getInstance().genericClientCode);
        		}
        		
        		Product product = (Product)ObjectRepository.getInstance().get(ObjectTypes.PRODUCT, line.productId);
        		// The rate is stored as a fraction: 0.19 rounds to 0.19, times 100 gives 19, so
        		// taxRate is 19 and taxValue is "19".
        		double taxRate = MathUtils.round(MathUtils.round(line.vatRate.doubleValue(), 2) * 100, 0);
        		String taxValue = NumberFormatter.format(taxRate, 0);
        		String unitLabel = "buc";
        		
        		// codifica articolelor
				String codeFormat;
				String contFormat;
        		String account;
				// daca are stoc
        		int stockId;
				// The looked-up id is unboxed from Integer, so a null result throws; a positive id
				// means the product is stocked and takes the three-part account.
				if ((stockId = (Integer) ObjectRepository.getInstance().get(ObjectTypes.STOCK_ID_BY_PRODUCT, product.getId())) > 0)
				{
					// se ia contul din tipul articolului
					codeFormat = "%%cont%%.%%codmagazie%%.%%cotatva%%";

					Stock stock = (Stock)ObjectRepository.getInstance().get(ObjectTypes.STOCK, stockId);
					ArticleType tipArticol = (ArticleType)ObjectRepository.getInstance().get(ObjectTypes.ARTICLE_TYPE, stock.getIdTipArticol());
					// With debit account D, warehouse code M and rate 19, the template below
					// becomes "D.M.19".
					contFormat = tipArticol.debitAccount;
    				checkDebitAccount(warnings, tipArticol);
        			// Stocked products must have article type MARFA; non-stocked ones must be
        			// SERVICIU or PRODUS_FINIT.
        			checkStockType(warnings, tipArticol, new TIP_STOCK_DEVER[] { TIP_STOCK_DEVER.MARFA }, stock.getLabel());
					codeFormat = codeFormat.replace("%%cotatva%%", taxValue);
		    		// A null debit account is replaced with an empty string so that replace does
		    		// not fail; the account then starts with a dot, as in ".M.19".
		    		if (contFormat == null) {
		    			Logger.logError(this, "Cont debit null pt produsul "+stock+" tip articol "+tipArticol.name);
		    			contFormat = "";
		    		}
					contFormat = codeFormat.replace("%%cont%%", contFormat);
					int uomId = stock.getIdUnit();
					UnitOfMeasure uom = (UnitOfMeasure)ObjectRepository.getInstance().get(ObjectTypes.UNIT, uomId);
					unitLabel = uom.name;
				}
				else
				{
					// Non-stocked products get no rate part, so D and M give "D.M"; the unit stays
					// "buc".
					codeFormat = "%%cont%%.%%codmagazie%%";
					int tipArticolId = (Integer) ObjectRepository.getInstance().get(ObjectTypes.ARTICLE_TYPE_ID_BY_PRODUCT, line.productId);
					ArticleType tipArticol = (ArticleType) ObjectRepository.getInstance().get(ObjectTypes.ARTICLE_TYPE, (tipArticolId));
					contFormat = tipArticol.debitAccount;
    				checkDebitAccount(warnings, tipArticol);
        			checkStockType(warnings, tipArticol, new TIP_STOCK_DEVER[] { TIP_STOCK_DEVER.SERVICIU, TIP_STOCK_DEVER.PRODUS_FINIT }, product.getName());        			
		    		if (contFormat == null)
		    			contFormat = "";
					contFormat = codeFormat.replace("%%cont%%", contFormat);
				}
        		
				String magazineCode;
				// When the line names an accounting account, the warehouse part is its goods
				// account for stocked products and its raw-materials account otherwise, and GRUPA
				// is filled from it.
				if (line.accountId > 0)
				{
					AccountingAccount accountingAccount = (AccountingAccount) ObjectRepository.getInstance().get(ObjectTypes.ACCOUNTING_ACCOUNT, line.accountId);
					// intre marfuri si materii prime
					if (stockId > 0)
					{
						String key = accountingAccount.name;
						// A missing goods account is reported once per account name for this
						// export, through goodsAccountWarnings.
						if (!Validators.correctString(accountingAccount.goodsAccount))
						{
							if (goodsAccountWarnings.get(key) == null) {
								warnings.add("CONT MARFURI NECOMPLETAT PT MAGAZIA "+key);
								goodsAccountWarnings.put(key, "");
							}
						}
						magazineCode = accountingAccount.goodsAccount;
					}
					else {
						String key = accountingAccount.name;
						// A missing raw-materials account is reported once per account name for
						// this export, through materialAccountWarnings.
						if (!Validators.correctString(accountingAccount.rawMaterialsAccount))
						{
							if (materialAccountWarnings.get(key) == null) {
								warnings.add("CONT MATERII PRIME NECOMPLETAT PT MAGAZIA "+key);
								materialAccountWarnings.put(key, "");
							}
						}
						magazineCode = accountingAccount.rawMaterialsAccount;
					}
					iesiriRow.put(SAGA_IESIRE_FIELDS.GRUPA, accountingAccount.group);
				}
				else
				{
					// Without an account, the configured default warehouse code is used and GRUPA
					// is left unset.
					magazineCode = AppConfig.getInstance().defaultWarehouseCode;
				}
				// This fills the last placeholder, so CONT holds the finished account string.
				account = contFormat.replace("%%codmagazie%%", magazineCode);
        		iesiriRow.put(SAGA_IESIRE_FIELDS.CONT, account);        				
        		iesiriRow.put(SAGA_IESIRE_FIELDS.DEN_ART, TextSanitizer.sanitize(product.getName().toUpperCase()));
        		iesiriRow.put(SAGA_IESIRE_FIELDS.UM, TextSanitizer.sanitize(unitLabel));           
        		iesiriRow.put(SAGA_IESIRE_FIELDS.CANTITATE, line.quantity);
        		iesiriRow.put(SAGA_IESIRE_FIELDS.DEN_TIP, "NEDEFINIT");
        		iesiriRow.put(SAGA_IESIRE_FIELDS.TVA_ART, taxRate);                
        		// The net value from MathUtils.withoutVat is written unrounded; VAT is the gross
        		// value minus that net, rounded to 2 decimals.
        		double linieWithoutVat = MathUtils.withoutVat(line.grossValue, line.vatRate);
        		iesiriRow.put(SAGA_IESIRE_FIELDS.VALOARE, linieWithoutVat);
        		double vatValue = line.grossValue - linieWithoutVat;
        		iesiriRow.put(SAGA_IESIRE_FIELDS.TVA, MathUtils.roundAmount(vatValue, 2));
        		// addRecord takes values by position, which toInvoiceRow orders to match
        		// createInvoiceTable's columns.
        		invoiceTable.addRecord(toInvoiceRow(iesiriRow));
        	}
        }
        
        // A warning from any line stops the whole file from being written, and the batch number is
        // then not stored.
        if (warnings.size() == 0)
        {
            try (FileOutputStream fos = new FileOutputStream(targetfile)) {
                invoiceTable.write(fos);
            }
            SequenceService.getInstance().setValue("sagaexport_filename_id", "sagaexport_filename_id", true, uniqueBatchId);
        }
        
        return warnings;
      } catch (Throwable t) {
    	throw sneakyThrow(t);
      }
    } // export
    
    /**
     * Rezolva codurile de client, generand unele noi, dupa caz.
     * @return // codeSequence si analiticSequence. VID daca trebuie sa crezi un client nou si sa reparsezi pe client existent dupa crearea lui.
     * @throws SQLException
     */
    private static Map<String, String> resolveClientCodes (String clientCui, int codeSequence, int analiticSequence)
    throws  SQLException
    {
    	// Returns only codes that have been read back from ResourceMappingService. A missing code
    	// is created and saved, and the loop then runs again to read it. A client with neither
    	// code therefore takes two passes.
    	Map<String, String> returnValue = new HashMap<>();
    	boolean undo = true;
    	
    	while(undo) {
    		undo = false;
	    	String cui = NumberParser.normalize(clientCui);
	    	ClientPersJuridica cpj;
	    	// No client found for the normalized CUI ends the loop with an empty map, because undo
	    	// stays false.
	    	if  ((cpj = (ClientPersJuridica) ObjectRepository.getInstance().get(ObjectTypes.CLIENT_BY_CUI, cui)) != null) {
	    		int clientId = cpj.getId();
	    	
		    	// cod client
		    	String saganCod = ResourceMappingService.getInstance().getMapping(RSM_SAGA_EXPORT_CLIENT_COD, ProductSyncResourceType.CLIENT, clientId);
		    	if (saganCod == null) {
		    		int nextSaganId = SequenceService.getInstance().nextValue(RSM_SAGA_EXPORT_CLIENT_COD, RSM_SAGA_EXPORT_CLIENT_COD, true);
		    		// If Saga already holds code 12 and the sequence yields 5, the sequence is set
		    		// to 13 and that value is used, so new codes never collide with existing ones.
		    		if (nextSaganId <= codeSequence)
		    			nextSaganId = SequenceService.getInstance().setValue(RSM_SAGA_EXPORT_CLIENT_COD, RSM_SAGA_EXPORT_CLIENT_COD, true, codeSequence+1);
		    		// NumberParser.pad is called with width 5 and '0' as the fill character.
		    		saganCod = NumberParser.pad(5, String.valueOf(nextSaganId), '0', true);
		    		ResourceMappingService.getInstance().saveMapping(RSM_SAGA_EXPORT_CLIENT_COD, ProductSyncResourceType.CLIENT, clientId, saganCod, null);
		    		undo = true; 	// reluam ca sa citim codul salvat.
		    	}
		    	else // am deja un id.
		    		returnValue.put("codeSequence", saganCod);
		    		
		    	// analitic
		    	saganCod = ResourceMappingService.getInstance().getMapping(RSM_SAGA_EXPORT_CLIENT_ANALITIC, ProductSyncResourceType.CLIENT, clientId);
		    	if (saganCod == null) {
		    		int nextSaganId = SequenceService.getInstance().nextValue(RSM_SAGA_EXPORT_CLIENT_ANALITIC, RSM_SAGA_EXPORT_CLIENT_ANALITIC, true);
		    		// The analytic sequence is raised above the sheet's highest analytic suffix in
		    		// the same way as the code sequence.
		    		if (nextSaganId <= analiticSequence)
		    			nextSaganId = SequenceService.getInstance().setValue(RSM_SAGA_EXPORT_CLIENT_ANALITIC, RSM_SAGA_EXPORT_CLIENT_ANALITIC, true, analiticSequence+1);
		    		saganCod = NumberParser.pad(5, String.valueOf(nextSaganId), '0', true);
		    		ResourceMappingService.getInstance().saveMapping(RSM_SAGA_EXPORT_CLIENT_ANALITIC, ProductSyncResourceType.CLIENT, clientId, saganCod, null);
		    		undo = true; 	// reluam ca sa citim codul salvat.
		    	}
		    	else // am deja un id.
		    		returnValue.put("analiticSequence", saganCod);
	    	}
	    	else {
	    		System.out.println("must to smth");
	    	}
    	}
    	return returnValue;
    }
    
    
    /**
     * Values follow SAGA_IESIRE_FIELDS declaration order, the same order createInvoiceTable uses
     * for columns. An unset 'C' field becomes "" and an unset 'N' field becomes 0.0. An unset
     * field of any other type keeps its column as null, which is written empty.
     */
    private final static Object[] toInvoiceRow(Map<SAGA_IESIRE_FIELDS, Object> row2fill)
    {
    	List<Object> rowList = new ArrayList<>();
    	for (SAGA_IESIRE_FIELDS iesireField : SAGA_IESIRE_FIELDS.values())
    	{
    		if (row2fill.get(iesireField) != null) {
    			rowList.add(row2fill.get(iesireField));
    		}
    		else {
    			switch (iesireField.getFieldType()) {
    			case 'C' : rowList.add(""); break;
    			case 'N' : rowList.add(new Double(0)); break;
    			default : rowList.add(null);
    			}
    		}
    	}
    	return rowList.toArray();   	
    }
    
    /**
     * Uses the same default rules as toInvoiceRow, but for SAGA_CLIENTI_FIELDS, whose order
     * matches createClientTable's columns.
     */
    private final static Object[] toClientRow(Map<SAGA_CLIENTI_FIELDS, Object> row2fill)
    {
    	List<Object> rowList = new ArrayList<Object>();
    	for (SAGA_CLIENTI_FIELDS clientiField : SAGA_CLIENTI_FIELDS.values())
    	{
    		if (row2fill.get(clientiField) != null) {
    			rowList.add(row2fill.get(clientiField));
    		}
    		else {
    			switch (clientiField.getFieldType()) {
    			case 'C' : rowList.add(""); break;
    			case 'N' : rowList.add(new Double(0)); break;
    			default : rowList.add(null);
    			}
    		}
    	}
    	return rowList.toArray();   	
    }

    /**
     * Creates one column per SAGA_IESIRE_FIELDS constant, named after the constant and in
     * declaration order. 'N' columns get a length and a decimal count, 'C' columns a length only.
     * Other types keep the library's defaults.
     */
    private static DBFWriter createInvoiceTable()
    {
    	List<DBFField> fields = new ArrayList<DBFField>();
    	for (SAGA_IESIRE_FIELDS iesireField : SAGA_IESIRE_FIELDS.values())
    	{
    		DBFField field = new DBFField();
    		field.setType(DBFDataType.fromCode(iesireField.fieldType));
    		field.setName(iesireField.name());
    		switch (iesireField.fieldType)
    		{
    		case 'N' :
    			field.setLength(iesireField.fieldLength);
    			field.setDecimalCount(iesireField.decimalsCount);
    			break;
    		case 'C' :
    			field.setLength(iesireField.fieldLength);
    			break;
    		}
    		fields.add(field);
    	}
    	DBFWriter dbfTable = new DBFWriter();
    	dbfTable.setFields(fields.toArray(new DBFField[0]));
    	return dbfTable;
    }

    /**
     * Builds the client table's columns from SAGA_CLIENTI_FIELDS by the same rules as
     * createInvoiceTable.
     */
    private static DBFWriter createClientTable()
    {
    	List<DBFField> fields = new ArrayList<DBFField>();
    	for (SAGA_CLIENTI_FIELDS iesireField : SAGA_CLIENTI_FIELDS.values())
    	{
    		DBFField field = new DBFField();
    		field.setType(DBFDataType.fromCode(iesireField.fieldType));
    		field.setName(iesireField.name());
    		switch (iesireField.fieldType)
    		{
    		case 'N' :
    			field.setLength(iesireField.fieldLength);
    			field.setDecimalCount(iesireField.decimalsCount);
    			break;
    		case 'C' :
    			field.setLength(iesireField.fieldLength);
    			break;
    		}
    		fields.add(field);
    	}
    	DBFWriter dbfTable = new DBFWriter();
    	dbfTable.setFields(fields.toArray(new DBFField[0]));
    	return dbfTable;
    }

	/**
	 * Warnings are keyed by article type name, so many stocks sharing one misconfigured article
	 * type produce a single warning per export.
	 */
	private void checkStockType(Vector<String> warnings, ArticleType tipArticol, TIP_STOCK_DEVER[] expectedValue, String denumireDeTest)
	{
		String auxKey = tipArticol.name;
		boolean tipArticolOK = false;

		// An unset stock type adds its own warning and returns before the match check.
		if (tipArticol.stockType == TIP_STOCK_DEVER.NESETAT && stockTypeWarnings.get(auxKey) == null) {
			warnings.add("TIP_STOCK_DEVER LIPSA PT TIP ARTICOL " + tipArticol.name);
			stockTypeWarnings.put(auxKey, "");
			return;
		}
		if (articleTypeWarnings.get(auxKey) == null)
		{
			// The stock type matches if it equals any one of the expected values.
			for (int i = 0; i < expectedValue.length; i++)
			{
				if (expectedValue[i] == tipArticol.stockType)
				{
					tipArticolOK = true;
					break;
				}
			}
			if (!tipArticolOK)
			{
				warnings.add("Stocul " + denumireDeTest + " de tipul " + Arrays.toString(expectedValue) + " are TIP ARTICOL de tip " + tipArticol.name);
				articleTypeWarnings.put(auxKey, "");
			}
		}
	}
 
	/**
	 * Warns once per article type name and export when the debit account is missing; it does not
	 * change the account.
	 */
	private void checkDebitAccount(Vector<String> warnings, ArticleType tipArticol)
	{
		String uniqueKey = tipArticol.name;
		if (!Validators.correctString(tipArticol.debitAccount))
		{
			if (debitWarnings.get(uniqueKey) == null) {
				warnings.add("CONT DEBIT NECOMPLETAT PT TIP ARTICOL "+tipArticol.name);
				debitWarnings.put(uniqueKey, "");
			}
		}		
	}

	// arunca exceptiile verificate mai departe fara a le declara
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// T is inferred as RuntimeException at the call sites, so the unchecked cast passes and
		// the original throwable propagates unchanged.
		throw (T) thrown;
	}

    /**
     * Each name is used both as the sequence key in SequenceService and as the mapping key in
     * ResourceMappingService.
     */
    private final static String RSM_SAGA_EXPORT_CLIENT_COD = "sagaexport_client_cod";
    private final static String RSM_SAGA_EXPORT_CLIENT_ANALITIC = "sagaexport_client_analitic";    
    
} // class
