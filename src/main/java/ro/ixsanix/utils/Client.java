package ro.ixsanix.utils;

/**
 * A client; two clients are equal when their ids are.
 */
public class Client {
    protected int id;

    public Client(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Client && ((Client) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
