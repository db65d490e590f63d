/*
 * Handles the reply to a speed change. On success it turns the given speed text into a number,
 * saves it through the display, logs it and notifies the user. On failure it logs the device's
 * error code.
 */
package unnamed;

import ro.deversoft.drivers.datecs.gen3.noarch.LogerInterfaceMessage;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.Command2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.Response2018;

final class SpeedModifyHandler extends EcrResponseHandler {

    private EcrDevice ecr;
    private String    speedText;

    SpeedModifyHandler(EcrDevice d, String speedAsString) {
        super(d);
        this.ecr = d;
        this.speedText = speedAsString;

    }

    @Override
    public void handle(Response2018 response, EcrResponse ecrResponse, Command2018 command) {
        System.out.println(ecrResponse);
        SettingResponse resp = (SettingResponse) ecrResponse;

        if (resp.success) {
            // The text given at construction is turned into an int by EcrDevice, and that same
            // number is both saved and shown to the user.
            int vitezaNoua = EcrDevice.readSpeedSettingFromFile(speedText);
            ecr.display.saveNewSpeedToFile(vitezaNoua);
            ecr.display.addLog("Speed Modified OK in ECR");

            ecr.display.addLogAndNotifyUser(LogerInterfaceMessage.AM_MODIFICAT_AUTOMAT_VITEZA, String.valueOf(vitezaNoua));
            Formula.parse();
        } else {
            ecr.display.addLog("Could not modify the speed in ECR !! ErrCode : " + resp.errorCode);
        }
    }
}
