package unnamed;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import ro.deversoft.devices.cardreader.CardReader;

/**
 * The cash kiosk: the card in use, its session and the listeners of its notifications.
 */
public final class CashMachine {
    public final AtomicBoolean busy = new AtomicBoolean(false);
    public final AtomicBoolean authenticated = new AtomicBoolean(false);
    public Database database = new Database();
    /** Receive each notification: its code and its object. */
    public final Vector<ObjectListener> listeners = new Vector<ObjectListener>();
    private CardAccount card = null;
    private long sessionStart;

    public void notifyObjectListeners(int code, Object object) {
        for (ObjectListener listener : listeners) {
            listener.onObject(code, object);
        }
    }

    public interface ObjectListener {
        public void onObject(int code, Object object);
    }

    public static String messageText(DisplayMessage message) {
        return ResourceBundle.getBundle("kiosk").getString(message.name());
    }

    /** The card with its balance in that currency, or null when it has none. */
    public CardAccount findCard(String cardNumber, String currency) throws SQLException {
        PreparedStatement ps = database.getConnection().prepareStatement("SELECT c.id, c.card_limit, c.owner, c.cas_name, b.balance FROM card c"
                + " JOIN card_balance b ON b.card_id = c.id WHERE c.card_number = ? AND b.currency = ?");
        ps.setString(1, cardNumber);
        ps.setString(2, currency);
        ResultSet rs = ps.executeQuery();
        if (!rs.next()) {
            return null;
        }
        CardAccount found = new CardAccount();
        found.id = rs.getInt(1);
        found.limit = (Integer) rs.getObject(2);
        found.owner = rs.getString(3);
        found.casName = rs.getString(4);
        found.balance = rs.getDouble(5);
        found.cardNumber = cardNumber;
        found.setBalance(currency, found.balance);
        return found;
    }

    public void setCard(CardAccount card) {
        this.card = card;
    }

    public void setSessionStart(long sessionStart) {
        this.sessionStart = sessionStart;
    }

    /** Texts that the database left null become empty, so the display shows no "null". */
    public static void normalizeCard(CardAccount card) {
        card.owner = card.owner == null ? "" : card.owner;
        card.casName = card.casName == null ? "" : card.casName;
    }

    /** The kiosk's display. */
    public void showMessage(String text) {
        System.out.println("Ecran: " + text);
    }

    /** Reads card numbers from standard input (the reader's stand-in) and prints what follows. */
    public static void main(String[] args) throws Exception {
        Database.init();
        CashMachine machine = new CashMachine();
        final Gson gson = new GsonBuilder().serializeNulls().registerTypeAdapterFactory(new AdapterFactory()).create();
        machine.listeners.add(new ObjectListener() {
            @Override
            public void onObject(int code, Object object) {
                System.out.println(code + ": " + (object instanceof CardAccount ? gson.toJson(object) : object));
            }
        });
        new CardReader(System.in).read(new CardReadHandler(machine));
    }
}
