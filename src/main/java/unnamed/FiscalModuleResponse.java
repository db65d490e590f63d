/*
 * Reads the module number from field 1 and the serial from field 2; field 0 is skipped.
 */
package unnamed;

public final class FiscalModuleResponse extends EcrResponse {
    public final String moduleNumber;
    public final String moduleSerial;

    public FiscalModuleResponse(String[] fields) {
        moduleNumber = fields[1];
        moduleSerial = fields[2];
    }
}
