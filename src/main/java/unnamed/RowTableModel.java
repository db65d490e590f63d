package unnamed;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Swing table model over a Vector of rows; every cell call goes to a RowValueTableModel.
 */
public final class RowTableModel extends AbstractTableModel {
    public Vector data = new Vector();
    private String[] columns;
    private RowValueTableModel rowModel;

    public RowTableModel(String[] columns, RowValueTableModel rowModel) {
        this.columns = columns;
        this.rowModel = rowModel;
    }

    @Override
    public int getRowCount() {
        return data.size();
    }

    @Override
    public int getColumnCount() {
        return columns.length;
    }

    @Override
    public String getColumnName(int column) {
        return columns[column];
    }

    /** The class of the first row's value, so that Boolean columns show check boxes. */
    @Override
    public Class<?> getColumnClass(int column) {
        Object value = data.isEmpty() ? null : getValueAt(0, column);
        return value == null ? Object.class : value.getClass();
    }

    @Override
    public Object getValueAt(int row, int column) {
        return rowModel.getValueAt(row, column, data);
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return rowModel.isCellEditable(row, column);
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
        rowModel.setValueAt(value, row, column, data);
    }
}
