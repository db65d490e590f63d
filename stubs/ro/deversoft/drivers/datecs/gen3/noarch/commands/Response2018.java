package ro.deversoft.drivers.datecs.gen3.noarch.commands;

/**
 * Stand-in for the printer driver's reply: its data fields, the error code first ("0": done).
 */
public class Response2018 {
    public final String[] fields;

    public Response2018(String... fields) {
        this.fields = fields;
    }

    /** The stand-in has no framing, so no checksum can fail. */
    public boolean isCrcError() {
        return false;
    }
}
