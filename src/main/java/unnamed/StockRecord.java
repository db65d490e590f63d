package unnamed;

/**
 * One stock of the report with its values.
 */
public class StockRecord {
    public int id;
    public String code;
    public String name;
    public double startValue;
    public double scripticValue;
    public double initialValue;
    public double entriesValue;
    public double consumptionValue;
    public double actualValue;
    public double endValue;

    /** end = initial + entries - consumption */
    public void recalculate() {
        endValue = initialValue + entriesValue - consumptionValue;
    }
}
