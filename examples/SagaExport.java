import java.io.File;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Date;

import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.contabilitate.export.uipath.FacturaEmisaTipDocument;
import unnamed.EmittedInvoice;
import unnamed.InvoiceLine;
import unnamed.ObjectRepository;
import unnamed.ObjectTypes;
import unnamed.SagaExporter;

/**
 * Exports to <folder> the client (asking for Saga's client list, XLS, which sets the code
 * sequences), then an invoice of <clientId> and a receipt without CUI, each with one line of
 * <productId> on <accountId>; prints the warnings and the files written.
 * Usage: SagaExport <folder> <clientId> <productId> <accountId>
 */
public class SagaExport {
    public static void main(String[] args) throws Exception {
        int clientId = Integer.parseInt(args[1]);
        ClientPersJuridica client = (ClientPersJuridica) ObjectRepository.getInstance().get(ObjectTypes.CLIENT, clientId);
        EmittedInvoice invoice = invoice("F1", FacturaEmisaTipDocument.FACTURA_FARA_BON_FISCAL, args);
        invoice.clientId = clientId;
        invoice.cui = client.getCui();
        EmittedInvoice receipt = invoice("B1", FacturaEmisaTipDocument.BON_FISCAL_FARA_CUI, args);
        Date today = new Date();
        System.out.println("Clienti: " + SagaExporter.getInstance().exportClients(args[0], today, today, Arrays.asList(clientId), null));
        System.out.println("Facturi: " + SagaExporter.getInstance().exportInvoices(Arrays.asList(invoice, receipt), today, today, args[0]));
        for (File file : new File(args[0]).listFiles()) {
            System.out.println(file);
        }
        System.exit(0);
    }

    private static EmittedInvoice invoice(String number, FacturaEmisaTipDocument type, String[] args) {
        EmittedInvoice invoice = new EmittedInvoice();
        invoice.invoiceNumber = number;
        invoice.type = type;
        invoice.date = new Timestamp(System.currentTimeMillis());
        invoice.dueDate = invoice.date;
        InvoiceLine line = new InvoiceLine();
        line.productId = Integer.parseInt(args[2]);
        line.accountId = Integer.parseInt(args[3]);
        line.quantity = 1.0;
        line.grossValue = 119.0;
        line.vatRate = 0.19;
        invoice.addLine(line);
        return invoice;
    }
}
