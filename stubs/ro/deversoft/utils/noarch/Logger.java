package ro.deversoft.utils.noarch;

/**
 * Stand-in for the maker's logging library: writes each line to standard error.
 */
public final class Logger {

    public static void logDebugVerbose(Object source, String text) {
        log("VERBOSE", source, text);
    }

    public static void logDebug(Object source, String text) {
        log("DEBUG", source, text);
    }

    public static void logWarning(Object source, String text) {
        log("WARNING", source, text);
    }

    public static void logError(Object source, String text) {
        log("ERROR", source, text);
    }

    public static void logException(Object source, Exception e) {
        log("ERROR", source, String.valueOf(e));
        e.printStackTrace();
    }

    private static void log(String level, Object source, String text) {
        String name = source instanceof String ? (String) source : source.getClass().getName();
        System.err.println(level + " " + name + ": " + text);
    }
}
