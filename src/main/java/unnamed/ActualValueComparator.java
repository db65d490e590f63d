/*
 * Orders StockRecord objects ascending by actualValue, using Double.compare ordering; any other
 * type throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public final class ActualValueComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return Double.compare(((StockRecord) o1).actualValue, ((StockRecord) o2).actualValue);
    }
}
