package unnamed;

import java.awt.Component;
import java.util.Hashtable;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;

import ro.ixsanix.restaurant.pda2.MesePdaPanel;
import ro.ixsanix.restaurant.pda2.UsersPdaPanel;
import ro.ixsanix.simplestocks.gui.SimpleStocksReport;

/**
 * The back-office window, on the database of the settings. It hosts the Acces module: the module
 * is configured with the command-line arguments, and each of its panels becomes a tab.
 */
public final class BackOffice {

    public static void main(String[] args) throws Exception {
        Database.init();
        JTabbedPane tabs = new JTabbedPane();
        ModuleInterface module = new ro.ixsanix.restaurant.modules.acces.Module();
        module.configure(args, new Hashtable());
        for (Object o : module.getModules()) {
            ModuleDescriptor descriptor = (ModuleDescriptor) o;
            tabs.addTab(descriptor.title, (Component) Class.forName(descriptor.className).getDeclaredConstructor().newInstance());
        }
        tabs.addTab("Stocuri", new SimpleStocksReport());
        tabs.addTab("Mese PDA", new MesePdaPanel());
        tabs.addTab("Useri PDA", new UsersPdaPanel());
        JFrame frame = new JFrame("Back office");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(tabs);
        frame.setSize(1100, 600);
        frame.setVisible(true);
    }
}
