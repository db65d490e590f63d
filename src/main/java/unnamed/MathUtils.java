package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class MathUtils {

    /** Half up, to the given decimals. */
    public static double round(double value, int decimals) {
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
    }

    /** An amount of money rounded half up to the given decimals. */
    public static double roundAmount(double value, int decimals) {
        return round(value, decimals);
    }

    /** The net value of a gross value; rate is a fraction, 0.19 for 19%. */
    public static double withoutVat(Double gross, Double rate) {
        return gross.doubleValue() / (1 + rate.doubleValue());
    }
}
