package unnamed;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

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

    /** The rows of a query with its parameters, each row an array; ends the unit of work. */
    public Vector<Object[]> query(String sql, Object... parameters) throws SQLException {
        Vector<Object[]> rows = new Vector<Object[]>();
        try {
            ResultSet rs = prepare(sql, parameters).executeQuery();
            while (rs.next()) {
                Object[] row = new Object[rs.getMetaData().getColumnCount()];
                for (int i = 0; i < row.length; ++i) {
                    row[i] = rs.getObject(i + 1);
                }
                rows.add(row);
            }
        } finally {
            close();
        }
        return rows;
    }

    /** Runs a statement with its parameters and commits it. */
    public void update(String sql, Object... parameters) throws SQLException {
        try {
            prepare(sql, parameters).executeUpdate();
            commit();
        } finally {
            close();
        }
    }

    private PreparedStatement prepare(String sql, Object[] parameters) throws SQLException {
        PreparedStatement ps = getConnection().prepareStatement(sql);
        for (int i = 0; i < parameters.length; ++i) {
            ps.setObject(i + 1, parameters[i]);
        }
        return ps;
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
