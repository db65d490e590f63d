/*
 * Orders StockRecord objects ascending by endValue through Double.compare.
 */
package unnamed;

import java.util.Comparator;

public final class EndValueComparator implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        return Double.compare(((StockRecord) o1).endValue, ((StockRecord) o2).endValue);
    }
}
