package unnamed;

/**
 * A client row of the sheet that Saga exported.
 */
final class ClientEntry {
}
