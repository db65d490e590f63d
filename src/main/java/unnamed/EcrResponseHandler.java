package unnamed;

import ro.deversoft.drivers.datecs.gen3.noarch.commands.Command2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.Response2018;

/**
 * Handles the printer's reply to one command of an EcrDevice.
 */
abstract class EcrResponseHandler {
    EcrResponseHandler(EcrDevice device) {
    }

    abstract void handle(Response2018 response, EcrResponse ecrResponse, Command2018 command) throws EcrCommandException;
}
