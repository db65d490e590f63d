/*
 * Presents MesePdaRow objects as table rows: column 0 shows the read-only name and each further
 * column a day flag the user can toggle. Edits write straight into the row object and then ask the
 * panel's model to redraw the whole table.
 */
package unnamed;

import java.util.Vector;

import ro.ixsanix.restaurant.pda2.MesePdaPanel;

public final class MesePdaTableModel implements RowValueTableModel {
    private MesePdaPanel panel;

    public MesePdaTableModel(MesePdaPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void setValueAt(Object value, int row, int column, Vector rows) {
        MesePdaRow pdaRow = (MesePdaRow) rows.elementAt(row);
        // Edits to column 0 are ignored, matching isCellEditable.
        if (column > 0) {
            boolean selected = (Boolean) value;
            // Column c maps to dayFlags[c - 1], so column 1 is the first flag; value must be a
            // non-null Boolean to unbox.
            pdaRow.dayFlags[column - 1] = selected;
            MesePdaPanel.getModel(this.panel).fireTableDataChanged();
        }
    }

    @Override
    public final boolean isCellEditable(int row, int column) {
        if (column > 0) {
            return true;
        }
        return false;
    }

    @Override
    public final Object getValueAt(int row, int column, Vector rows) {
        MesePdaRow pdaRow = (MesePdaRow) rows.elementAt(row);
        switch (column) {
        case 0:
            return pdaRow.name;
        default:
            // Reads the same offset, e.g. column 3 shows dayFlags[2].
            return pdaRow.dayFlags[column - 1];
        }
    }
}
