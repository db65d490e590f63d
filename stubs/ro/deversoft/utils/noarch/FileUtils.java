package ro.deversoft.utils.noarch;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the maker's file helpers.
 */
public final class FileUtils {

    public static String getTempDir() {
        return System.getProperty("java.io.tmpdir");
    }

    public static void writeTextToFile(String file, String text) throws IOException {
        Files.write(Paths.get(file), text.getBytes(StandardCharsets.UTF_8));
    }
}
