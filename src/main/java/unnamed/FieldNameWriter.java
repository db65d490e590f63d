package unnamed;

import java.io.IOException;
import java.util.Hashtable;

import com.google.gson.stream.JsonWriter;

/**
 * Writes a field's JSON name from its number.
 */
public final class FieldNameWriter {
    /** The field numbers that the adapters use, with their JSON names. */
    static final Hashtable<Integer, String> NAMES = new Hashtable<Integer, String>();

    static {
        NAMES.put(45, "limit");
        NAMES.put(47, "id");
        NAMES.put(100, "name");
        NAMES.put(174, "owner");
        NAMES.put(254, "balance");
        NAMES.put(322, "casName");
        NAMES.put(326, "cardNumber");
        NAMES.put(393, "balances");
        NAMES.put(425, "extras");
    }

    public void writeName(JsonWriter writer, int field) throws IOException {
        writer.name(NAMES.get(field));
    }
}
