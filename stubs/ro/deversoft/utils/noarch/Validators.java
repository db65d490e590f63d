package ro.deversoft.utils.noarch;

/**
 * Stand-in for the maker's validation helpers.
 */
public final class Validators {

    /** Not null and not blank. */
    public static boolean correctString(String s) {
        return s != null && !s.trim().isEmpty();
    }

    /** Exactly "true" or "false". */
    public static boolean correctBoolean(String s) {
        return "true".equals(s) || "false".equals(s);
    }
}
