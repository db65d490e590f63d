package unnamed;

/**
 * Receives an XLS file's cells, sheet by sheet and row by row.
 */
interface XlsRowListener {
    void onRowStart();

    void onCell(int row, int column, String cellValue);

    void onRowEnd();

    void onSheetStart(String sheet);

    void onSheetEnd(String sheet);
}
