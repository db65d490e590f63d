/*
 * Takes the status and remaining VAT changes from a reply's first two fields.
 */
package unnamed;

public final class VatRatesResponse extends EcrResponse {
    /** "0" when the rates were changed. */
    public final String status;
    public final String remainingChanges;

    public VatRatesResponse(String[] fields) {
        status = fields[0];
        remainingChanges = fields[1];
    }
}
