/*
 * Reads and writes the stock tables through one Database unit of work. It loads the accounts and
 * each account's stock rows, merges values from an XML file into a chosen column, and recomputes
 * end values in SQL. Each public method except getDao ends the unit with close, so the next call
 * opens a fresh connection, and getDao prepares its statements again when that connection changes.
 * The connection has no auto-commit, so the writes take effect only at their commit, after all
 * their statements have run.
 */
package unnamed;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import ro.ixsanix.simplestocks.db.SimpleStocksDao;
import ro.deversoft.utils.noarch.Logger;

/**
 * The stock report's work on the database.
 */
public final class DbSession {
    /**
     * The unit of work behind every method; close() drops its connection, and the next
     * getConnection opens a new one.
     */
    public Database transaction = new Database();
    private SimpleStocksDao dao = null;

    /**
     * Maps the import option to a column name; the column is spliced into the MERGE text, so only
     * these mapped names can reach it.
     */
    private static final Hashtable<String, String> IMPORT_COLUMNS = new Hashtable<String, String>();

    static {
        IMPORT_COLUMNS.put("initial", "initial_value");
        IMPORT_COLUMNS.put("scriptic", "scriptic_value");
        IMPORT_COLUMNS.put("faptic", "actual_value");
    }

    /** The statements, prepared again when the transaction has a new connection. */
    public SimpleStocksDao getDao() throws SQLException {
        Connection connection = transaction.getConnection();
        // A DAO kept from an earlier unit of work would still hold the closed connection, so it is
        // rebuilt when the connection is not the same object.
        if (dao == null || dao.connection != connection) {
            dao = new SimpleStocksDao(connection);
        }
        return dao;
    }

    public Vector<AccountingAccount> loadAccounts() throws SQLException {
        Vector<AccountingAccount> accounts = new Vector<AccountingAccount>();
        // Turns the single-account query into a query for all accounts by swapping its id filter
        // for an ordering by name; this needs the query text to contain exactly "WHERE id = ?".
        // query() closes the connection afterwards.
        for (Object[] row : transaction.query(ObjectTypes.ACCOUNTING_ACCOUNT.sql.replace("WHERE id = ?", "ORDER BY name"))) {
            accounts.add(readAccount(row));
        }
        return accounts;
    }

    /** An account from its row: id, name, goods account, raw materials account, group. */
    static AccountingAccount readAccount(Object[] row) {
        AccountingAccount account = new AccountingAccount();
        account.id = (Integer) row[0];
        account.name = (String) row[1];
        account.goodsAccount = (String) row[2];
        account.rawMaterialsAccount = (String) row[3];
        account.group = (String) row[4];
        return account;
    }

    /** Every stock of the account (-1: of every account), with 0 where it has no values yet. */
    public Vector<StockEntry> loadRecords(int accountId) throws SQLException {
        Vector<StockEntry> records = new Vector<StockEntry>();
        try {
            // The CROSS JOIN yields every account and stock pair, and the LEFT JOIN leaves the
            // value columns NULL where no stock_value row exists yet; getDouble reads such NULLs
            // as 0.
            PreparedStatement ps = transaction.getConnection().prepareStatement("SELECT a.id, s.id, s.code, s.name, v.start_value, v.scriptic_value, v.initial_value,"
                    + " v.entries_value, v.consumption_value, v.actual_value FROM accounting_account a CROSS JOIN stock s"
                    + " LEFT JOIN stock_value v ON v.entry_id = a.id AND v.stock_id = s.id WHERE ? = -1 OR a.id = ? ORDER BY a.name, s.code");
            // The filter has two placeholders, so the id is bound twice: -1 makes "? = -1" true
            // and keeps every account, while 7 keeps only the rows of account 7.
            ps.setInt(1, accountId);
            ps.setInt(2, accountId);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                StockEntry record = new StockEntry();
                record.entryId = rs.getInt(1);
                record.id = rs.getInt(2);
                record.code = rs.getString(3);
                record.name = rs.getString(4);
                record.startValue = rs.getDouble(5);
                record.scripticValue = rs.getDouble(6);
                record.initialValue = rs.getDouble(7);
                record.entriesValue = rs.getDouble(8);
                record.consumptionValue = rs.getDouble(9);
                record.actualValue = rs.getDouble(10);
                record.recalculate();
                records.add(record);
            }
        } finally {
            // Closing in finally releases the connection even when the query fails; a read needs
            // no commit.
            transaction.close();
        }
        return records;
    }

    /**
     * Puts the value of each stock element (code and value attributes) of the XML file into the
     * option's column (initial, scriptic or faptic) of the account's rows. False when nothing was
     * imported.
     */
    public boolean importStock(String xmlPath, int accountId, String option) {
        // A null or unknown option returns false before the file or the database is touched.
        String column = option == null ? null : IMPORT_COLUMNS.get(option);
        if (column == null) {
            return false;
        }
        try {
            // Each MERGE updates the row keyed by (entry_id, stock_id) or inserts it. Its SELECT
            // gives one row for each matching account, so with -1 the value goes to every account,
            // and a code without a stock row changes nothing.
            NodeList stocks = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(xmlPath)).getElementsByTagName("stock");
            // the value into the column of the row of that stock code and account, created when missing
            PreparedStatement merge = transaction.getConnection().prepareStatement("MERGE INTO stock_value (entry_id, stock_id, " + column
                    + ") KEY (entry_id, stock_id) SELECT a.id, s.id, ? FROM accounting_account a, stock s WHERE s.code = ? AND (? = -1 OR a.id = ?)");
            for (int i = 0; i < stocks.getLength(); ++i) {
                Element stock = (Element) stocks.item(i);
                // The value may use a comma: "12,5" is stored as 12.5; text that is not a number
                // throws and leads to the rollback below.
                merge.setDouble(1, NumberParser.parse(stock.getAttribute("value")));
                merge.setString(2, stock.getAttribute("code"));
                merge.setInt(3, accountId);
                merge.setInt(4, accountId);
                merge.executeUpdate();
            }
            transaction.commit();
            return true;
        } catch (Exception e) {
            Logger.logException(this, e);
            try {
                // Rolling back drops every merge of this file, so an import applies completely or
                // not at all.
                transaction.rollback();
            } catch (SQLException e2) {
                Logger.logException(this, e2);
            }
            return false;
        } finally {
            transaction.close();
        }
    }

    /** Stores each row's end value, as StockRecord.recalculate computes it. */
    public void processStocks() {
        try {
            // Updates every row, for example initial 100, entries 30, consumption 20 gives end
            // 110; in SQL a NULL in any term makes the result NULL.
            transaction.getConnection().createStatement().executeUpdate("UPDATE stock_value SET end_value = initial_value + entries_value - consumption_value");
            transaction.commit();
        } catch (SQLException e) {
            // A failure is only logged, and the caller gets no sign of it.
            Logger.logException(this, e);
        } finally {
            transaction.close();
        }
    }
}
