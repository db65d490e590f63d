/*
 * Replaces the stored user entries with the users panel's current choices in one transaction, then
 * reports the outcome. Entries are first cleared with -1 in both parameters, then each row with a
 * chosen column adds one entry of its entity id and that column before the commit.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JPanel;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.restaurant.pda2.UsersPdaPanel;
import ro.ixsanix.restaurant.store.cl.ClDaoImpl;
import ro.deversoft.utils.noarch.Logger;

public final class SaveUsersSelectionAction implements ActionListener {
    private JPanel panel;
    private UsersPdaPanel usersPanel;

    public SaveUsersSelectionAction(UsersPdaPanel usersPanel, JPanel parentPanel) {
        this.usersPanel = usersPanel;
        this.panel = parentPanel;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        RestLogic logic = RestLogic.getLogic();
        Vector data = UsersPdaPanel.getModel(this.usersPanel).data;
        boolean saved = false;
        try {
            ClDaoImpl dao = logic.getClDao();
            dao.clearUserEntries.setInt(1, -1);
            dao.clearUserEntries.setInt(2, -1);
            dao.clearUserEntries.execute();
            for (UsersPdaRow row : (Vector<UsersPdaRow>) data) {
                // selectedColumn 0 means nothing chosen, so such rows add no entry; e.g. entity 12
                // with column 3 inserts (12, 3).
                if (row.selectedColumn > 0) {
                    ClDaoImpl clDao = logic.getClDao();
                    clDao.insertUserEntry.setInt(1, row.entityId);
                    clDao.insertUserEntry.setInt(2, row.selectedColumn);
                    clDao.insertUserEntry.execute();
                }
            }
            // saved becomes true only once commit succeeds.
            logic.transaction.commit();
            saved = true;
        } catch (SQLException e) {
            // Failures are logged and rolled back, and finally closes the transaction whatever
            // happened.
            Logger.logException(logic, e);
            try {
                logic.transaction.rollback();
            } catch (SQLException e2) {
                Logger.logException(logic, e2);
            }
        } finally {
            logic.transaction.close();
        }
        // An error message when the changes were rolled back.
        OptionPaneUtil.showMessage(this.panel, saved ? "Operatie efectuata" : "Operatie esuata", saved ? MessageType.succes : MessageType.eroare);
    }
}
