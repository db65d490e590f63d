/*
 * Appends "true" to the caller's buffer when the device is disabled or the status reply is forced;
 * otherwise the buffer is left unchanged.
 */
package unnamed;

import ro.deversoft.drivers.datecs.gen3.noarch.commands.Command2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.Response2018;

final class ReceiptFlagHandler extends EcrResponseHandler {
    private EcrDevice ecr;
    private StringBuffer output;

    ReceiptFlagHandler(EcrDevice d, StringBuffer s) {
        super(d);
        this.ecr = d;
        this.output = s;
    }

    @Override
    void handle(Response2018 response, EcrResponse ecrResponse, Command2018 command) {
        StatusResponse resp = (StatusResponse) ecrResponse;

        // Checked before the flags, so a reply with a CRC error never appends anything.
        if (response.isCrcError()) {
            return;
        }

        if (!ecr.enabled || resp.forced) {
            output.append("true");
        }
    }

}
