/*
 * After the user confirms, asks the report's session to process stocks and refreshes the report.
 * No account is read from the combo, so the prompt always names the fixed default label.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

import ro.ixsanix.simplestocks.gui.SimpleStocksReport;

public final class ProcessStocksAction implements ActionListener {
    private JComponent component;
    private SimpleStocksReport report;

    public ProcessStocksAction(SimpleStocksReport report, JComponent component) {
        this.report = report;
        this.component = component;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        String accountName = " toate magaziile";
        if (OptionPaneUtil.confirm(component, "Procesam stocurile pentru " + accountName, MessageType.confirmare)) {
            // processStocks takes no account and returns nothing checked here; the refresh follows
            // regardless.
            SimpleStocksReport.getSession(report).processStocks();
            report.refresh();
        }
    }
}
