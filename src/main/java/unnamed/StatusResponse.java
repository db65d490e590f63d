package unnamed;

public final class StatusResponse extends EcrResponse {
    /** The printer forces the receipts to wait. */
    public final boolean forced;

    public StatusResponse(String[] fields) {
        forced = "1".equals(fields[1]);
    }
}
