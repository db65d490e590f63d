package unnamed;

/**
 * A warehouse (gestiune) with its accounting accounts.
 */
public class AccountingAccount {
    public int id;
    public String name;
    public String goodsAccount;
    public String rawMaterialsAccount;
    public String group;

    /** The combo shows the name. */
    @Override
    public String toString() {
        return name;
    }
}
