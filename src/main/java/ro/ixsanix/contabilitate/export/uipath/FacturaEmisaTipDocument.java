package ro.ixsanix.contabilitate.export.uipath;

/**
 * The kinds of sales document, with the TIP code written to the export.
 */
public enum FacturaEmisaTipDocument {
    FACTURA_CU_BON_FISCAL("FB"), FACTURA_FARA_BON_FISCAL("FF"), BON_FISCAL_CU_CUI("BC"), BON_FISCAL_FARA_CUI("BF");

    private final String cod;

    FacturaEmisaTipDocument(String cod) {
        this.cod = cod;
    }

    public String getCod() {
        return cod;
    }
}
