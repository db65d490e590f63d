package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.stream.JsonReader;

/**
 * Reads a JSON name and gives its field number (FieldNameWriter.NAMES), -1 when it has none.
 */
public final class FieldNameReader {
    private final Map<String, Integer> numbers = new HashMap<String, Integer>();

    public FieldNameReader() {
        for (Integer number : FieldNameWriter.NAMES.keySet()) {
            numbers.put(FieldNameWriter.NAMES.get(number), number);
        }
    }

    public int readField(JsonReader reader) throws IOException {
        return numbers.getOrDefault(reader.nextName(), -1);
    }
}
