package ro.deversoft.drivers.datecs.gen3.noarch;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import ro.deversoft.drivers.datecs.gen3.noarch.commands.Command2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.Response2018;

/**
 * Stand-in for the fiscal printer (a device): keeps its settings in memory and answers each
 * command from them. A reply's first field is the error code, "0" when the command was done.
 */
public final class FiscalPrinter {
    public static final List<String> SPEEDS = Arrays.asList("9600", "19200", "38400", "57600", "115200");
    public String speed = "115200";
    public boolean vatRegistered = true;
    /** A daily financial report is due; receipts are then forced to wait for it. */
    public boolean dfrNeeded = false;
    public String connectionType = "1";
    public String moduleNumber = "DB4000000001";
    public String moduleSerial = "DT000001";
    public String date = new SimpleDateFormat("dd-MM-yy HH:mm:ss").format(new Date());
    public String vatRates = "19,9,5,0";
    public int vatChangesLeft = 2;

    public Response2018 send(Command2018 command) {
        switch (command.name) {
        case "CONNECTION_TYPE":
            return new Response2018("0", connectionType);
        case "DFR_NEEDED":
            return new Response2018("0", dfrNeeded ? "1" : "0");
        case "FISCAL_MODULE":
            return new Response2018("0", moduleNumber, moduleSerial);
        case "DATE":
            return new Response2018("0", date);
        case "RECEIPT_FLAG":
            return new Response2018("0", dfrNeeded ? "1" : "0");
        case "SPEED":
            return new Response2018("0", speed);
        case "VAT_REGISTERED":
            return new Response2018("0", vatRegistered ? "1" : "0");
        case "SET_SPEED":
            if (!SPEEDS.contains(command.data)) {
                return new Response2018("-1", speed);
            }
            speed = command.data;
            return new Response2018("0", speed);
        case "SET_VAT_RATES":
            if (vatChangesLeft == 0) {
                return new Response2018("-1", "0");
            }
            vatRates = command.data;
            vatChangesLeft--;
            return new Response2018("0", String.valueOf(vatChangesLeft));
        default:
            return new Response2018("-2");
        }
    }
}
