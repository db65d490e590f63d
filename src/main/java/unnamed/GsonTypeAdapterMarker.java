package unnamed;

/**
 * Marks the type adapters that AdapterFactory hands out.
 */
public interface GsonTypeAdapterMarker {
}
