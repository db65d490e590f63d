/*
 * Compares two CashEntry objects in reverse Timestamp order; both entries must have non-null
 * timestamps, or compare throws.
 */
package unnamed;

import java.sql.Timestamp;
import java.util.Comparator;

// sorts cash entries by timestamp, newest first
final class TimestampComparator implements Comparator {
    @Override
    public final int compare(final Object o1, final Object o2) {
        final Timestamp t1 = ((CashEntry) o1).timestamp;
        final Timestamp t2 = ((CashEntry) o2).timestamp;
        // Swapped arguments reverse the order, e.g. 10:00 against 11:00 returns a positive value.
        return t2.compareTo(t1);
    }
}
