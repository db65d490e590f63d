package unnamed;

import java.sql.SQLException;
import java.util.Vector;

/**
 * Named counters kept in the database.
 */
public final class SequenceService {
    private static final SequenceService instance = new SequenceService();
    private Database transaction = new Database();

    public static SequenceService getInstance() {
        return instance;
    }

    /** The counter's value plus one, stored when save is true. */
    public synchronized int nextValue(String name, String key, boolean save) throws SQLException {
        Vector<Object[]> rows = transaction.query("SELECT seq_value FROM sequence WHERE name = ? AND seq_key = ?", name, key);
        int value = (rows.isEmpty() ? 0 : (Integer) rows.get(0)[0]) + 1;
        return setValue(name, key, save, value);
    }

    /** Stores value when save is true; returns it. */
    public synchronized int setValue(String name, String key, boolean save, int value) throws SQLException {
        if (save) {
            transaction.update("MERGE INTO sequence (name, seq_key, seq_value) KEY (name, seq_key) VALUES (?, ?, ?)", name, key, value);
        }
        return value;
    }
}
