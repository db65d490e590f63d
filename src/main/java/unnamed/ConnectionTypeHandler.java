/*
 * Logs a device's connection-type setting reply and, when the value is "0" or "1", calls
 * EcrDevice's static speed change.
 */
package unnamed;

import ro.deversoft.drivers.datecs.gen3.noarch.commands.Command2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.Response2018;

final class ConnectionTypeHandler extends EcrResponseHandler {
    private EcrDevice ecr;

    ConnectionTypeHandler(EcrDevice d) {
        super(d);
        this.ecr = d;
    }

    @Override
    public void handle(Response2018 response, EcrResponse ecrResponse, Command2018 command) {
        SettingResponse resp = (SettingResponse) ecrResponse;
        String connectionType = resp.value;
        ecr.display.addLog("Connection Type " + connectionType);
        // Any other value is only logged.
        if (connectionType.equalsIgnoreCase("0") || connectionType.equalsIgnoreCase("1")) {
            EcrDevice.modifyVatSpeed();
        }
    }
}
