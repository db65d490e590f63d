/*
 * Builds a table of restaurant tables against the configured number of days. It loads the rows
 * once through RestLogic's PDA statements and then closes the shared transaction. The Save button
 * hands this panel to SaveMeseSelectionAction.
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
import unnamed.MesePdaTableModel;
import unnamed.RowTableModel;
import unnamed.SaveMeseSelectionAction;

/**
 * The PDA tables screen: one row per table, one column per day.
 */
public class MesePdaPanel extends JPanel {
    private RowTableModel model;

    public MesePdaPanel() {
        super(new BorderLayout());
        // dayCount sets both the number of day columns and the length of each row's day flags, so
        // the two stay in step.
        int dayCount = AppConfig.getInstance().dayCount;
        // Columns come from UsersPdaPanel.columns, for example Masa, Ziua 1 … Ziua 7 with the
        // default count of 7.
        model = new RowTableModel(UsersPdaPanel.columns("Masa", "Ziua ", dayCount), new MesePdaTableModel(this));
        RestLogic logic = RestLogic.getLogic();
        try {
            model.data = logic.getClDao().loadMeseRows(dayCount);
        } catch (SQLException e) {
            Logger.logException(this, e);
        } finally {
            // Closed in finally so the shared transaction is released even when loading fails.
            logic.transaction.close();
        }
        JButton save = new JButton("Salveaza");
        save.addActionListener(new SaveMeseSelectionAction(this, this));
        add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
        add(save, BorderLayout.SOUTH);
    }

    public static RowTableModel getModel(MesePdaPanel panel) {
        return panel.model;
    }
}
