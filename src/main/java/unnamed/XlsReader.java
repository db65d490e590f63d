/*
 * Walks an XLS workbook with jxl and pushes every cell to an XlsRowListener, with start and end
 * calls around each sheet and each row.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

final class XlsReader {

    /** Hands every cell's text of every sheet to the listener, "" for an empty cell. */
    static void read(File file, XlsRowListener listener) throws IOException, BiffException {
        Workbook workbook = Workbook.getWorkbook(file);
        try {
            for (Sheet sheet : workbook.getSheets()) {
                listener.onSheetStart(sheet.getName());
                for (int row = 0; row < sheet.getRows(); ++row) {
                    listener.onRowStart();
                    Cell[] cells = sheet.getRow(row);
                    for (int column = 0; column < sheet.getColumns(); ++column) {
                        // A row shorter than the sheet's width is padded with "", so each row gets
                        // getColumns() onCell calls.
                        listener.onCell(row, column, column < cells.length ? cells[column].getContents() : "");
                    }
                    listener.onRowEnd();
                }
                listener.onSheetEnd(sheet.getName());
            }
        } finally {
            // Closing in finally frees the workbook even when a listener throws.
            workbook.close();
        }
    }
}
