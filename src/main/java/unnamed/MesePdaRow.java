/*
 * Holds one row's id, display name and per-day boolean flags.
 */
package unnamed;

public final class MesePdaRow {
    public boolean[] dayFlags;
    public int id;
    public String name;
}
