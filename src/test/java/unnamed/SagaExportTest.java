/*
 * Checks that SagaExporter turns invoices and clients into DBF files in a folder and that the
 * files read back as expected. Before each test, the tables are reset and filled with fixed rows.
 * Each test gets a fresh temporary folder, so the files found there come only from that test.
 * Invoice exports are checked for file name, columns and per-line values, and for the warnings
 * that stop a file from being written. Client exports take a client sheet chosen through a dialog,
 * which Dialogs answers. A client code assigned in one export is reused by the invoice exports
 * that follow it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import com.linuxense.javadbf.DBFReader;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import ro.ixsanix.contabilitate.export.uipath.FacturaEmisaTipDocument;

public class SagaExportTest {
    private File folder;
    /**
     * Both the expected file names and the "2025-12-06" date depend on this instant falling on
     * 06.12.2025 in the default time zone; it is early that day in UTC, so zones far to the west
     * would see another day.
     */
    private final Date day = new Date(1765000000000L);

    @Before
    public void fill() throws Exception {
        // Clearing sequence and resource_mapping restarts the file counters and forgets earlier
        // client codes, which is why the tests expect suffix _1 and code 00001. Client 3, article
        // type 3 ("Fara cont", no account) and account 2 ("Depozit", nulls) hold the missing data
        // that the warning test relies on. Only product 1 has a stock, with unit kg.
        TestDb.exec("DELETE FROM client", "DELETE FROM client_group", "DELETE FROM product", "DELETE FROM stock", "DELETE FROM article_type",
                "DELETE FROM unit", "DELETE FROM sequence", "DELETE FROM resource_mapping", "DELETE FROM accounting_account",
                "INSERT INTO client VALUES (1, 'RO 123', 'C1', 'Alfa SRL', TRUE), (2, '456', 'C2', 'Beta SRL', TRUE), (3, NULL, NULL, NULL, FALSE)",
                "INSERT INTO client_group VALUES ('pers_juridice_groups_tvaincasare', 1)",
                "INSERT INTO article_type VALUES (1, 'Marfa', '371', 'MARFA'), (2, 'Servicii', '704', 'SERVICIU'), (3, 'Fara cont', NULL, 'NESETAT')",
                "INSERT INTO unit VALUES (1, 'kg')", "INSERT INTO stock VALUES (10, 'A1', 'Cafea', 1, 1)",
                "INSERT INTO product VALUES (1, 'Cafea boabe', 1, 10), (2, 'Servire', 2, NULL), (3, 'Altceva', 3, NULL)",
                "INSERT INTO accounting_account VALUES (1, 'Bar', '1', '2', 'G1'), (2, 'Depozit', NULL, NULL, NULL)");
        // A new folder per test lets files.length and listFiles count only this test's output.
        folder = Files.createTempDirectory("saga").toFile();
    }

    /**
     * Builds a one-line invoice numbered "F" plus the product id, so rows and warnings can be
     * traced to a product. The line is quantity 2, gross 11.9 at rate 0.19, so the net is 11.9 /
     * 1.19 = 10.00 and the VAT is 1.90, as the first row expects.
     */
    private static EmittedInvoice invoice(FacturaEmisaTipDocument type, int clientId, String cui, int productId, int accountId) {
        EmittedInvoice invoice = new EmittedInvoice();
        invoice.type = type;
        invoice.clientId = clientId;
        invoice.cui = cui;
        invoice.invoiceNumber = "F" + productId;
        invoice.date = new Timestamp(1765000000000L);
        invoice.dueDate = invoice.date;
        InvoiceLine line = new InvoiceLine();
        line.productId = productId;
        line.accountId = accountId;
        line.quantity = 2.0;
        line.grossValue = 11.9;
        line.vatRate = 0.19;
        invoice.addLine(line);
        return invoice;
    }

    /**
     * The first list holds the field names, so data records start at index 1.
     */
    private static List<List<Object>> read(File file) throws Exception {
        List<List<Object>> rows = new ArrayList<>();
        try (FileInputStream in = new FileInputStream(file)) {
            DBFReader reader = new DBFReader(in);
            List<Object> names = new ArrayList<>();
            for (int i = 0; i < reader.getFieldCount(); ++i) {
                names.add(reader.getField(i).getName());
            }
            rows.add(names);
            Object[] row;
            while ((row = reader.nextRecord()) != null) {
                rows.add(Arrays.asList(row));
            }
        }
        return rows;
    }

    @Test
    public void invoicesBecomeOneRowPerLine() throws Exception {
        // Client 1 with product 1 (goods in stock 10) and account 1, then a fiscal receipt with no
        // client, no fiscal code and no account.
        List<EmittedInvoice> invoices = Arrays.asList(invoice(FacturaEmisaTipDocument.FACTURA_FARA_BON_FISCAL, 1, "RO123", 1, 1),
                invoice(FacturaEmisaTipDocument.BON_FISCAL_FARA_CUI, 0, null, 2, 0));
        // Checks that a missing due date leaves SCADENT null in the second row.
        invoices.get(1).dueDate = null;
        // An empty warning list means the export went through.
        assertEquals(0, SagaExporter.getInstance().exportInvoices(invoices, day, day, folder.getPath()).size());
        File[] files = folder.listFiles();
        assertEquals(1, files.length);
        assertEquals("IE_06.12.2025_06.12.2025_1.DBF", files[0].getName());
        List<List<Object>> rows = read(files[0]);
        assertEquals("[NR_IESIRE, COD, DATA, SCADENT, TIP, TVAI, DEN_ART, UM, CANTITATE, DEN_TIP, TVA_ART, VALOARE, TVA, CONT, GRUPA]", rows.get(0).toString());
        List<Object> first = rows.get(1);
        // Skips DATA and SCADENT. Code 00001 is the first code assigned. TVAI is 1 because client
        // 1 is in the tvaincasare group. The article name is upper-cased, and VALOARE and TVA are
        // the 10.00 and 1.90 derived from the gross.
        assertEquals("[F1, 00001, FF, 1, CAFEA BOABE, kg, 2.000, NEDEFINIT, 19, 10.00, 1.90, 371.1.19, G1]",
                Arrays.asList(first.get(0), first.get(1), first.get(4), first.get(5), first.get(6), first.get(7), first.get(8), first.get(9),
                        first.get(10), first.get(11), first.get(12), first.get(13), first.get(14)).toString());
        List<Object> second = rows.get(2);
        // A receipt without a client takes code 99999 and TVAI 0. A product without a stock gets
        // unit buc. The date is wrapped in java.sql.Date so that only the day is compared.
        assertEquals("[F2, 99999, 2025-12-06, null, BF, 0, SERVIRE, buc, 2.000, 704.1]", Arrays.asList(second.get(0), second.get(1),
                new java.sql.Date(((Date) second.get(2)).getTime()), second.get(3), second.get(4), second.get(5), second.get(6), second.get(7),
                second.get(8), second.get(13)).toString());
        // The assigned code is stored per client, which is what lets later exports reuse it.
        assertEquals("00001", TestDb.value("SELECT mapping_value FROM resource_mapping WHERE mapping_key = 'sagaexport_client_cod' AND resource_id = 1"));
    }

    @Test
    public void missingDataGivesWarningsAndNoFile() throws Exception {
        // F3 has no client and a product whose article type has no account. The second invoice
        // names client 9, who does not exist. The last two use account 2, whose accounts are
        // empty.
        List<EmittedInvoice> invoices = Arrays.asList(invoice(FacturaEmisaTipDocument.FACTURA_CU_BON_FISCAL, 0, null, 3, 0),
                invoice(FacturaEmisaTipDocument.FACTURA_CU_BON_FISCAL, 9, null, 2, 0),
                invoice(FacturaEmisaTipDocument.FACTURA_CU_BON_FISCAL, 1, "RO123", 1, 2), invoice(FacturaEmisaTipDocument.FACTURA_CU_BON_FISCAL, 1, "RO123", 2, 2));
        List<String> warnings = SagaExporter.getInstance().exportInvoices(invoices, day, day, folder.getPath());
        // A second run gives the same list, so warnings do not pile up between runs.
        assertEquals(warnings, SagaExporter.getInstance().exportInvoices(invoices, day, day, folder.getPath()));
        // The two Depozit warnings appear once, though two invoices use that account.
        assertEquals(Arrays.asList("ExportSagaNew: Pentru factura F3 nu exista un client asociat ", "CONT DEBIT NECOMPLETAT PT TIP ARTICOL Fara cont",
                "TIP_STOCK_DEVER LIPSA PT TIP ARTICOL Fara cont", "ExportSagaNew: Nu am gasit clientul cu id-ul 9",
                "CONT MARFURI NECOMPLETAT PT MAGAZIA Depozit", "CONT MATERII PRIME NECOMPLETAT PT MAGAZIA Depozit"), warnings);
        // No file is written while there is any warning.
        assertEquals(0, folder.listFiles().length);
    }

    /**
     * Rows may differ in length; write and close are both needed for jxl to finish the file.
     */
    private File sheet(String[]... cells) throws Exception {
        File xls = new File(folder, "clienti.xls");
        WritableWorkbook workbook = Workbook.createWorkbook(xls);
        WritableSheet sheet = workbook.createSheet("Clienti", 0);
        for (int row = 0; row < cells.length; ++row) {
            for (int column = 0; column < cells[row].length; ++column) {
                sheet.addCell(new Label(column, row, cells[row][column]));
            }
        }
        workbook.write();
        workbook.close();
        return xls;
    }

    @Test
    public void clientsMissingFromTheSagaSheetGetNewCodes() throws Exception {
        // Alfa's row carries code 00120 and analytic 4111.00037. Gama is in the sheet but not in
        // the database.
        File xls = sheet(new String[] { "COD", "DENUMIRE", "COD_FISCAL", "X", "ANALITIC" }, new String[] { "00120", "Alfa SRL", "RO123", "", "4111.00037" },
                new String[] { "00130", "Gama SRL", "789" });
        Dialogs dialogs = Dialogs.answer(xls.getPath());
        // Runs on the event thread because the export asks for the file through a dialog.
        assertEquals(0, Dialogs.onEventThread(() -> SagaExporter.getInstance().exportClients(folder.getPath(), day, day, Arrays.asList(1, 2, 3), null)).size());
        dialogs.done();
        List<List<Object>> rows = read(new File(folder, "Clienti_06.12.2025_06.12.2025_1.DBF"));
        // Only Beta is written. Alfa is found in the sheet although the database holds "RO 123"
        // and the sheet "RO123". Client 3, who has no data, is left out. Beta's code and analytic
        // each follow Alfa's by one: 00121 and 4111.00038.
        assertEquals("[[COD, DENUMIRE, COD_FISCAL, ANALITIC], [00121, Beta SRL, 456, 4111.00038]]", rows.toString());
        // the invoices exported after it take the client's code
        SagaExporter.getInstance().exportInvoices(Arrays.asList(invoice(FacturaEmisaTipDocument.FACTURA_FARA_BON_FISCAL, 2, "456", 2, 1)), day, day, folder.getPath());
        // The counter is now 2 because the file sequence is shared across exports.
        assertEquals("00121", read(new File(folder, "IE_06.12.2025_06.12.2025_2.DBF")).get(1).get(1));

        // An empty answer cancels the file choice; the message comes back as the only warning.
        dialogs = Dialogs.answer("");
        assertEquals(Arrays.asList("Fisier clienti inexistent, anulez operatia"),
                Dialogs.onEventThread(() -> SagaExporter.getInstance().exportClients(folder.getPath(), day, day, Arrays.asList(2), null)));
        dialogs.done();
    }

    @Test
    public void aSheetWithoutAnalyticsLeavesTheCodesToTheCounters() throws Exception {
        // A single row with no header and no ANALITIC column, so Alfa is exported as well. Codes
        // and analytics come from the counters, and "RO 123" is written as 123.
        File xls = sheet(new String[] { "00120", "Alfa SRL", "RO123" });
        Dialogs dialogs = Dialogs.answer(xls.getPath());
        assertEquals(0, Dialogs.onEventThread(() -> SagaExporter.getInstance().exportClients(folder.getPath(), day, day, Arrays.asList(1, 2), null)).size());
        dialogs.done();
        assertEquals("[[COD, DENUMIRE, COD_FISCAL, ANALITIC], [00001, Alfa SRL, 123, 4111.00001], [00002, Beta SRL, 456, 4111.00002]]",
                read(new File(folder, "Clienti_06.12.2025_06.12.2025_1.DBF")).toString());
    }
}
