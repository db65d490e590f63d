/*
 * Wraps a fiscal printer, and each of its methods follows one pattern. It builds a Command2018
 * with a command name and an optional argument, sends it through the printer and wraps the reply's
 * fields in the response type for that command. It then passes all three to a handler made for
 * this device. Results come back either through a field of the device that the handler may set
 * (fiscalNumber, speedSetting) or through a StringBuffer that the handler fills. The static
 * counter and flag are shared by every device.
 */
package unnamed;

import ro.deversoft.drivers.datecs.gen3.noarch.FiscalPrinter;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.Command2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.Response2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.request.sales2018.SetVATRates2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.response.informationToHost.ReadingDateResponse;

/**
 * A fiscal printer: each call sends its command, hands the reply to its handler and gives back
 * what the handler leaves.
 */
public final class EcrDevice {
    /** Ready devices whose VAT rates may be set. */
    static int vatChangeableDevices = 0;
    /** A serial connection was found, whose speed may be changed. */
    static boolean speedModifiable = false;

    public final EcrDisplay display;
    public String fiscalNumber;
    public boolean enabled = true;
    public String speedSetting;
    /**
     * Package-private, set through setModuleId.
     */
    String moduleId;
    private final FiscalPrinter printer;

    public EcrDevice(FiscalPrinter printer, EcrDisplay display) {
        this.printer = printer;
        this.display = display;
    }

    public void readConnectionType() throws EcrCommandException {
        Command2018 command = new Command2018("CONNECTION_TYPE", null);
        Response2018 response = printer.send(command);
        // The handler gets the device itself, so it can write the device's fields or log through
        // its display.
        new ConnectionTypeHandler(this).handle(response, new SettingResponse(response.fields), command);
    }

    public boolean isDfrNeeded() throws EcrCommandException {
        // The handler writes its answer here; Boolean.parseBoolean turns "true" in any letter case
        // into true and any other text into false.
        StringBuffer output = new StringBuffer();
        Command2018 command = new Command2018("DFR_NEEDED", null);
        Response2018 response = printer.send(command);
        new DfrNeededHandler(this, output).handle(response, new SettingResponse(response.fields), command);
        return Boolean.parseBoolean(output.toString());
    }

    /** The fiscal module's number. */
    public String readFiscalModule() throws EcrCommandException {
        Command2018 command = new Command2018("FISCAL_MODULE", null);
        Response2018 response = printer.send(command);
        new FiscalNumberHandler(this).handle(response, new FiscalModuleResponse(response.fields), command);
        // Gives the value that the field holds once the handler has run.
        return fiscalNumber;
    }

    public void readDate() throws EcrCommandException {
        Command2018 command = new Command2018("DATE", null);
        Response2018 response = printer.send(command);
        new ReadingDateHandler(this).handle(response, new ReadingDateResponse(response.fields), command);
    }

    /** True when the device is disabled or the printer forces receipts to wait. */
    public boolean readReceiptFlag() throws EcrCommandException {
        StringBuffer output = new StringBuffer();
        Command2018 command = new Command2018("RECEIPT_FLAG", null);
        Response2018 response = printer.send(command);
        new ReceiptFlagHandler(this, output).handle(response, new StatusResponse(response.fields), command);
        return Boolean.parseBoolean(output.toString());
    }

    public String readSpeedSetting() throws EcrCommandException {
        Command2018 command = new Command2018("SPEED", null);
        Response2018 response = printer.send(command);
        new SpeedSettingHandler(this).handle(response, new SettingResponse(response.fields), command);
        // As with readFiscalModule, the result is read from the field after the handler.
        return speedSetting;
    }

    public boolean isVatRegistered() throws EcrCommandException {
        StringBuffer output = new StringBuffer();
        Command2018 command = new Command2018("VAT_REGISTERED", null);
        Response2018 response = printer.send(command);
        new VatRegisteredHandler(this, output).handle(response, new SettingResponse(response.fields), command);
        return Boolean.parseBoolean(output.toString());
    }

    public void modifySpeed(String speed) throws EcrCommandException {
        Command2018 command = new Command2018("SET_SPEED", speed);
        Response2018 response = printer.send(command);
        // The handler also receives the requested speed, beside the reply.
        new SpeedModifyHandler(this, speed).handle(response, new SettingResponse(response.fields), command);
    }

    /** Once the rates are changed the printer must be connected again: MUST_CONNECT is thrown. */
    public void setVatRates(String rates) throws EcrCommandException {
        // Rates need their own command class rather than a named Command2018.
        Command2018 command = new SetVATRates2018(rates);
        Response2018 response = printer.send(command);
        new VatRatesHandler(this).handle(response, new VatRatesResponse(response.fields), command);
    }

    public void log(String line) {
        display.addLog(line);
    }

    public boolean isReady() {
        // Reflects only the enabled flag; the printer is not asked.
        return enabled;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    static void addVatChangeable() {
        // A count shared by all instances, not a value of this device.
        vatChangeableDevices++;
    }

    static void modifyVatSpeed() {
        // Sets the shared flag for every device; nothing here resets it.
        speedModifiable = true;
    }

    /** A speed setting's text, as the settings file holds it, as a number. */
    static int readSpeedSettingFromFile(String speedSetting) {
        // Trimming lets surrounding whitespace or a trailing line break through, so " 42\n" gives
        // 42; text that is not a number throws NumberFormatException.
        return Integer.parseInt(speedSetting.trim());
    }
}
