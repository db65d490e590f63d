package ro.deversoft.drivers.datecs.gen3.noarch.commands.request.sales2018;

import ro.deversoft.drivers.datecs.gen3.noarch.commands.Command2018;

/**
 * Stand-in for the printer driver's command that sets the VAT rates, such as "19,9,5,0".
 */
public class SetVATRates2018 extends Command2018 {

    public SetVATRates2018(String rates) {
        super("SET_VAT_RATES", rates);
    }

    public String getSetting() {
        return data;
    }
}
