/*
 * Round-trips a CardAccount, then an array of two PersistentBeanItem, through a Gson whose
 * AdapterFactory supplies the adapters for both types. It prints each JSON text and the fields
 * read back, so the written and rewritten card texts can be compared side by side.
 */
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import ro.deversoft.cashkiosk.PersistentBeanItem;
import unnamed.AdapterFactory;
import unnamed.CardAccount;

/**
 * Writes a card to JSON through its adapter, reads it back and writes it again; then the same
 * with two items.
 */
public class CardJson {
    public static void main(String[] args) {
        // serializeNulls makes the writer keep names whose value is null, so unset fields such as
        // limit still appear in the output.
        Gson gson = new GsonBuilder().serializeNulls().registerTypeAdapterFactory(new AdapterFactory()).create();
        CardAccount card = new CardAccount();
        card.id = 1;
        card.owner = "Ion Popescu";
        card.cardNumber = "4000123";
        card.balance = 150.5;
        // balance and the RON entry in balances are set separately; setBalance fills only the
        // per-currency table.
        card.setBalance("RON", 150.5);
        card.setBalance("EUR", 20);
        String json = gson.toJson(card);
        System.out.println("scris:  " + json);
        CardAccount back = gson.fromJson(json, CardAccount.class);
        System.out.println("citit:  " + back.owner + ", card " + back.cardNumber + ", limita " + back.limit + ", EUR " + back.getBalance("EUR"));
        System.out.println("rescris: " + gson.toJson(back));
        PersistentBeanItem[] items = { new PersistentBeanItem(), new PersistentBeanItem() };
        items[0].id = 1;
        items[0].name = "Cafea";
        items[1].id = 2;
        items[1].name = "Apa plata";
        json = gson.toJson(items);
        System.out.println("articole scrise: " + json);
        // Gson reads the array element by element through the factory's PersistentBeanItem
        // adapter.
        for (PersistentBeanItem item : gson.fromJson(json, PersistentBeanItem[].class)) {
            System.out.println("articol citit: " + item.id + ", " + item.name);
        }
    }
}
