package ro.ixsanix.simplestocks.db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * The stock report's statements on one connection. The clear and partial statements take the
 * account id twice (-1 for all accounts); the updates take the value, the entry (account) id and
 * the stock id.
 */
public final class SimpleStocksDao {
    public final Connection connection;
    public PreparedStatement clearActual;
    public PreparedStatement clearConsumption;
    public PreparedStatement clearEntries;
    public PreparedStatement clearInitial;
    public PreparedStatement processPartial;
    public PreparedStatement updateScriptic;
    public PreparedStatement updateInitial;
    public PreparedStatement updateActual;
    private PreparedStatement insertRecord;

    public SimpleStocksDao(Connection connection) throws SQLException {
        this.connection = connection;
        clearActual = clear("actual_value");
        clearConsumption = clear("consumption_value");
        clearEntries = clear("entries_value");
        clearInitial = clear("initial_value");
        // entries = the sum of the account's partial entries of that stock, on the account's rows and
        // on new rows for the account's stocks that have partial entries and no row yet
        processPartial = connection.prepareStatement("MERGE INTO stock_value (entry_id, stock_id, entries_value) KEY (entry_id, stock_id)"
                + " SELECT k.entry_id, k.stock_id, (SELECT COALESCE(SUM(p.quantity), 0) FROM partial_entry p WHERE p.entry_id = k.entry_id"
                + " AND p.stock_id = k.stock_id) FROM (SELECT entry_id, stock_id FROM stock_value UNION SELECT entry_id, stock_id FROM partial_entry"
                + " WHERE entry_id IN (SELECT id FROM accounting_account)) k WHERE ? = -1 OR k.entry_id = ?");
        updateScriptic = update("scriptic_value");
        updateInitial = update("initial_value");
        updateActual = update("actual_value");
        insertRecord = connection.prepareStatement("INSERT INTO stock_value (entry_id, stock_id) VALUES (?, ?)");
    }

    /** column = 0 for the account's rows */
    private PreparedStatement clear(String column) throws SQLException {
        return connection.prepareStatement("UPDATE stock_value SET " + column + " = 0 WHERE ? = -1 OR entry_id = ?");
    }

    private PreparedStatement update(String column) throws SQLException {
        return connection.prepareStatement("UPDATE stock_value SET " + column + " = ? WHERE entry_id = ? AND stock_id = ?");
    }

    /** Creates the account's row of a stock, with every value 0. */
    public void insertRecord(int entryId, int id) throws SQLException {
        insertRecord.setInt(1, entryId);
        insertRecord.setInt(2, id);
        insertRecord.executeUpdate();
    }
}
