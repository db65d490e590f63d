/*
 * Lazily builds one shared settings object on the first getInstance call; later calls return the
 * same object. A missing or unreadable file is only logged, which leaves every setting at its
 * default.
 */
package unnamed;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

import ro.deversoft.utils.noarch.Logger;

/**
 * The program's settings, read once from the file named by the system property "settings"
 * (settings.properties in the working folder by default).
 */
public final class AppConfig {
    private static AppConfig instance = null;

    public int dayCount;
    public int pdaCount;
    public String genericClientCode;
    public String defaultWarehouseCode;
    public String databaseUrl;

    private AppConfig(String file) {
        Properties p = new Properties();
        try (Reader reader = new FileReader(file)) {
            p.load(reader);
        } catch (IOException e) {
            Logger.logWarning(this, "Nu pot citi setarile din " + file + ", folosesc valorile implicite");
        }
        // A value that is not a whole number throws NumberFormatException from the constructor;
        // instance then stays null, so the next getInstance tries again.
        dayCount = Integer.parseInt(p.getProperty("dayCount", "7"));
        pdaCount = Integer.parseInt(p.getProperty("pdaCount", "4"));
        // This key has no default, so it is null when absent.
        genericClientCode = p.getProperty("contaSagaExportIesiriCodClientGeneric");
        defaultWarehouseCode = p.getProperty("defaultWarehouseCode", "");
        databaseUrl = p.getProperty("databaseUrl", "jdbc:h2:./data/backoffice");
    }

    /**
     * Synchronized so two threads cannot both build an instance.
     */
    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig(System.getProperty("settings", "settings.properties"));
        }
        return instance;
    }
}
