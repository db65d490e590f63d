/*
 * Tests the two KeyPresenceCheck implementations and StopTimeComparator on Orders.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import ro.ixsanix.utils.Order;

public class KeyPresenceAndStopTimeTest {

    @Test
    public void mapKeyPresenceChecksEachMapAndTreatsNullAsAbsent() {
        Map<Integer, String> primary = new HashMap<>();
        primary.put(1, "a");
        primary.put(2, null);
        Map<Integer, String> secondary = new HashMap<>();
        secondary.put(3, "c");
        // Primary keys are looked up in the first map and secondary keys in the second. A key
        // mapped to null counts as absent, and a key of the other map is not found.
        KeyPresenceCheck check = new MapKeyPresence(primary, secondary);
        assertTrue(check.hasPrimaryKey(1));
        assertFalse(check.hasPrimaryKey(2));
        assertFalse(check.hasPrimaryKey(3));
        assertTrue(check.hasSecondaryKey(3));
        assertFalse(check.hasSecondaryKey(1));
    }

    @Test
    public void noKeyPresenceHasNoKey() {
        KeyPresenceCheck check = new NoKeyPresence();
        assertFalse(check.hasPrimaryKey(0));
        assertFalse(check.hasSecondaryKey(0));
    }

    private static Order order(long stopTime) {
        Order o = new Order();
        o.stopTime = stopTime;
        return o;
    }

    @Test
    public void stopTimeComparatorPutsLatestFirst() {
        // Sorting puts the larger stopTime first; equal stop times, as in late against lateToo,
        // compare as 0.
        Order early = order(10), late = order(20), lateToo = order(20);
        // Arrays.asList is fixed-size but can still be sorted in place.
        List<Order> orders = Arrays.asList(early, late);
        orders.sort(new StopTimeComparator());
        assertEquals(Arrays.asList(late, early), orders);
        assertEquals(0, new StopTimeComparator().compare(late, lateToo));
    }
}
