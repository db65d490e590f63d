/*
 * Converts CardAccount objects to and from JSON through Gson's streaming reader and writer. write
 * emits each field under a numeric name id handed to FieldNameWriter. read turns each incoming
 * name into an id through FieldNameReader and switches on it, so the ids used in both methods must
 * stay in step. Boxed integers, the balance and the two maps go to adapters from the shared Gson,
 * either directly or through AdapterFactory, while the three strings are written and read as plain
 * JSON values.
 */
package unnamed;

/**
 * Adapter pentru a transforma din Gson un obiect de tip CardAccount.
 */
public final class CardAccountTypeAdapter extends com.google.gson.TypeAdapter implements GsonTypeAdapterMarker {

    private com.google.gson.Gson               gson;
    private FieldNameReader                    fieldReader;
    private FieldNameWriter                    fieldWriter;

    /**
     * Stores the three collaborators as given. write and read use them without null checks, so
     * each must be non-null before the adapter is used.
     */
    public CardAccountTypeAdapter(final com.google.gson.Gson gson,
            final FieldNameReader fieldReader,
            final FieldNameWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(final com.google.gson.stream.JsonWriter writer, final Object value) throws java.io.IOException {
        // A null account becomes JSON null rather than an empty object, which read turns back into
        // null.
        if (value == null) {
            writer.nullValue();
            return;
        }
        final CardAccount src = (CardAccount) value;
        final com.google.gson.Gson gson = this.gson;
        final FieldNameWriter fieldWriter = this.fieldWriter;
        writer.beginObject();
        // fields referring back to the object itself are skipped, null fields are still written
        if ((Object) src.id != src) {
            fieldWriter.writeName(writer, 47);
            AdapterFactory.adapt(gson, Integer.class, src.id).write(writer, src.id);
        }
        if ((Object) src.limit != src) {
            fieldWriter.writeName(writer, 45);
            AdapterFactory.adapt(gson, Integer.class, src.limit).write(writer, src.limit);
        }
        if ((Object) src.owner != src) {
            fieldWriter.writeName(writer, 174);
            writer.value(src.owner);
        }
        if ((Object) src.casName != src) {
            fieldWriter.writeName(writer, 322);
            writer.value(src.casName);
        }
        if ((Object) src.cardNumber != src) {
            fieldWriter.writeName(writer, 326);
            writer.value(src.cardNumber);
        }
        // balance is a primitive double, so it has no self-reference check and is always written,
        // boxed once for the adapter lookup and once for the write.
        fieldWriter.writeName(writer, 254);
        AdapterFactory.adapt(gson, double.class, Double.valueOf(src.balance)).write(writer, Double.valueOf(src.balance));
        if ((Object) src.balances != src) {
            // BalanceMapToken carries the map's generic type so the adapter matches the map's
            // declared type; read asks for the same token, keeping both directions symmetric.
            fieldWriter.writeName(writer, 393);
            AdapterFactory.adapt(gson, new BalanceMapToken(), src.balances).write(writer, src.balances);
        }
        if ((Object) src.extras != src) {
            fieldWriter.writeName(writer, 425);
            AdapterFactory.adapt(gson, new AttributeMapToken(), src.extras).write(writer, src.extras);
        }
        writer.endObject();
    }

    @Override
    public final Object read(final com.google.gson.stream.JsonReader reader) throws java.io.IOException {
        // The null token is consumed so the reader is left after this value and the enclosing
        // structure stays aligned.
        if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        // Fields missing from the JSON keep whatever the no-argument constructor gives them.
        final CardAccount dest = new CardAccount();
        final com.google.gson.Gson gson = this.gson;
        final FieldNameReader fieldReader = this.fieldReader;
        reader.beginObject();
        while (reader.hasNext()) {
            final int field = fieldReader.readField(reader);
            // The next token is peeked once before dispatch so each case can tell JSON null from a
            // real value without consuming it.
            final com.google.gson.stream.JsonToken peeked = reader.peek();
            final boolean hasValue = peeked != com.google.gson.stream.JsonToken.NULL;
            // Each case must consume exactly one value, through an adapter, a next call or
            // nextNull, or the loop would read the next value as a name.
            switch (field) {
            case 47:
                if (hasValue)
                    dest.id = gson.getAdapter(Integer.class).read(reader);
                else {
                    dest.id = null;
                    reader.nextNull();
                }
                break;
            case 45:
                if (hasValue)
                    dest.limit = gson.getAdapter(Integer.class).read(reader);
                else {
                    dest.limit = null;
                    reader.nextNull();
                }
                break;
            case 174:
                if (hasValue) {
                    // A boolean for a string field is stored as its text, e.g. true becomes
                    // "true"; other tokens go through nextString, which also accepts numbers.
                    if (peeked != com.google.gson.stream.JsonToken.BOOLEAN)
                        dest.owner = reader.nextString();
                    else
                        dest.owner = Boolean.toString(reader.nextBoolean());
                } else {
                    dest.owner = null;
                    reader.nextNull();
                }
                break;
            case 322:
                if (hasValue) {
                    if (peeked != com.google.gson.stream.JsonToken.BOOLEAN)
                        dest.casName = reader.nextString();
                    else
                        dest.casName = Boolean.toString(reader.nextBoolean());
                } else {
                    dest.casName = null;
                    reader.nextNull();
                }
                break;
            case 326:
                if (hasValue) {
                    if (peeked != com.google.gson.stream.JsonToken.BOOLEAN)
                        dest.cardNumber = reader.nextString();
                    else
                        dest.cardNumber = Boolean.toString(reader.nextBoolean());
                } else {
                    dest.cardNumber = null;
                    reader.nextNull();
                }
                break;
            case 254:
                if (hasValue)
                    dest.balance = gson.getAdapter(Double.class).read(reader);
                else {
                    // balance is primitive, so a JSON null is consumed and the field keeps its
                    // previous value instead of being set to null.
                    reader.nextNull();
                }
                break;
            case 393:
                if (hasValue)
                    dest.balances = gson.getAdapter(new BalanceMapToken()).read(reader);
                else {
                    dest.balances = null;
                    reader.nextNull();
                }
                break;
            case 425:
                if (hasValue)
                    dest.extras = gson.getAdapter(new AttributeMapToken()).read(reader);
                else {
                    dest.extras = null;
                    reader.nextNull();
                }
                break;
            default:
                // Unknown ids are skipped together with their value, so extra JSON properties are
                // ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        return dest;
    }
}
