package ro.deversoft.utils.noarch;

import java.text.SimpleDateFormat;

/**
 * Stand-in for the maker's shared formats.
 */
public final class Formatters {

    /** Romanian day.month.year, as used in export file names. */
    public static final SimpleDateFormat DATE_FORMAT_RO = new SimpleDateFormat("dd.MM.yyyy");
}
