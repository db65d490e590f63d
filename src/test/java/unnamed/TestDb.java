package unnamed;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * The tests' own statements on the test database.
 */
final class TestDb {

    static void exec(String... sql) throws SQLException {
        Database.init();
        try (Connection c = DriverManager.getConnection(AppConfig.getInstance().databaseUrl); Statement s = c.createStatement()) {
            for (String statement : sql) {
                s.execute(statement);
            }
        }
    }

    /** The first column of the first row, as text; null when there is no row. */
    static String value(String query) throws SQLException {
        try (Connection c = DriverManager.getConnection(AppConfig.getInstance().databaseUrl); ResultSet rs = c.createStatement().executeQuery(query)) {
            return rs.next() ? rs.getString(1) : null;
        }
    }
}
