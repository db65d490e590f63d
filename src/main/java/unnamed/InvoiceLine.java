package unnamed;

/**
 * Linia din factura
 */
public final class InvoiceLine
{
	public int productId;
	public int accountId;
	public Double quantity;
	public Double grossValue;
	public Double vatRate;
	
	/**
	 * retur daca cantitatea sau valoarea e negativa
	 */
	public final boolean isNegative()
	{
		// A null field throws on unboxing. A gross value of -0.004 rounds to zero and is not
		// counted as negative.
		if ((quantity < MathUtils.round(0, 3) ||
			MathUtils.roundAmount(grossValue, 2) < 0))
			return true;
		return false;
		
	}
	String description;
}
