/*
 * Logs the current speed setting from a device reply and stores the raw text, unparsed, in the
 * device's speedSetting field.
 */
package unnamed;

import ro.deversoft.drivers.datecs.gen3.noarch.commands.Command2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.Response2018;

final class SpeedSettingHandler extends EcrResponseHandler {
    private EcrDevice ecr;

    SpeedSettingHandler(EcrDevice d) {
        super(d);
        this.ecr = d;
    }

    @Override
    public void handle(Response2018 response, EcrResponse ecrResponse, Command2018 command) {
        System.out.println(ecrResponse);
        SettingResponse resp = (SettingResponse) ecrResponse;
        String speedSetting = resp.value;
        ecr.display.addLog("Current Speed Setting : " + speedSetting);
        ecr.speedSetting = speedSetting;
    }
}
