package unnamed;

import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;

import ro.ixsanix.simplestocks.gui.SimpleStocksReport;

/**
 * The back-office window, on the database of the settings.
 */
public final class BackOffice {

    public static void main(String[] args) throws SQLException {
        Database.init();
        JTabbedPane tabs = new JTabbedPane();
        tabs.addTab("Stocuri", new SimpleStocksReport());
        JFrame frame = new JFrame("Back office");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(tabs);
        frame.setSize(1100, 600);
        frame.setVisible(true);
    }
}
