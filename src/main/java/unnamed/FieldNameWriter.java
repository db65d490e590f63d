package unnamed;

import java.io.IOException;
import java.util.Map;

import com.google.gson.stream.JsonWriter;

/**
 * Writes a field's JSON name from its number.
 */
public final class FieldNameWriter {
    /** The field numbers that the adapters use, with their JSON names. */
    static final Map<Integer, String> NAMES = Map.of(45, "limit", 47, "id", 100, "name", 174, "owner", 254, "balance", 322, "casName",
            326, "cardNumber", 393, "balances", 425, "extras");

    public void writeName(JsonWriter writer, int field) throws IOException {
        writer.name(NAMES.get(field));
    }
}
