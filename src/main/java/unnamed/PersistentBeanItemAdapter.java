/*
 * Gson adapter for PersistentBeanItem. It handles JSON null itself and delegates the object body
 * to the item's own toJson$72 and fromJson$72 methods. Those methods receive the shared Gson along
 * with the field name writer or reader.
 */
package unnamed;

import ro.deversoft.cashkiosk.PersistentBeanItem;

public final class PersistentBeanItemAdapter extends com.google.gson.TypeAdapter implements GsonTypeAdapterMarker {
    
    private com.google.gson.Gson gson;
    private FieldNameReader      fieldReader;
    private FieldNameWriter      fieldWriter;

    public PersistentBeanItemAdapter(final com.google.gson.Gson gson, 
            final FieldNameReader fieldReader,
            final FieldNameWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(com.google.gson.stream.JsonWriter writer, final Object value) throws java.io.IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        PersistentBeanItem src = (PersistentBeanItem)value;
        src.toJson$72(gson, writer, fieldWriter);
    }

    @Override
    public final Object read(com.google.gson.stream.JsonReader reader) throws java.io.IOException {
        // A JSON null is consumed and returned as null without creating an item.
        if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        // The item starts from its no-argument constructor and is then filled in place from the
        // reader's current position.
        PersistentBeanItem dest = new PersistentBeanItem();
        dest.fromJson$72(gson, reader, fieldReader);
        return dest;
    }
}
