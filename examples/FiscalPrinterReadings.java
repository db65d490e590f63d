import java.io.File;

import ro.deversoft.drivers.datecs.gen3.noarch.FiscalPrinter;
import unnamed.EcrCommandException;
import unnamed.EcrDevice;
import unnamed.EcrDisplay;

/**
 * Opens EcrDevice on the printer's stand-in, prints each reading, then changes the speed and sets
 * the VAT rates until the printer refuses. The display also logs to ecr.log in the temp folder.
 */
public class FiscalPrinterReadings {
    public static void main(String[] args) throws Exception {
        EcrDevice ecr = new EcrDevice(new FiscalPrinter(), new EcrDisplay(new File(System.getProperty("java.io.tmpdir"))));
        ecr.readConnectionType();
        System.out.println("DFR necesar: " + ecr.isDfrNeeded());
        System.out.println("Modul fiscal: " + ecr.readFiscalModule());
        ecr.readDate();
        System.out.println("Bon blocat: " + ecr.readReceiptFlag());
        System.out.println("Viteza: " + ecr.readSpeedSetting());
        System.out.println("Platitor TVA: " + ecr.isVatRegistered());
        for (String speed : new String[] { "57600", "12345" }) {
            ecr.modifySpeed(speed);
            System.out.println("Viteza: " + ecr.readSpeedSetting());
        }
        for (int i = 1; ; ++i) {
            try {
                ecr.setVatRates("21,11," + i + ",0");
                break;
            } catch (EcrCommandException e) {
                System.out.println("Cote TVA schimbate, " + e.errorCode);
            }
        }
    }
}
