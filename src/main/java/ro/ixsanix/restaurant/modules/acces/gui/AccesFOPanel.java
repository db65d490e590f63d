/*
 * Shows the reader flag and the location list as they are when the panel is built. Both are static
 * and must be set before construction; the label text is not rebuilt if hardwareReader changes
 * later.
 */
package ro.ixsanix.restaurant.modules.acces.gui;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import unnamed.Location;

/**
 * The Acces module's panel: the locations and the reader setting that Module.configure set.
 */
public class AccesFOPanel extends JPanel {
    public static boolean hardwareReader = false;
    public static Vector<Location> locations = new Vector<Location>();

    public AccesFOPanel() {
        super(new BorderLayout());
        add(new JLabel("Cititor hardware: " + (hardwareReader ? "da" : "nu")), BorderLayout.NORTH);
        add(new JScrollPane(new JList(locations)), BorderLayout.CENTER);
    }
}
