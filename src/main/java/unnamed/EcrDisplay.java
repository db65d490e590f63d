/*
 * Reports the fiscal printer's activity to its user. Each log line goes to standard output and is
 * appended to ecr.log in the given folder. The other methods format replies or messages into one
 * such line, and the speed is written to ecr_speed.txt in the same folder.
 */
package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import ro.deversoft.drivers.datecs.gen3.noarch.LogerInterfaceMessage;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.response.informationToHost.ReadingDateResponse;
import ro.deversoft.utils.noarch.FileUtils;
import ro.deversoft.utils.noarch.Logger;

/**
 * What the fiscal printer's user sees: each log line goes to standard output and to ecr.log in
 * the folder; the speed is kept in ecr_speed.txt there.
 */
public final class EcrDisplay {
    private final File folder;

    public EcrDisplay(File folder) {
        this.folder = folder;
    }

    public void addLog(String line) {
        System.out.println(line);
        // Opened in append mode and closed for each line, so each written line is flushed to the
        // file; a write failure is logged after the console has already shown the line.
        try (Writer log = new FileWriter(new File(folder, "ecr.log"), true)) {
            log.write(line + System.lineSeparator());
        } catch (IOException e) {
            Logger.logException(this, e);
        }
    }

    public void addLogAndNotifyUser(LogerInterfaceMessage message, String... values) {
        // For example, a message with text "Eroare" and values "a", "b" is logged as "Eroare: a,
        // b".
        addLog(message.text + ": " + String.join(", ", values));
    }

    public void addLogFileAndScreen(String line) {
        addLog(line);
    }

    public void translateDiagnostic(FiscalModuleResponse response) {
        addLog("Modul fiscal " + response.moduleNumber + ", serie " + response.moduleSerial);
    }

    public void translateGetDateRaspuns(ReadingDateResponse response) {
        addLog("Data casei de marcat: " + response.date);
    }

    public void saveNewSpeedToFile(int speed) {
        try {
            FileUtils.writeTextToFile(new File(folder, "ecr_speed.txt").getPath(), String.valueOf(speed));
        } catch (IOException e) {
            Logger.logException(this, e);
        }
    }
}
