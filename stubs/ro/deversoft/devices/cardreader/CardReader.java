package ro.deversoft.devices.cardreader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import unnamed.CardReadCallback;

/**
 * Stand-in for the kiosk's card reader (a device): each non-blank line of the input is a scanned
 * card number.
 */
public final class CardReader {
    private final BufferedReader input;

    public CardReader(InputStream in) {
        this.input = new BufferedReader(new InputStreamReader(in));
    }

    /** Hands each card number to the callback, until the input ends. */
    public void read(CardReadCallback callback) throws IOException {
        String line;
        while ((line = input.readLine()) != null) {
            if (!line.trim().isEmpty()) {
                callback.onCardRead(line.trim());
            }
        }
    }
}
