/*
 * Handles a click that, once confirmed, runs the DAO's clearEntries statement for the account
 * selected in the report's combo, then refreshes the report. Statement, commit or rollback, and
 * close share the one DbSession the report hands out.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JComponent;

import ro.ixsanix.simplestocks.db.SimpleStocksDao;
import ro.ixsanix.simplestocks.gui.SimpleStocksReport;
import ro.deversoft.utils.noarch.Logger;

public final class ClearEntriesAction implements ActionListener {
    private JComponent component;
    private SimpleStocksReport report;

    public ClearEntriesAction(SimpleStocksReport report, JComponent component) {
        this.report = report;
        this.component = component;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        Object object = SimpleStocksReport.getAccountCombo(report).getSelectedItem();
        // Without an AccountingAccount selected, -1 and the default label replace an account's id
        // and name.
        int accountId = -1;
        String accountName = " toate magaziile";
        if (object instanceof AccountingAccount) {
            AccountingAccount account = (AccountingAccount) object;
            accountId = account.id;
            accountName = account.name;
        }
        // A declined prompt leaves the database and the table untouched.
        if (OptionPaneUtil.confirm(component, "Golim intrarile pentru " + accountName, MessageType.confirmare)) {
            DbSession session = SimpleStocksReport.getSession(report);
            SimpleStocksDao dao;
            try {
                dao = session.getDao();
                // The account id is bound to both placeholders, e.g. 8 and 8, or -1 twice.
                dao.clearEntries.setInt(1, accountId);
                dao.clearEntries.setInt(2, accountId);
                dao.clearEntries.execute();
                session.transaction.commit();
            } catch (SQLException e) {
                // Errors are logged and undone by rollback; if rollback also fails, that is only
                // logged.
                Logger.logException(session, e);
                try {
                    session.transaction.rollback();
                } catch (SQLException e2) {
                    Logger.logException(session, e2);
                }
            } finally {
                session.transaction.close();
            }
            // Refresh runs after both success and rollback.
            report.refresh();
        }
    }
}
