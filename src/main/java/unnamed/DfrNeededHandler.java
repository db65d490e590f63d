/*
 * Turns a device's dfrNeeded setting reply into a boolean, logs the raw value and appends true or
 * false to the caller's StringBuffer.
 */
package unnamed;

import ro.deversoft.drivers.datecs.gen3.noarch.commands.Command2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.Response2018;

final class DfrNeededHandler extends EcrResponseHandler {
    private EcrDevice ecr;
    private StringBuffer output;

    DfrNeededHandler(EcrDevice d, StringBuffer s) {
        super(d);
        this.ecr = d;
        this.output = s;
    }

    @Override
    public void handle(Response2018 response, EcrResponse ecrResponse, Command2018 command) {
        System.out.println(ecrResponse);
        SettingResponse resp = (SettingResponse) ecrResponse;
        String dfrNeeded = resp.value;
        ecr.display.addLog("Current dfrNeeded Setting : " + dfrNeeded);
        // Only the number 1 gives true, e.g. "1" → true and "0" or "2" → false; text that isn't an
        // integer makes parseInt throw NumberFormatException.
        boolean needed = Integer.parseInt(dfrNeeded) == 1;
        output.append(needed);
    }
}
