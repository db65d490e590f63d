/*
 * Carries an ErrorCode, whose name also becomes the exception's message.
 */
package unnamed;

public final class EcrCommandException extends Exception {
    public final ErrorCode errorCode;

    public EcrCommandException(ErrorCode errorCode) {
        super(errorCode.name());
        this.errorCode = errorCode;
    }
}
