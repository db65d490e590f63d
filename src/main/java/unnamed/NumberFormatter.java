package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Command-line arguments and number display.
 */
public final class NumberFormatter {

    /**
     * The value that follows flag in args, or defaultValue when the flag is absent or last.
     */
    public static String getArgument(String flag, String[] args, String defaultValue) {
        for (int i = 0; i + 1 < args.length; ++i) {
            if (args[i].equals(flag)) {
                return args[i + 1];
            }
        }
        return defaultValue;
    }

    /** Rounds an amount to 2 decimals. */
    public static double round(double value) {
        return MathUtils.round(value, 2);
    }

    public static String format(double value) {
        return format(value, 2);
    }

    /** Plain text with a dot and the given decimals, as NumberParser.parse reads it back. */
    public static String format(double value, int decimals) {
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }
}
