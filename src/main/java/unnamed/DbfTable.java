package unnamed;

import com.linuxense.javadbf.DBFWriter;

/**
 * A DBF table kept in memory: setFields, addRecord, then write(OutputStream).
 */
public final class DbfTable extends DBFWriter {
}
