package unnamed;

/**
 * A location of the restaurant (a row of the location table).
 */
public final class Location {
    public int id;
    public String name;
    public int type;

    @Override
    public String toString() {
        return name;
    }
}
