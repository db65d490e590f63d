package unnamed;

import ro.ixsanix.stocks.TIP_STOCK_DEVER;

/**
 * Plain holder of an article type's name, debit account and stock kind.
 */
public final class ArticleType {
    public String name;
    public String debitAccount;
    public TIP_STOCK_DEVER stockType;
}
