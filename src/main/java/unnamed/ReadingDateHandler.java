/*
 * Passes a device's date-reading reply to the display for translation; the cast requires a
 * ReadingDateResponse, otherwise a ClassCastException is thrown.
 */
package unnamed;

import ro.deversoft.drivers.datecs.gen3.noarch.commands.Command2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.Response2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.response.informationToHost.ReadingDateResponse;

final class ReadingDateHandler extends EcrResponseHandler {
    private EcrDevice ecr;

    ReadingDateHandler(EcrDevice d) {
        super(d);
        this.ecr = d;
    }

    @Override
    public void handle(Response2018 response, EcrResponse ecrResponse, Command2018 command) {
        ReadingDateResponse resp = (ReadingDateResponse) ecrResponse;
        ecr.display.translateGetDateRaspuns(resp);
    }
}
