/*
 * Holds a row's entity id, name and chosen column; 0 means none.
 */
package unnamed;

public final class UsersPdaRow {
    public int selectedColumn;
    public int entityId;
    public String name;
}
