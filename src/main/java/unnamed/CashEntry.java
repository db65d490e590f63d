/*
 * Holds one cash movement as public nullable fields; getRoundedAmount rounds through
 * NumberFormatter and needs a non-null amount.
 */
package unnamed;

import java.sql.Timestamp;

public final class CashEntry {
    
    public Integer quantity = null;
    public Timestamp timestamp = null;
    public String label = null;
    public Double amount = null;
    public Double rate = null;
    public String currency = null;
    
    public final Double getRoundedAmount() {
        return Double.valueOf(NumberFormatter.round(amount.doubleValue()));
    }
    
}
