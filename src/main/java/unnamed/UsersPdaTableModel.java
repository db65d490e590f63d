/*
 * Shows UsersPdaRow objects as a grid where column 0 is the name and every other column a tick
 * box. Edits keep each column ticked on at most one row, a row holds only one column since it
 * stores a single number, and the whole table is then redrawn through the panel's model.
 */
package unnamed;

import java.util.Vector;

import ro.ixsanix.restaurant.pda2.UsersPdaPanel;

public final class UsersPdaTableModel implements RowValueTableModel {
    private UsersPdaPanel panel;

    public UsersPdaTableModel(UsersPdaPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void setValueAt(Object value, int row, int column, Vector rows) {
        UsersPdaRow pdaRow = (UsersPdaRow) rows.elementAt(row);
        if (column > 0) {
            boolean selected = (Boolean) value;
            // Any edit first clears this row's choice, so unticking leaves the row with none.
            pdaRow.selectedColumn = 0;
            if (selected) {
                // a column can be selected by one row only
                for (int i = 0; i < rows.size(); ++i) {
                    UsersPdaRow tmp = (UsersPdaRow) rows.elementAt(i);
                    if (tmp.selectedColumn == column) {
                        tmp.selectedColumn = 0;
                    }
                }
                // E.g. row A holds column 2; ticking column 2 on row B resets A to 0, then sets B
                // to 2.
                pdaRow.selectedColumn = column;
            }
            UsersPdaPanel.getModel(this.panel).fireTableDataChanged();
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
        UsersPdaRow pdaRow = (UsersPdaRow) rows.elementAt(row);
        switch (column) {
        case 0:
            return pdaRow.name;
        default:
            // A cell reads true only when its column equals the row's selectedColumn.
            return pdaRow.selectedColumn == column;
        }
    }
}
