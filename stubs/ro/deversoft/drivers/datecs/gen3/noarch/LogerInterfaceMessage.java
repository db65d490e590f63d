package ro.deversoft.drivers.datecs.gen3.noarch;

/**
 * Stand-in for the printer driver's messages to the user.
 */
public enum LogerInterfaceMessage {
    AM_MODIFICAT_AUTOMAT_VITEZA("Am modificat automat viteza"), MODIFICARE_TVA_ESUATA("Modificarea cotelor TVA a esuat");

    public final String text;

    LogerInterfaceMessage(String text) {
        this.text = text;
    }
}
