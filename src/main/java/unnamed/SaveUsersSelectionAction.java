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

/**
 * Rewrites the stored user entries from the table. All entries are cleared, then one entity and
 * column pair is stored per row with a selection.
 */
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
        RestLogic logicCopy = logic;
        boolean saved = false;
        try {
            ClDaoImpl dao;
            (dao = logic.getClDao()).clearUserEntries.setInt(1, -1);
            dao.clearUserEntries.setInt(2, -1);
            dao.clearUserEntries.execute();
            for (UsersPdaRow row : (Vector<UsersPdaRow>) data) {
                UsersPdaRow row2;
                // Rows with selectedColumn 0 are skipped, so they keep no entry after the clear.
                if ((row2 = row).selectedColumn > 0) {
                    ClDaoImpl clDao;
                    ClDaoImpl clDao2 = clDao = logicCopy.getClDao();
                    int entityId = row2.entityId;
                    int selectedColumn = row2.selectedColumn;
                    int entityIdCopy = entityId;
                    ClDaoImpl clDaoCopy = clDao;
                    clDao2.insertUserEntry.setInt(1, entityIdCopy);
                    clDaoCopy.insertUserEntry.setInt(2, selectedColumn);
                    clDao.insertUserEntry.execute();
                }
            }
            // One commit covers the clear and every insert. On SQLException, the rollback covers
            // them too.
            logicCopy.transaction.commit();
            saved = true;
        } catch (SQLException e) {
            Logger.logException(logicCopy, e);
            try {
                logicCopy.transaction.rollback();
            } catch (SQLException e2) {
                Logger.logException(logicCopy, e2);
            }
        } finally {
            logicCopy.transaction.close();
        }
        // An error message when the changes were rolled back.
        OptionPaneUtil.showMessage(this.panel, saved ? "Operatie efectuata" : "Operatie esuata", saved ? MessageType.succes : MessageType.eroare);
    }
}
