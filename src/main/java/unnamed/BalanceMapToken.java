package unnamed;

/**
 * Captures Hashtable<String, Double>, the balances of a card, for Gson.
 */
public final class BalanceMapToken extends com.google.gson.reflect.TypeToken<java.util.Hashtable<String, Double>> {
}
