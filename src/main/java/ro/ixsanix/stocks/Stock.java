/*
 * Immutable stock entry with a label, an article-type id and a unit id; toString returns the
 * label, so Swing lists and combos display it.
 */
package ro.ixsanix.stocks;

public class Stock {
    private String label;
    private int idTipArticol;
    private int idUnit;

    public Stock(String label, int idTipArticol, int idUnit) {
        this.label = label;
        this.idTipArticol = idTipArticol;
        this.idUnit = idUnit;
    }

    public int getIdTipArticol() {
        return idTipArticol;
    }

    public String getLabel() {
        return label;
    }

    public int getIdUnit() {
        return idUnit;
    }

    @Override
    public String toString() {
        return label;
    }
}
