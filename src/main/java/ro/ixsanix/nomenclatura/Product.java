/*
 * Immutable product id and name, set only in the constructor.
 */
package ro.ixsanix.nomenclatura;

public class Product {
    private int id;
    private String name;

    public Product(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
