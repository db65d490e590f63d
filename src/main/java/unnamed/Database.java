package unnamed;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import ro.deversoft.utils.noarch.Logger;

/**
 * One unit of work on the embedded H2 database named by AppConfig.databaseUrl. The connection
 * opens on first use, without auto-commit; close() and release() end it, and the next use opens
 * a new one.
 */
public final class Database {
    private static boolean schemaCreated = false;
    private Connection connection = null;

    /** Creates the tables of schema.sql that the database does not have yet. */
    public static synchronized void init() throws SQLException {
        if (!schemaCreated) {
            try (Connection c = DriverManager.getConnection(AppConfig.getInstance().databaseUrl);
                    Statement s = c.createStatement()) {
                s.execute("RUNSCRIPT FROM 'classpath:/schema.sql'");
            }
            schemaCreated = true;
        }
    }

    public Connection getConnection() throws SQLException {
        if (connection == null) {
            init();
            connection = DriverManager.getConnection(AppConfig.getInstance().databaseUrl);
            connection.setAutoCommit(false);
        }
        return connection;
    }

    public void commit() throws SQLException {
        if (connection != null) {
            connection.commit();
        }
    }

    public void rollback() throws SQLException {
        if (connection != null) {
            connection.rollback();
        }
    }

    public void close() {
        if (connection != null) {
            try {
                connection.close();
            } catch (SQLException e) {
                Logger.logException(this, e);
            }
            connection = null;
        }
    }

    public void release() {
        close();
    }
}
