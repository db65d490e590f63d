package ro.ixsanix.stocks;

/**
 * How an article type is kept in stock.
 */
public enum TIP_STOCK_DEVER {
    NESETAT, MARFA, SERVICIU, PRODUS_FINIT
}
