/*
 * Tests EcrDevice against a FiscalPrinter whose fields the test sets. An EcrDisplay writes ecr.log
 * and ecr_speed.txt into a fresh temp folder for each test. Each test changes printer fields and
 * checks what EcrDevice reads, sends to the printer, saves and logs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;

import ro.deversoft.drivers.datecs.gen3.noarch.FiscalPrinter;

public class EcrDeviceTest {
    private final FiscalPrinter printer = new FiscalPrinter();
    private File folder;
    private EcrDevice ecr;

    @Before
    public void open() throws Exception {
        folder = Files.createTempDirectory("ecr").toFile();
        ecr = new EcrDevice(printer, new EcrDisplay(folder));
    }

    /**
     * Returns the whole log as text; tests look for lines in it rather than comparing it whole.
     */
    private String log() throws Exception {
        return new String(Files.readAllBytes(new File(folder, "ecr.log").toPath()));
    }

    @Test
    public void readingsFollowThePrinter() throws Exception {
        assertFalse(ecr.isDfrNeeded());
        assertFalse(ecr.readReceiptFlag());
        // The next reads follow these two printer fields.
        printer.dfrNeeded = true;
        printer.vatRegistered = false;
        assertTrue(ecr.isDfrNeeded());
        assertTrue(ecr.readReceiptFlag());
        assertFalse(ecr.isVatRegistered());
        assertEquals("115200", ecr.readSpeedSetting());
        ecr.readDate();
        assertTrue(log().contains("Data casei de marcat: " + printer.date));
    }

    @Test
    public void disabledDeviceAlwaysFlagsTheReceipt() throws Exception {
        // A disabled device gives true, though a default printer gives false, as the first test
        // shows.
        ecr.enabled = false;
        assertTrue(ecr.readReceiptFlag());
    }

    @Test
    public void fiscalModuleAndConnectionType() throws Exception {
        // vatChangeableDevices and speedModifiable are static and outlive a test, so the test
        // compares against the count it found and sets speedModifiable itself.
        int changeable = EcrDevice.vatChangeableDevices;
        assertEquals("DB4000000001", ecr.readFiscalModule());
        assertEquals("DT000001", ecr.moduleId);
        assertEquals(changeable + 1, EcrDevice.vatChangeableDevices);
        EcrDevice.speedModifiable = false;
        // Connection type 2 leaves speedModifiable false; type 0 turns it on.
        printer.connectionType = "2";
        ecr.readConnectionType();
        assertFalse(EcrDevice.speedModifiable);
        printer.connectionType = "0";
        ecr.readConnectionType();
        assertTrue(EcrDevice.speedModifiable);
    }

    @Test
    public void speedChangeIsSavedOrRefused() throws Exception {
        // An accepted speed is written to ecr_speed.txt. 1234 is refused with error code -1 and
        // logged, and the old speed stays.
        ecr.modifySpeed("38400");
        assertEquals("38400", printer.speed);
        assertEquals("38400", new String(Files.readAllBytes(new File(folder, "ecr_speed.txt").toPath())));
        ecr.modifySpeed("1234");
        assertEquals("38400", printer.speed);
        assertTrue(log().contains("Am modificat automat viteza: 38400"));
        assertTrue(log().contains("Could not modify the speed in ECR !! ErrCode : -1"));
    }

    @Test
    public void vatChangeAsksToConnectAgainUntilRefused() throws Exception {
        printer.vatChangesLeft = 1;
        try {
            // With one change left, the rates are applied but MUST_CONNECT is thrown. The next
            // change, with none left, is refused and logged with -1.
            ecr.setVatRates("21,11,5,0");
            fail();
        } catch (EcrCommandException e) {
            assertEquals(ErrorCode.MUST_CONNECT, e.errorCode);
        }
        ecr.setVatRates("9,9,9,0");
        assertEquals("21,11,5,0", printer.vatRates);
        assertTrue(log().contains("Numarul de modificari tva ramase : 0"));
        assertTrue(log().contains("Modificarea cotelor TVA a esuat: 9,9,9,0, -1"));
    }
}
