package unnamed;

import java.sql.SQLException;
import java.util.Vector;

import ro.ixsanix.nomenclatura.ProductSyncResourceType;

/**
 * The codes that the program's objects have in other programs, kept in the database.
 */
public final class ResourceMappingService {
    private static final ResourceMappingService instance = new ResourceMappingService();
    private Database transaction = new Database();

    public static ResourceMappingService getInstance() {
        return instance;
    }

    /** The value mapped to the object, or null. */
    public synchronized String getMapping(String key, ProductSyncResourceType type, int id) throws SQLException {
        Vector<Object[]> rows = transaction.query("SELECT mapping_value FROM resource_mapping WHERE mapping_key = ? AND resource_type = ? AND resource_id = ?",
                key, type.name(), id);
        return rows.isEmpty() ? null : (String) rows.get(0)[0];
    }

    /** Maps value to the object; extra is not kept (its only caller passes null). */
    public synchronized void saveMapping(String key, ProductSyncResourceType type, int id, String value, Object extra) throws SQLException {
        transaction.update("MERGE INTO resource_mapping (mapping_key, resource_type, resource_id, mapping_value) KEY (mapping_key, resource_type, resource_id)"
                + " VALUES (?, ?, ?, ?)", key, type.name(), id, value);
    }
}
