package ro.deversoft.cashkiosk;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import unnamed.FieldNameReader;
import unnamed.FieldNameWriter;

/**
 * Stand-in for the maker's kiosk item: its id and name, written to JSON under field numbers 47 and 100.
 */
public class PersistentBeanItem {
    public Integer id;
    public String name;

    public PersistentBeanItem() {
    }

    public void toJson$72(Gson gson, JsonWriter writer, FieldNameWriter fieldWriter) throws IOException {
        writer.beginObject();
        fieldWriter.writeName(writer, 47);
        writer.value(id);
        fieldWriter.writeName(writer, 100);
        writer.value(name);
        writer.endObject();
    }

    /** Unknown names and nulls are skipped. */
    public void fromJson$72(Gson gson, JsonReader reader, FieldNameReader fieldReader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            int field = fieldReader.readField(reader);
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
            } else if (field == 47) {
                id = reader.nextInt();
            } else if (field == 100) {
                name = reader.nextString();
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
    }
}
