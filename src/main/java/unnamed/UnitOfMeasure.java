/*
 * Holds a unit of measure's name in one public field.
 */
package unnamed;

public final class UnitOfMeasure {
    public String name;
}
