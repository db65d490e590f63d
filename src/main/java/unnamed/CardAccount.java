package unnamed;

import java.util.Hashtable;
import java.util.Map;

/**
 * A kiosk card with its balances: balance is the one last read, balances holds one per currency.
 */
public final class CardAccount {
    public Integer id;
    public Integer limit;
    public String owner;
    public String casName;
    public String cardNumber;
    public double balance;
    public Hashtable balances = new Hashtable();
    public Map extras = new Hashtable();

    public void setBalance(String currency, double value) {
        balances.put(currency, value);
    }

    /** The balance in that currency, or null. */
    public Double getBalance(String currency) {
        return (Double) balances.get(currency);
    }
}
