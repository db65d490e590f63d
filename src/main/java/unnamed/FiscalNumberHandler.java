/*
 * Records the fiscal module number and serial from a device reply. It also refreshes the
 * diagnostic display and, when the device reports ready, calls EcrDevice's static
 * addVatChangeable.
 */
package unnamed;

import ro.deversoft.drivers.datecs.gen3.noarch.commands.Command2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.Response2018;

final class FiscalNumberHandler extends EcrResponseHandler {
    private EcrDevice ecr;

    FiscalNumberHandler(EcrDevice d) {
        super(d);
        this.ecr = d;
    }

    @Override
    public void handle(Response2018 response, EcrResponse ecrResponse, Command2018 command) {
        FiscalModuleResponse resp = (FiscalModuleResponse) ecrResponse;
        String fnumber = resp.moduleNumber;
        ecr.log("FISCAL MODULE NUMBER : " + fnumber + " !!");
        // With a null number, fiscalNumber keeps its old value and only a log line is written.
        if (fnumber != null) {
            ecr.fiscalNumber = fnumber;
            ecr.display.translateDiagnostic(resp);
            if (ecr.isReady()) {
                EcrDevice.addVatChangeable();
            }
        } else {
            ecr.log("FISCAL MODULE IS NULL !!");
        }

        // The serial is stored whether or not a module number was present.
        String mSerial = resp.moduleSerial;
        ecr.setModuleId(mSerial);
    }
}
