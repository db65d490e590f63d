package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import ro.deversoft.cashkiosk.PersistentBeanItem;

/**
 * Hands Gson the adapters of CardAccount and PersistentBeanItem:
 * new GsonBuilder().serializeNulls().registerTypeAdapterFactory(new AdapterFactory()).create()
 * (serializeNulls: the adapters write null fields).
 */
public final class AdapterFactory implements TypeAdapterFactory {
    private final FieldNameReader fieldReader = new FieldNameReader();
    private final FieldNameWriter fieldWriter = new FieldNameWriter();

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (type.getRawType() == CardAccount.class) {
            return new CardAccountTypeAdapter(gson, fieldReader, fieldWriter);
        }
        if (type.getRawType() == PersistentBeanItem.class) {
            return new PersistentBeanItemAdapter(gson, fieldReader, fieldWriter);
        }
        return null;
    }

    /** The adapter of the declared type; the value does not change it. */
    public static TypeAdapter adapt(Gson gson, Class type, Object value) {
        return gson.getAdapter(type);
    }

    public static TypeAdapter adapt(Gson gson, TypeToken type, Object value) {
        return gson.getAdapter(type);
    }
}
