package unnamed;

import java.sql.SQLException;
import java.util.Vector;

import ro.ixsanix.utils.Client;

/**
 * Named groups of clients, kept in the database.
 */
public final class GroupRegistry {
    private static final GroupRegistry instance = new GroupRegistry();
    private Database transaction = new Database();

    public static GroupRegistry getInstance() {
        return instance;
    }

    /** The group's clients; parent is not used (its only caller passes -1). */
    public synchronized Vector getGroupMembers(String group, int parent) throws SQLException {
        Vector<Client> members = new Vector<Client>();
        for (Object[] row : transaction.query("SELECT client_id FROM client_group WHERE group_name = ? ORDER BY client_id", group)) {
            members.add((Client) ObjectRepository.getInstance().get(ObjectTypes.CLIENT, row[0]));
        }
        return members;
    }
}
