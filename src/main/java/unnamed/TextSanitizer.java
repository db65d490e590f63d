package unnamed;

import java.text.Normalizer;

/**
 * Text for a DBF character field: letters without diacritics, printable ASCII only.
 */
public final class TextSanitizer {

    public static String sanitize(String text) {
        String plain = Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return plain.replaceAll("[^\\x20-\\x7E]", "");
    }
}
