package unnamed;

/**
 * Captures Map<String, String>, the extra attributes of a card, for Gson.
 */
public final class AttributeMapToken extends com.google.gson.reflect.TypeToken<java.util.Map<String, String>> {
}
