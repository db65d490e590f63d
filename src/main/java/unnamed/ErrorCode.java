package unnamed;

public enum ErrorCode {
    /** The printer must be connected again. */
    MUST_CONNECT
}
