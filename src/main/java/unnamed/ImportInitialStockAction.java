/*
 * Handles a click that, after confirmation, lets the user pick an import file and one of three
 * option strings, then passes path, account id and option to the session's importStock. Its
 * boolean result chooses a success or error message, and the report is refreshed afterwards.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JComponent;

import ro.ixsanix.simplestocks.gui.SimpleStocksReport;

public final class ImportInitialStockAction implements ActionListener {
    private JComponent component;
    private SimpleStocksReport report;

    public ImportInitialStockAction(SimpleStocksReport report, JComponent component) {
        this.report = report;
        this.component = component;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        Object object = SimpleStocksReport.getAccountCombo(report).getSelectedItem();
        // No AccountingAccount selected means id -1 and the default label in the prompt.
        int accountId = -1;
        String accountName = " toate magaziile";
        if (object instanceof AccountingAccount) {
            AccountingAccount account = (AccountingAccount) object;
            accountId = account.id;
            accountName = account.name;
        }
        if (OptionPaneUtil.confirm(component, "Incarcam stocul initial pentru " + accountName, MessageType.confirmare)) {
            String path;
            // Cancelling the chooser returns null, which ends the handler with no import, message
            // or refresh; "xml" is passed as the chooser's file-type argument.
            if ((path = FileChooser.choose((Component) component, "Selectati fisierul de import", "xml")) != null) {
                Vector options = new Vector();
                options.add("initial");
                options.add("scriptic");
                options.add("faptic");
                // The option list holds exactly initial, scriptic and faptic, in that order.
                ChoiceDialog choice = new ChoiceDialog(options);
                // selected is read straight after the dialog is built, and whatever it holds goes
                // to importStock unchecked.
                String option = choice.selected;
                DbSession session = SimpleStocksReport.getSession(report);
                // Only importStock's boolean decides which message appears; the refresh follows
                // either way.
                if (session.importStock(path, accountId, option)) {
                    OptionPaneUtil.showMessage(component, "Operatie efectuata", MessageType.succes);
                } else {
                    OptionPaneUtil.showMessage(component, "Operatie anulata", MessageType.eroare);
                }
                report.refresh();
            }
        }
    }
}
