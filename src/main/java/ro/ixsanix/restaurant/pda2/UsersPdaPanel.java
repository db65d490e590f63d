/*
 * Builds the table of users against the configured number of PDAs, loading each user's stored PDA
 * column once and closing the shared transaction afterwards. It also provides columns, which
 * MesePdaPanel reuses to name its day columns.
 */
package ro.ixsanix.restaurant.pda2;

import java.awt.BorderLayout;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import ro.deversoft.utils.noarch.Logger;
import ro.ixsanix.restaurant.logic.RestLogic;
import unnamed.AppConfig;
import unnamed.RowTableModel;
import unnamed.SaveUsersSelectionAction;
import unnamed.UsersPdaTableModel;

/**
 * The PDA users screen: one row per user, one column per PDA; each PDA goes to one user.
 */
public class UsersPdaPanel extends JPanel {
    private RowTableModel model;

    public UsersPdaPanel() {
        super(new BorderLayout());
        // With the default pdaCount of 4 this gives five columns: Utilizator and PDA 1 to PDA 4.
        model = new RowTableModel(columns("Utilizator", "PDA ", AppConfig.getInstance().pdaCount), new UsersPdaTableModel(this));
        RestLogic logic = RestLogic.getLogic();
        try {
            model.data = logic.getClDao().loadUserRows();
        } catch (SQLException e) {
            Logger.logException(this, e);
        } finally {
            // Closed in finally so the shared transaction is released even when loading fails.
            logic.transaction.close();
        }
        JButton save = new JButton("Salveaza");
        save.addActionListener(new SaveUsersSelectionAction(this, this));
        add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
        add(save, BorderLayout.SOUTH);
    }

    /** The name column, then prefix 1 to prefix count. */
    static String[] columns(String first, String prefix, int count) {
        // The array has count + 1 slots, the first for the name column. For example,
        // ("Utilizator", "PDA ", 3) gives Utilizator, PDA 1, PDA 2, PDA 3. A count of 0 gives only
        // the name, and a negative count throws.
        String[] columns = new String[count + 1];
        columns[0] = first;
        for (int i = 1; i <= count; ++i) {
            columns[i] = prefix + i;
        }
        return columns;
    }

    public static RowTableModel getModel(UsersPdaPanel panel) {
        return panel.model;
    }
}
