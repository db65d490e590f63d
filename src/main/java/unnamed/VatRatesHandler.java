/*
 * Handles the reply to setting VAT rates. On status "0" it logs the remaining change count and
 * then throws EcrCommandException with MUST_CONNECT. Any other status notifies the user with the
 * attempted rates and that status.
 */
package unnamed;

import ro.deversoft.drivers.datecs.gen3.noarch.LogerInterfaceMessage;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.Command2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.Response2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.request.sales2018.SetVATRates2018;

final class VatRatesHandler extends EcrResponseHandler {
    private EcrDevice ecr;

    VatRatesHandler(EcrDevice d) {
        super(d);
        this.ecr = d;
    }

    @Override
    void handle(Response2018 response, EcrResponse ecrResponse, Command2018 command) throws EcrCommandException {
        VatRatesResponse resp = (VatRatesResponse) ecrResponse;
        if (resp.status.equalsIgnoreCase("0")) {
            ecr.display.addLogFileAndScreen("Am modificat cotele TVA conform setarilor din fiscalWire !! Numarul de modificari tva ramase : "
                    + resp.remainingChanges);
            // Even after an accepted change the handler ends by throwing, so the caller's
            // exception handling decides what happens next.
            throw new EcrCommandException(ErrorCode.MUST_CONNECT);
        } else {
            // The command is cast to SetVATRates2018 to recover the requested rates text for the
            // message.
            String vatRates = ((SetVATRates2018) command).getSetting();
            ecr.display.addLogAndNotifyUser(LogerInterfaceMessage.MODIFICARE_TVA_ESUATA, vatRates, resp.status);
        }
    }

}
