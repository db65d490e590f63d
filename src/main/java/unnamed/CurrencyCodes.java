package unnamed;

/**
 * The currencies a card may have a balance in, besides its "public" one.
 */
public final class CurrencyCodes {
    public static final String[] codes = { "RON", "EUR", "USD" };
}
