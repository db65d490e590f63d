package unnamed;

/**
 * A fiscal printer's reply, read from its data fields.
 */
public class EcrResponse {
}
