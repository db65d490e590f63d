/*
 * Holds a stop time as a public long with a getter.
 */
package ro.ixsanix.utils;

public class Order {
    public long stopTime;

    public long getStopTime() {
        return stopTime;
    }
}
