/*
 * Orders Order objects by stop time, latest first: stop times 10 and 20 compare as 1, putting 20
 * ahead.
 */
package unnamed;

import java.util.Comparator;

import ro.ixsanix.utils.Order;

public final class StopTimeComparator implements Comparator{
	@Override
	public final int compare(Object v1, Object v2){
		Order o1 = (Order)v1;
		Order o2 = (Order)v2;
		if(o1.getStopTime() < o2.getStopTime())
			return 1;
		if(o1.getStopTime() > o2.getStopTime())
			return -1;
		return 0;
	}
}
