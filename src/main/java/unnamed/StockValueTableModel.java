/*
 * Backs the stock report table with StockRecord rows: nine columns show code, name and seven
 * formatted quantities. An edit parses the typed text, writes it through the matching update
 * statement of the session's DAO in a transaction and, only after commit, stores it in the record.
 * Whatever the outcome, the record then recalculates and the report's table model is told the row
 * changed, so the other columns redraw.
 */
package unnamed;

import java.sql.SQLException;
import java.util.Vector;

import ro.ixsanix.simplestocks.db.SimpleStocksDao;
import ro.ixsanix.simplestocks.gui.SimpleStocksReport;
import ro.deversoft.utils.noarch.Logger;

/**
 * Table model for the stock report. Columns 3, 4 and 7 are editable, and each one writes its value
 * to the database; the row in memory changes only once the value is committed.
 */
public final class StockValueTableModel implements RowValueTableModel {
    private SimpleStocksReport report;

    public StockValueTableModel(SimpleStocksReport report) {
        this.report = report;
    }

    @Override
    public final void setValueAt(Object value, int row, int column, Vector rows) {
        // Parsing happens before the column check, for any column, and the editor must hand in a
        // String.
        double newValue = NumberParser.parse((String) value);
        StockRecord record = (StockRecord) rows.elementAt(row);
        if (column == 3) {
            DbSession session = SimpleStocksReport.getSession(report);
            SimpleStocksDao dao;
            // Editing needs the row to be a StockEntry; its entryId together with the record id
            // picks the database row.
            int entryId = ((StockEntry) record).entryId;
            int id = record.id;
            try {
                dao = session.getDao();
                int updated = 0;
                // create the missing row and retry until the update hits it
                while (updated == 0) {
                    // Parameters are value, entryId, id; e.g. 12.5 on entry 4, record 9 binds
                    // (12.5, 4, 9).
                    dao.updateScriptic.setDouble(1, newValue);
                    dao.updateScriptic.setInt(2, entryId);
                    dao.updateScriptic.setInt(3, id);
                    // executeUpdate returns the number of rows changed, so 0 means no row exists
                    // yet for this pair.
                    updated = dao.updateScriptic.executeUpdate();
                    if (updated == 0) {
                        dao.insertRecord(entryId, id);
                    }
                }
                // Commit precedes the field assignment, so a failed write keeps the old value in
                // memory and on screen.
                session.transaction.commit();
                record.scripticValue = newValue;
            } catch (SQLException e) {
                Logger.logException(session, e);
                try {
                    session.transaction.rollback();
                } catch (SQLException e2) {
                    Logger.logException(session, e2);
                }
            } finally {
                session.transaction.close();
            }
        } else if (column == 4) {
            DbSession session = SimpleStocksReport.getSession(report);
            SimpleStocksDao dao;
            int entryId = ((StockEntry) record).entryId;
            int id = record.id;
            try {
                dao = session.getDao();
                int updated = 0;
                // create the missing row and retry until the update hits it
                while (updated == 0) {
                    dao.updateInitial.setDouble(1, newValue);
                    dao.updateInitial.setInt(2, entryId);
                    dao.updateInitial.setInt(3, id);
                    // For a pair with no stored row, the first pass updates 0 rows, insertRecord
                    // adds one, and the second pass updates 1 row, ending the loop.
                    updated = dao.updateInitial.executeUpdate();
                    if (updated == 0) {
                        dao.insertRecord(entryId, id);
                    }
                }
                session.transaction.commit();
                // initialValue changes only after the commit succeeds.
                record.initialValue = newValue;
            } catch (SQLException e) {
                Logger.logException(session, e);
                try {
                    session.transaction.rollback();
                } catch (SQLException e2) {
                    Logger.logException(session, e2);
                }
            } finally {
                session.transaction.close();
            }
        } else if (column == 7) {
            DbSession session = SimpleStocksReport.getSession(report);
            SimpleStocksDao dao;
            int entryId = ((StockEntry) record).entryId;
            int id = record.id;
            try {
                dao = session.getDao();
                int updated = 0;
                // create the missing row and retry until the update hits it
                while (updated == 0) {
                    dao.updateActual.setDouble(1, newValue);
                    dao.updateActual.setInt(2, entryId);
                    dao.updateActual.setInt(3, id);
                    // Same update-or-insert steps as the other two columns, here for the actual
                    // value.
                    updated = dao.updateActual.executeUpdate();
                    if (updated == 0) {
                        dao.insertRecord(entryId, id);
                    }
                }
                session.transaction.commit();
                // actualValue is set only once committed.
                record.actualValue = newValue;
            } catch (SQLException e) {
                Logger.logException(session, e);
                try {
                    session.transaction.rollback();
                } catch (SQLException e2) {
                    Logger.logException(session, e2);
                }
            } finally {
                session.transaction.close();
            }
        }
        // Runs on every call, including failed writes and columns that were not written, so
        // derived values come from whatever the fields hold.
        record.recalculate();
        // Only this row is redrawn, through the report's table model rather than this object.
        SimpleStocksReport.getTableModel(report).fireTableRowsUpdated(row, row);
    }

    @Override
    public final boolean isCellEditable(int row, int column) {
        // These are the only columns setValueAt writes.
        if (column == 3 || column == 4 || column == 7) {
            return true;
        }
        return false;
    }

    @Override
    public final Object getValueAt(int row, int column, Vector rows) {
        StockRecord record = (StockRecord) rows.elementAt(row);
        switch (column) {
        case 0:
            return record.code;
        case 1:
            return record.name;
        case 2:
            // Columns 2 to 8 go through NumberFormatter, while 0 and 1 return the raw code and
            // name.
            return NumberFormatter.format(record.startValue);
        case 3:
            return NumberFormatter.format(record.scripticValue);
        case 4:
            return NumberFormatter.format(record.initialValue);
        case 5:
            return NumberFormatter.format(record.entriesValue);
        case 6:
            return NumberFormatter.format(record.consumptionValue);
        case 7:
            return NumberFormatter.format(record.actualValue);
        case 8:
            return NumberFormatter.format(record.endValue);
        }
        // Any column past 8 yields null.
        return null;
    }
}
