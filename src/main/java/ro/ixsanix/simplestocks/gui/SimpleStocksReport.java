/*
 * Shows stock values for one warehouse or for all of them, reloading the table from its own
 * DbSession whenever the account combo changes. The combo's first item is a plain string, and
 * refresh turns any selection that is not an AccountingAccount into -1. Each action is built with
 * this panel, and the static getters expose the combo, session and table model.
 */
package ro.ixsanix.simplestocks.gui;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import ro.deversoft.utils.noarch.Logger;
import unnamed.*;

/**
 * The stock report: an account combo, the stock table and the report's actions.
 */
public class SimpleStocksReport extends JPanel {
    private DbSession session = new DbSession();
    private JComboBox accountCombo = new JComboBox();
    private RowTableModel tableModel;

    public SimpleStocksReport() {
        super(new BorderLayout());
        tableModel = new RowTableModel(new String[] { "Cod", "Denumire", "Start", "Scriptic", "Initial", "Intrari", "Consum", "Faptic", "Final" },
                new StockValueTableModel(this));
        // Added first, so it becomes the initial selection, and the refresh at the end of the
        // constructor loads all accounts.
        accountCombo.addItem(" toate magaziile");
        try {
            for (AccountingAccount account : session.loadAccounts()) {
                accountCombo.addItem(account);
            }
        } catch (SQLException e) {
            // When the accounts cannot be loaded, the combo keeps only the all-warehouses entry.
            Logger.logException(this, e);
        }
        // Registered after the items are added, so filling the combo does not trigger refreshes.
        accountCombo.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                refresh();
            }
        });
        // Two rows of four: the combo and the seven buttons fill the eight cells.
        JPanel buttons = new JPanel(new GridLayout(2, 4));
        buttons.add(accountCombo);
        addButton(buttons, "Golim faptic", new ClearActualStockAction(this, this));
        addButton(buttons, "Golim consumul", new ClearConsumptionAction(this, this));
        addButton(buttons, "Golim intrarile", new ClearEntriesAction(this, this));
        addButton(buttons, "Golim stocul initial", new ClearInitialStockAction(this, this));
        addButton(buttons, "Intrari partiale", new PartialEntriesAction(this, this));
        addButton(buttons, "Incarcam stocul initial", new ImportInitialStockAction(this, this));
        addButton(buttons, "Procesam stocurile", new ProcessStocksAction(this, this));
        add(buttons, BorderLayout.NORTH);
        add(new JScrollPane(new JTable(tableModel)), BorderLayout.CENTER);
        refresh();
    }

    private static void addButton(JPanel buttons, String text, ActionListener action) {
        JButton button = new JButton(text);
        button.addActionListener(action);
        buttons.add(button);
    }

    /** Loads the rows of the chosen account, or of all accounts. */
    public void refresh() {
        Object selected = accountCombo.getSelectedItem();
        try {
            // -1 stands for the all-warehouses entry, the same value the stock statements use for
            // all accounts.
            tableModel.data = session.loadRecords(selected instanceof AccountingAccount ? ((AccountingAccount) selected).id : -1);
        } catch (SQLException e) {
            Logger.logException(this, e);
        }
        // Fired even after a failed load, so the table redraws whatever data the model still
        // holds.
        tableModel.fireTableDataChanged();
    }

    public static JComboBox getAccountCombo(SimpleStocksReport report) {
        return report.accountCombo;
    }

    public static DbSession getSession(SimpleStocksReport report) {
        return report.session;
    }

    public static RowTableModel getTableModel(SimpleStocksReport report) {
        return report.tableModel;
    }
}
