/*
 * Replaces the stored Mese entries with the ticked day flags of the panel's table in one
 * transaction: every entry is cleared, one is inserted per set flag, the batch is committed, and a
 * message reports the outcome. An SQLException rolls the transaction back, and it is closed in
 * finally.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JPanel;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.restaurant.pda2.MesePdaPanel;
import ro.ixsanix.restaurant.store.cl.ClDaoImpl;

public final class SaveMeseSelectionAction implements ActionListener {
    private JPanel panel;
    private MesePdaPanel mesePanel;

    public SaveMeseSelectionAction(MesePdaPanel panel, JPanel parentPanel) {
        this.mesePanel = panel;
        this.panel = parentPanel;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        RestLogic logic = RestLogic.getLogic();
        Vector data = MesePdaPanel.getModel(this.mesePanel).data;
        boolean saved = false;
        try {
            logic.getClDao().clearAllEntries.execute();
            for (MesePdaRow row : (Vector<MesePdaRow>) data) {
                // Days run 1 to dayCount and are stored 1-based while dayFlags is 0-based; e.g.
                // dayFlags[0] set on row id 7 inserts (7, 1). Each row's dayFlags needs at least
                // dayCount entries.
                for (int day = 1; day <= AppConfig.getInstance().dayCount; ++day) {
                    if (row.dayFlags[day - 1]) {
                        ClDaoImpl clDao = logic.getClDao();
                        clDao.insertMeseEntry.setInt(1, row.id);
                        clDao.insertMeseEntry.setInt(2, day);
                        clDao.insertMeseEntry.execute();
                    }
                }
            }
            logic.transaction.commit();
            saved = true;
        } catch (SQLException e) {
            // Errors only reach standard error; the user sees the failure message once rollback
            // and close are done.
            e.printStackTrace();
            try {
                logic.transaction.rollback();
            } catch (SQLException e3) {
                e3.printStackTrace();
            }
        } finally {
            logic.transaction.close();
        }
        // saved turns true only after commit returns, so any failure shows the error variant.
        OptionPaneUtil.showMessage(panel, saved ? "Operatie efectuata" : "Operatie esuata", saved ? MessageType.succes : MessageType.eroare);
    }
}
