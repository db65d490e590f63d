package unnamed;

import com.linuxense.javadbf.DBFDataType;
import com.linuxense.javadbf.DBFField;

/**
 * A DBF column whose type is set by its letter: 'C', 'N', 'D'.
 */
public final class DbfField extends DBFField {

    public void setType(char type) {
        setType(DBFDataType.fromCode(type));
    }
}
