package unnamed;

/**
 * A stock record of one accounting account: entryId is the account's id.
 */
public class StockEntry extends StockRecord {
    public int entryId;
}
