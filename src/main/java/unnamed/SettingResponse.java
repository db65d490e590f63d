package unnamed;

/**
 * A setting's value, or whether a change was done and its error code.
 */
public final class SettingResponse extends EcrResponse {
    public final String value;
    public final boolean success;
    public final String errorCode;

    public SettingResponse(String[] fields) {
        errorCode = fields[0];
        success = "0".equals(errorCode);
        value = fields.length > 1 ? fields[1] : null;
    }

    @Override
    public String toString() {
        return "SettingResponse " + errorCode + " " + value;
    }
}
