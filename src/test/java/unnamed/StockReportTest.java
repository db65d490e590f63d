/*
 * Checks the stock report's actions and table against the stock_value table. Each test reloads two
 * accounts, two stocks and two value rows for stock 10 (accounts 1 and 2), and builds a new
 * report. The run helper picks an account in the combo, then performs an action on the event
 * thread while Dialogs supplies the answers. Values are read back as database text. The tests
 * cover clearing columns, partial entries, end values, XML import, cell editing with its failure,
 * and the two comparators.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionListener;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import ro.ixsanix.simplestocks.gui.SimpleStocksReport;

public class StockReportTest {
    private SimpleStocksReport report;

    @Before
    public void fill() throws Exception {
        // Column order is scriptic, initial, entries, consumption, actual: 5, 10, 4, 3, 9 for
        // account 1 and 6, 20, 8, 6, 18 for account 2. Stock 11 has no rows.
        TestDb.exec("DELETE FROM stock_value", "DELETE FROM partial_entry", "DELETE FROM stock", "DELETE FROM accounting_account",
                "INSERT INTO accounting_account (id, name) VALUES (1, 'Bar'), (2, 'Bucatarie')",
                "INSERT INTO stock (id, code, name) VALUES (10, 'A1', 'Apa'), (11, 'C1', 'Cafea')",
                "INSERT INTO stock_value (entry_id, stock_id, scriptic_value, initial_value, entries_value, consumption_value, actual_value)"
                        + " VALUES (1, 10, 5, 10, 4, 3, 9), (2, 10, 6, 20, 8, 6, 18)");
        report = new SimpleStocksReport();
    }

    /** Chooses the combo entry (0: all accounts), then runs the action answering the dialogs. */
    private Dialogs run(int accountIndex, ActionListener action, String... answers) throws Exception {
        SimpleStocksReport.getAccountCombo(report).setSelectedIndex(accountIndex);
        Dialogs dialogs = Dialogs.answer(answers);
        // The action is called with a null event.
        Dialogs.onEventThread(() -> {
            action.actionPerformed(null);
            return null;
        });
        dialogs.done();
        return dialogs;
    }

    /**
     * The query is built by concatenation from the test's own values; it gives null when the row
     * is missing.
     */
    private static String value(String column, int account, int stock) throws Exception {
        return TestDb.value("SELECT " + column + " FROM stock_value WHERE entry_id = " + account + " AND stock_id = " + stock);
    }

    @Test
    public void eachClearActionEmptiesItsColumnForTheChosenAccount() throws Exception {
        // Combo index 1 is account 1 (Bar); each clear is confirmed with "Yes".
        run(1, new ClearActualStockAction(report, report), "Yes");
        run(1, new ClearConsumptionAction(report, report), "Yes");
        run(1, new ClearEntriesAction(report, report), "Yes");
        run(1, new ClearInitialStockAction(report, report), "Yes");
        for (String column : new String[] { "actual_value", "consumption_value", "entries_value", "initial_value" }) {
            assertEquals(column, "0.0", value(column, 1, 10));
        }
        // Scriptic and the other account's rows must stay untouched.
        assertEquals("5.0", value("scriptic_value", 1, 10));
        assertEquals("18.0", value("actual_value", 2, 10));
        // Column 7 shows the actual value with two decimals.
        assertEquals("0.00", SimpleStocksReport.getTableModel(report).getValueAt(0, 7));
    }

    @Test
    public void clearForAllAccountsOnlyAfterYes() throws Exception {
        // Index 0 means every account; "No" must leave the value at 9.
        run(0, new ClearActualStockAction(report, report), "No");
        assertEquals("9.0", value("actual_value", 1, 10));
        run(0, new ClearActualStockAction(report, report), "Yes");
        assertEquals("0.0", value("actual_value", 1, 10));
        assertEquals("0.0", value("actual_value", 2, 10));
    }

    @Test
    public void partialEntriesBecomeTheAccountsEntries() throws Exception {
        // Rows are (account, stock, value). For account 1 and stock 10, 2 + 3 = 5 replaces the 4.
        // Account 2 keeps its 8 because only account 1 is chosen.
        TestDb.exec("INSERT INTO partial_entry VALUES (1, 10, 2), (1, 10, 3), (2, 10, 100), (1, 11, 6), (2, 11, 7)");
        run(1, new PartialEntriesAction(report, report), "Yes");
        assertEquals("5.0", value("entries_value", 1, 10));
        assertEquals("8.0", value("entries_value", 2, 10));
        // a stock with partial entries and no row yet gets one, of the chosen account only
        assertEquals("6.0", value("entries_value", 1, 11));
        assertEquals(null, value("entries_value", 2, 11));
        // With nothing else on the new row, the end value of 6 equals the entries.
        run(1, new ProcessStocksAction(report, report), "Yes");
        assertEquals("6.0", value("end_value", 1, 11));
        // for every account: rows of the accounts only
        TestDb.exec("INSERT INTO partial_entry VALUES (9, 10, 1)");
        run(0, new PartialEntriesAction(report, report), "Yes");
        assertEquals("7.0", value("entries_value", 2, 11));
        assertEquals(null, value("entries_value", 9, 10));
    }

    @Test
    public void processStocksStoresEndValues() throws Exception {
        // End value is initial + entries - consumption: 10 + 4 - 3 = 11 and 20 + 8 - 6 = 22.
        // Account 2 is computed too, though index 1 is chosen.
        run(1, new ProcessStocksAction(report, report), "Yes");
        assertEquals("11.0", value("end_value", 1, 10));
        assertEquals("22.0", value("end_value", 2, 10));
    }

    @Test
    public void importPutsTheFileValuesInTheChosenColumn() throws Exception {
        File xml = File.createTempFile("stock", ".xml");
        // "2,5" uses a decimal comma and must be read as 2.5.
        Files.write(xml.toPath(), "<stocks><stock code=\"A1\" value=\"7\"/><stock code=\"C1\" value=\"2,5\"/></stocks>".getBytes());
        // The answers are: confirm, file path, the column choice "faptic" (the actual value), then
        // OK.
        Dialogs ok = run(1, new ImportInitialStockAction(report, report), "Yes", xml.getPath(), "faptic", "OK");
        assertEquals(Arrays.asList("Incarcam stocul initial pentru Bar", "Operatie efectuata"), ok.messages);
        assertEquals("7.0", value("actual_value", 1, 10));
        assertEquals("2.5", value("actual_value", 1, 11));
        assertEquals("18.0", value("actual_value", 2, 10));

        // A file that does not exist cancels the operation.
        Dialogs failed = run(1, new ImportInitialStockAction(report, report), "Yes", xml.getPath() + ".missing", "initial", "OK");
        assertEquals("Operatie anulata", failed.messages.get(1));
        // the choice closed without OK
        Dialogs closed = run(1, new ImportInitialStockAction(report, report), "Yes", xml.getPath(), "", "OK");
        assertEquals("Operatie anulata", closed.messages.get(1));
    }

    @Test
    public void editingACellWritesItCreatingTheRowAndRecalculates() throws Exception {
        // Index 2 is account 2. Its row for C1 does not exist yet, so the edit must create it.
        SimpleStocksReport.getAccountCombo(report).setSelectedIndex(2);
        RowTableModel model = SimpleStocksReport.getTableModel(report);
        assertEquals("C1", model.getValueAt(1, 0));
        assertTrue(model.isCellEditable(1, 3) && !model.isCellEditable(1, 5));
        // A decimal comma is accepted. Column 3 is scriptic and column 4 is initial; column 5 is
        // read-only.
        model.setValueAt("4,5", 1, 3);
        model.setValueAt("2", 1, 4);
        assertEquals("4.5", value("scriptic_value", 2, 11));
        assertEquals("2.0", value("initial_value", 2, 11));
        // Column 8 is recalculated after the edit: initial 2 with nothing else gives 2.00.
        assertEquals("2.00", model.getValueAt(1, 8));
    }

    @Test
    public void aFailedEditLeavesTheRow() throws Exception {
        SimpleStocksReport.getAccountCombo(report).setSelectedIndex(1);
        RowTableModel model = SimpleStocksReport.getTableModel(report);
        // Renaming the table makes every write fail. The finally block restores it for later
        // tests.
        TestDb.exec("ALTER TABLE stock_value RENAME TO stock_value_x");
        try {
            for (int column : new int[] { 3, 4, 7 }) {
                model.setValueAt("1", 0, column);
            }
        } finally {
            TestDb.exec("ALTER TABLE stock_value_x RENAME TO stock_value");
        }
        // The model keeps its old values when a write fails.
        assertEquals("[5.00, 10.00, 9.00]", Arrays.asList(model.getValueAt(0, 3), model.getValueAt(0, 4), model.getValueAt(0, 7)).toString());
    }

    @Test
    public void comparatorsOrderByActualAndEndValue() {
        // Both comparators sort ascending, each on its own field.
        StockRecord a = new StockRecord(), b = new StockRecord();
        a.actualValue = 5;
        b.actualValue = 1;
        a.endValue = 1;
        b.endValue = 5;
        List<StockRecord> records = Arrays.asList(a, b);
        records.sort(new ActualValueComparator());
        assertEquals(Arrays.asList(b, a), records);
        records.sort(new EndValueComparator());
        assertEquals(Arrays.asList(a, b), records);
    }
}
