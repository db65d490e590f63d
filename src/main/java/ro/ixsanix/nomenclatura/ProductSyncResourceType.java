package ro.ixsanix.nomenclatura;

/**
 * The kinds of resource that a mapping to another program is kept for.
 */
public enum ProductSyncResourceType {
    CLIENT
}
