/*
 * Holds one issued invoice's header data and its lines; exportInvoices writes one DBF row per line
 * and repeats the header fields on each row.
 */
package unnamed;

import java.sql.Timestamp;
import java.util.Vector;

import ro.ixsanix.contabilitate.export.uipath.FacturaEmisaTipDocument;

public final class EmittedInvoice {
	int sequence;
	public int clientId;
	int series;
	public String invoiceNumber;
	public Timestamp date;
	public Timestamp dueDate;
	public String cui;
	String reference;
	String observations;
	String notes;
	public FacturaEmisaTipDocument type;
	
	public Vector<InvoiceLine> lines;
	public EmittedInvoice()
	{
		lines = new Vector<InvoiceLine>();
	}
	public final void addLine(InvoiceLine line)
	{
		lines.add(line);
	}

}
