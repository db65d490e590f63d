package unnamed;

import java.util.Vector;

/**
 * Text to numbers and lists.
 */
public final class NumberParser {

    /** The trimmed parts of text between separators. */
    public static Vector split(String text, char separator) {
        Vector<String> parts = new Vector<String>();
        for (String part : text.split(java.util.regex.Pattern.quote(String.valueOf(separator)))) {
            parts.add(part.trim());
        }
        return parts;
    }

    /** A CUI without spaces and without its RO prefix. */
    public static String normalize(String cui) {
        if (cui == null) {
            return null;
        }
        String s = cui.replaceAll("\\s", "").toUpperCase();
        return s.startsWith("RO") ? s.substring(2) : s;
    }

    /** Reads a number written with a dot or a comma. */
    public static double parse(String text) {
        return Double.parseDouble(text.trim().replace(',', '.'));
    }

    /** text padded with c to width, on the left when left is true. */
    public static String pad(int width, String text, char c, boolean left) {
        StringBuilder sb = new StringBuilder(text);
        while (sb.length() < width) {
            if (left) {
                sb.insert(0, c);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
