package unnamed;

import java.util.Vector;

/**
 * What a RowTableModel asks of its rows.
 */
public interface RowValueTableModel {
    public void setValueAt(Object value, int row, int column, Vector rows);

    public boolean isCellEditable(int row, int column);

    public Object getValueAt(int row, int column, Vector rows);
}
