package unnamed;

/**
 * Receives what the card reader read.
 */
public interface CardReadCallback {
    public void onCardRead(Object cardNumber);
}
