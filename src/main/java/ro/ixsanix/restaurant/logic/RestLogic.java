/*
 * Single shared instance that reads locations and supplies the PDA statements, all over one
 * Database transaction. getClDao rebuilds ClDaoImpl whenever the transaction hands out a different
 * connection. find maps each query row to a Location.
 */
package ro.ixsanix.restaurant.logic;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Vector;

import ro.deversoft.utils.noarch.Logger;
import ro.ixsanix.restaurant.store.cl.ClDaoImpl;
import unnamed.Database;
import unnamed.Location;

/**
 * The restaurant's logic on the program's database.
 */
public final class RestLogic {
    private static final RestLogic logic = new RestLogic();
    public Database transaction = new Database();
    private ClDaoImpl clDao = null;

    public static RestLogic getLogic() {
        return logic;
    }

    /** The statements, prepared again when the transaction has a new connection. */
    public ClDaoImpl getClDao() throws SQLException {
        Connection connection = transaction.getConnection();
        // Identity check: when the transaction returns a different Connection object, the
        // statements are prepared again on it.
        if (clDao == null || clDao.connection != connection) {
            clDao = new ClDaoImpl(connection);
        }
        return clDao;
    }

    /** The location with that id, or null. */
    public Location findLocation(String id) {
        Vector<Location> found = find("SELECT id, name, type FROM location WHERE id = ?", id);
        // Only the first matching row is kept; no rows gives null.
        return found.isEmpty() ? null : found.get(0);
    }

    public Collection findLocations(int type) {
        // Rows come ordered by id; the raw Collection holds Location objects.
        return find("SELECT id, name, type FROM location WHERE type = ? ORDER BY id", type);
    }

    private Vector<Location> find(String sql, Object parameter) {
        Vector<Location> locations = new Vector<Location>();
        try {
            for (Object[] row : transaction.query(sql, parameter)) {
                Location location = new Location();
                location.id = (Integer) row[0];
                location.name = (String) row[1];
                location.type = (Integer) row[2];
                locations.add(location);
            }
        } catch (SQLException e) {
            // The SQLException can only come from the query call, before any row is added, so the
            // caller gets an empty list instead of an exception.
            Logger.logException(this, e);
        }
        return locations;
    }
}
