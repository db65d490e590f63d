/*
 * Prepares the PDA screens' statements once for the given connection and loads the rows those
 * screens show. Tables get one flag per day and users a single chosen column. Both loads use LEFT
 * JOINs, so tables or users without stored entries still appear.
 */
package ro.ixsanix.restaurant.store.cl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import unnamed.MesePdaRow;
import unnamed.UsersPdaRow;

/**
 * The PDA screens' statements on one connection.
 */
public final class ClDaoImpl {
    /**
     * Public so RestLogic can tell whether these statements belong to the transaction's current
     * connection.
     */
    public final Connection connection;
    public PreparedStatement clearAllEntries;
    public PreparedStatement insertMeseEntry;
    public PreparedStatement clearUserEntries;
    public PreparedStatement insertUserEntry;

    public ClDaoImpl(Connection connection) throws SQLException {
        this.connection = connection;
        clearAllEntries = connection.prepareStatement("DELETE FROM pda_table_day");
        insertMeseEntry = connection.prepareStatement("INSERT INTO pda_table_day (table_id, day_number) VALUES (?, ?)");
        // the user's column (-1: every user's)
        clearUserEntries = connection.prepareStatement("DELETE FROM pda_user WHERE ? = -1 OR entity_id = ?");
        insertUserEntry = connection.prepareStatement("INSERT INTO pda_user (entity_id, col) VALUES (?, ?)");
    }

    /** One row per table, with its stored days among the first dayCount. */
    public Vector<MesePdaRow> loadMeseRows(int dayCount) throws SQLException {
        Vector<MesePdaRow> rows = new Vector<MesePdaRow>();
        // A table with no stored days yields one row with a null day_number. getInt reads that as
        // 0, so no flag is set.
        ResultSet rs = connection.createStatement().executeQuery("SELECT t.id, t.name, d.day_number FROM restaurant_table t"
                + " LEFT JOIN pda_table_day d ON d.table_id = t.id ORDER BY t.name, t.id");
        MesePdaRow row = null;
        while (rs.next()) {
            // Ordering by name then id keeps each table's rows adjacent, so a new row starts
            // whenever the id changes; ordering by name alone could interleave tables that share a
            // name.
            if (row == null || row.id != rs.getInt(1)) {
                row = new MesePdaRow();
                row.id = rs.getInt(1);
                row.name = rs.getString(2);
                row.dayFlags = new boolean[dayCount];
                rows.add(row);
            }
            int day = rs.getInt(3);
            // Days outside 1..dayCount are skipped; day 3 sets dayFlags[2].
            if (day >= 1 && day <= dayCount) {
                row.dayFlags[day - 1] = true;
            }
        }
        return rows;
    }

    /** One row per user, with its stored column (0: none). */
    public Vector<UsersPdaRow> loadUserRows() throws SQLException {
        Vector<UsersPdaRow> rows = new Vector<UsersPdaRow>();
        // COALESCE turns a missing pda_user row into column 0, meaning no PDA; a user with several
        // pda_user rows appears once per row.
        ResultSet rs = connection.createStatement().executeQuery("SELECT u.id, u.name, COALESCE(p.col, 0) FROM app_user u"
                + " LEFT JOIN pda_user p ON p.entity_id = u.id ORDER BY u.name, u.id");
        while (rs.next()) {
            UsersPdaRow row = new UsersPdaRow();
            row.entityId = rs.getInt(1);
            row.name = rs.getString(2);
            row.selectedColumn = rs.getInt(3);
            rows.add(row);
        }
        return rows;
    }
}
