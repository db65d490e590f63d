package ro.ixsanix.contabilitate.export.saganew;

/**
 * The columns of Saga's import file of clients, in file order: type, length, decimals.
 */
public enum SAGA_CLIENTI_FIELDS {
    COD('C', 8, 0), DENUMIRE('C', 48, 0), COD_FISCAL('C', 13, 0), ANALITIC('C', 16, 0);

    public final char fieldType;
    public final int fieldLength;
    public final int decimalsCount;

    SAGA_CLIENTI_FIELDS(char fieldType, int fieldLength, int decimalsCount) {
        this.fieldType = fieldType;
        this.fieldLength = fieldLength;
        this.decimalsCount = decimalsCount;
    }

    public char getFieldType() {
        return fieldType;
    }
}
