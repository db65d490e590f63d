package unnamed;

import java.util.function.Function;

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
    String moduleId;
    private final FiscalPrinter printer;

    public EcrDevice(FiscalPrinter printer, EcrDisplay display) {
        this.printer = printer;
        this.display = display;
    }

    private void send(Command2018 command, EcrResponseHandler handler, Function<String[], EcrResponse> reply) throws EcrCommandException {
        Response2018 response = printer.send(command);
        handler.handle(response, reply.apply(response.fields), command);
    }

    /** Sends a reading whose handler appends "true" or "false" to a buffer, and gives that back. */
    private boolean readFlag(String command, Function<StringBuffer, EcrResponseHandler> handler, Function<String[], EcrResponse> reply)
            throws EcrCommandException {
        StringBuffer output = new StringBuffer();
        send(new Command2018(command, null), handler.apply(output), reply);
        return Boolean.parseBoolean(output.toString());
    }

    public void readConnectionType() throws EcrCommandException {
        send(new Command2018("CONNECTION_TYPE", null), new ConnectionTypeHandler(this), SettingResponse::new);
    }

    public boolean isDfrNeeded() throws EcrCommandException {
        return readFlag("DFR_NEEDED", output -> new DfrNeededHandler(this, output), SettingResponse::new);
    }

    /** The fiscal module's number. */
    public String readFiscalModule() throws EcrCommandException {
        send(new Command2018("FISCAL_MODULE", null), new FiscalNumberHandler(this), FiscalModuleResponse::new);
        return fiscalNumber;
    }

    public void readDate() throws EcrCommandException {
        send(new Command2018("DATE", null), new ReadingDateHandler(this), ReadingDateResponse::new);
    }

    /** True when the device is disabled or the printer forces receipts to wait. */
    public boolean readReceiptFlag() throws EcrCommandException {
        return readFlag("RECEIPT_FLAG", output -> new ReceiptFlagHandler(this, output), StatusResponse::new);
    }

    public String readSpeedSetting() throws EcrCommandException {
        send(new Command2018("SPEED", null), new SpeedSettingHandler(this), SettingResponse::new);
        return speedSetting;
    }

    public boolean isVatRegistered() throws EcrCommandException {
        return readFlag("VAT_REGISTERED", output -> new VatRegisteredHandler(this, output), SettingResponse::new);
    }

    public void modifySpeed(String speed) throws EcrCommandException {
        send(new Command2018("SET_SPEED", speed), new SpeedModifyHandler(this, speed), SettingResponse::new);
    }

    /** Once the rates are changed the printer must be connected again: MUST_CONNECT is thrown. */
    public void setVatRates(String rates) throws EcrCommandException {
        send(new SetVATRates2018(rates), new VatRatesHandler(this), VatRatesResponse::new);
    }

    public void log(String line) {
        display.addLog(line);
    }

    public boolean isReady() {
        return enabled;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    static void addVatChangeable() {
        vatChangeableDevices++;
    }

    static void modifyVatSpeed() {
        speedModifiable = true;
    }

    /** A speed setting's text, as the settings file holds it, as a number. */
    static int readSpeedSettingFromFile(String speedSetting) {
        return Integer.parseInt(speedSetting.trim());
    }
}
