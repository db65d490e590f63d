/*
 * Tests the cash kiosk's card reading and JSON round trips. CardReadHandler looks the card up in
 * the card and card_balance tables, which are refilled before each test. It prints the screen text
 * to System.out and notifies the CashMachine's listeners with a code and an object. The test
 * listener records these as the code plus JSON for a CardAccount. Gson writes nulls and gets its
 * adapters from AdapterFactory.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import ro.deversoft.cashkiosk.PersistentBeanItem;

public class KioskTest {
    private final CashMachine machine = new CashMachine();
    private final List<String> notified = new ArrayList<>();
    /**
     * serializeNulls is why limit and owner appear as null in the JSON checks.
     */
    private final Gson gson = new GsonBuilder().serializeNulls().registerTypeAdapterFactory(new AdapterFactory()).create();

    @Before
    public void fill() throws Exception {
        TestDb.exec("DELETE FROM card", "DELETE FROM card_balance", "INSERT INTO card VALUES (1, '111', 'Ion Pop', 'CAS 1', 500)",
                "INSERT INTO card_balance VALUES (1, 'public', 40), (1, 'RON', 40), (1, 'EUR', 7.5)");
        // Records each notification as "code object", with a CardAccount as JSON, such as "702
        // {...}" for a found card.
        machine.listeners.add((code, object) -> notified.add(code + " " + (object instanceof CardAccount ? gson.toJson(object) : object)));
    }

    /** What the display showed while the card was read. */
    private String read(String cardNumber) {
        // System.out is swapped for a buffer and restored in finally, so the display text is
        // captured even if the handler throws.
        PrintStream out = System.out;
        ByteArrayOutputStream display = new ByteArrayOutputStream();
        System.setOut(new PrintStream(display, true));
        try {
            new CardReadHandler(machine).onCardRead(cardNumber);
        } finally {
            System.setOut(out);
        }
        return display.toString().trim();
    }

    @Test
    public void knownCardIsPublishedWithEveryBalance() {
        assertEquals("Ecran: Introduceti bancnota", read("111"));
        assertEquals(1, notified.size());
        // Only the first 94 characters, up to the balance field, are compared as text. The
        // balances map is checked after parsing back, with substring(4) skipping "702 ", because a
        // Hashtable's order is not fixed.
        assertEquals("702 {\"id\":1,\"limit\":500,\"owner\":\"Ion Pop\",\"casName\":\"CAS 1\",\"cardNumber\":\"111\",\"balance\":40.0,", notified.get(0).substring(0, 94));
        CardAccount card = gson.fromJson(notified.get(0).substring(4), CardAccount.class);
        assertEquals(new Hashtable<>(Map.of("public", 40.0, "RON", 40.0, "EUR", 7.5)), card.balances);
    }

    @Test
    public void unknownCardShowsNotFound() {
        assertEquals("Ecran: Cardul nu a fost gasit", read("999"));
        assertEquals(0, notified.size());
    }

    @Test
    public void busyMachineOnlyReportsTheTransaction() {
        // While busy, the screen shows nothing and listeners get only code 704 with its message.
        machine.busy.set(true);
        assertEquals("", read("111"));
        assertEquals(Arrays.asList("704 Tranzactie in curs, asteptati"), notified);
    }

    @Test
    public void cardAccountGoesThroughJsonWithNullsAndUnknownNames() {
        CardAccount card = new CardAccount();
        card.id = 3;
        card.owner = null;
        card.cardNumber = "333";
        card.setBalance("RON", 2.5);
        card.extras.put("k", "v");
        String json = gson.toJson(card);
        assertEquals("{\"id\":3,\"limit\":null,\"owner\":null,\"casName\":null,\"cardNumber\":\"333\",\"balance\":0.0,\"balances\":{\"RON\":2.5},"
                + "\"extras\":{\"k\":\"v\"}}", json);
        // An unknown name, other, is put in front and must be ignored, so the object writes back
        // to the same JSON.
        CardAccount back = gson.fromJson(json.replace("{\"id\"", "{\"other\":[1],\"id\""), CardAccount.class);
        assertEquals(json, gson.toJson(back));
        assertNull(back.owner);
    }

    @Test
    public void persistentBeanItemGoesThroughJson() {
        PersistentBeanItem item = new PersistentBeanItem();
        item.id = 7;
        item.name = "Apa";
        String json = gson.toJson(item);
        PersistentBeanItem back = gson.fromJson(json, PersistentBeanItem.class);
        assertEquals("{\"id\":7,\"name\":\"Apa\"} 7 Apa", json + " " + back.id + " " + back.name);
        // The JSON literal null gives a null object.
        assertNull(gson.fromJson("null", PersistentBeanItem.class));
    }

    @Test
    public void cashEntriesRoundAndSortNewestFirst() {
        CashEntry older = new CashEntry(), newer = new CashEntry();
        older.timestamp = new Timestamp(1000);
        newer.timestamp = new Timestamp(2000);
        // 10.005 gives 10.01, compared with zero tolerance.
        older.amount = 10.005;
        assertEquals(10.01, older.getRoundedAmount(), 0);
        List<CashEntry> entries = Arrays.asList(older, newer);
        // TimestampComparator puts the later timestamp first.
        entries.sort(new TimestampComparator());
        assertEquals(Arrays.asList(newer, older), entries);
    }
}
