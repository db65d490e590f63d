/*
 * Builds the program's objects from single database rows. Each ObjectTypes value carries a query
 * with one parameter, the key, and the switch maps the first row's columns to the matching object.
 * The one instance shares one Database, so get is synchronized.
 */
package unnamed;

import java.sql.SQLException;
import java.util.Vector;

import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.stocks.Stock;
import ro.ixsanix.stocks.TIP_STOCK_DEVER;
import ro.ixsanix.utils.Client;

/**
 * The program's objects, read from the database when asked for.
 */
public final class ObjectRepository {
    private static final ObjectRepository instance = new ObjectRepository();
    private Database transaction = new Database();

    public static ObjectRepository getInstance() {
        return instance;
    }

    /** The object of that type and key, or null when there is none. */
    public synchronized Object get(ObjectTypes type, Object key) throws SQLException {
        // query() closes the connection, so each lookup is its own unit of work.
        Vector<Object[]> rows = transaction.query(type.sql, key);
        if (rows.isEmpty()) {
            return null;
        }
        // Only the first row counts when the query returns more than one.
        Object[] r = rows.get(0);
        switch (type) {
        case CLIENT:
        case CLIENT_BY_CUI:
            int id = (Integer) r[0];
            // Column 4 picks the kind of client: true builds a ClientPersJuridica from columns 1
            // to 3, and false builds a Client from its id only; a NULL there fails when it is
            // unboxed.
            return (Boolean) r[4] ? new ClientPersJuridica(id, (String) r[1], (String) r[2], (String) r[3]) : new Client(id);
        case PRODUCT:
            return new Product((Integer) r[0], (String) r[1]);
        case STOCK:
            return new Stock((String) r[0], (Integer) r[1], (Integer) r[2]);
        case ARTICLE_TYPE:
            ArticleType articleType = new ArticleType();
            articleType.name = (String) r[0];
            articleType.debitAccount = (String) r[1];
            // valueOf throws IllegalArgumentException when the stored name is not a constant of
            // TIP_STOCK_DEVER.
            articleType.stockType = TIP_STOCK_DEVER.valueOf((String) r[2]);
            return articleType;
        case UNIT:
            UnitOfMeasure unit = new UnitOfMeasure();
            unit.name = (String) r[0];
            return unit;
        case ACCOUNTING_ACCOUNT:
            return DbSession.readAccount(r);
        default:
            // Other types give the first column's value as it is.
            return r[0];
        }
    }
}
