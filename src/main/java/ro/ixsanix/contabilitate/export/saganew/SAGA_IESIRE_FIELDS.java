/*
 * Describes each sales import column as a type letter, a width and a decimal count, with the
 * constants declared in the file's column order, so ordinal() gives a column's position.
 */
package ro.ixsanix.contabilitate.export.saganew;

/**
 * The columns of Saga's import file of sales (iesiri), in file order: type, length, decimals.
 */
public enum SAGA_IESIRE_FIELDS {
    NR_IESIRE('C', 16, 0), COD('C', 8, 0), DATA('D', 8, 0), SCADENT('D', 8, 0), TIP('C', 2, 0), TVAI('N', 1, 0), DEN_ART('C', 60, 0),
    /**
     * CANTITATE is 14 wide with 3 decimals; VALOARE and TVA are 15 wide with 2 decimals each.
     */
    UM('C', 5, 0), CANTITATE('N', 14, 3), DEN_TIP('C', 36, 0), TVA_ART('N', 2, 0), VALOARE('N', 15, 2), TVA('N', 15, 2), CONT('C', 20, 0),
    GRUPA('C', 16, 0);

    public final char fieldType;
    public final int fieldLength;
    public final int decimalsCount;

    SAGA_IESIRE_FIELDS(char fieldType, int fieldLength, int decimalsCount) {
        this.fieldType = fieldType;
        this.fieldLength = fieldLength;
        this.decimalsCount = decimalsCount;
    }

    public char getFieldType() {
        return fieldType;
    }
}
