/*
 * Tests back-office setup against the test database. Module.configure fills AccesFOPanel's static
 * location list and hardware reader flag from its arguments. The PDA tables and users panels save
 * their ticked cells through their save actions. Before each test, the location, table and user
 * tables get fixed rows and the static list is emptied so earlier configure calls leave nothing in
 * it. Save actions run on the event thread so Dialogs can click OK on the message each one shows.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Hashtable;

import org.junit.Before;
import org.junit.Test;

import ro.ixsanix.restaurant.modules.acces.Module;
import ro.ixsanix.restaurant.modules.acces.gui.AccesFOPanel;
import ro.ixsanix.restaurant.pda2.MesePdaPanel;
import ro.ixsanix.restaurant.pda2.UsersPdaPanel;

public class BackOfficeTest {

    @Before
    public void fill() throws Exception {
        // Locations carry a type in the third column, tables 2 has day 3 ticked, and user 1 holds
        // column 2.
        TestDb.exec("DELETE FROM location", "DELETE FROM restaurant_table", "DELETE FROM pda_table_day", "DELETE FROM app_user", "DELETE FROM pda_user",
                "INSERT INTO location VALUES (1, 'Salon', 1), (2, 'Terasa', 1), (3, 'Depozit', 2)",
                "INSERT INTO restaurant_table VALUES (1, 'Masa 1'), (2, 'Masa 2')", "INSERT INTO pda_table_day VALUES (2, 3)",
                "INSERT INTO app_user VALUES (1, 'Ana'), (2, 'Bogdan')", "INSERT INTO pda_user VALUES (1, 2)");
        AccesFOPanel.locations.clear();
    }

    /**
     * Runs configure with the arguments and an empty Hashtable and returns the location list as
     * text, such as [Salon, Terasa].
     */
    private static String configure(String... args) {
        new Module().configure(args, new Hashtable());
        return AccesFOPanel.locations.toString();
    }

    @Test
    public void configureTakesTheGivenLocationsOrAllOfTypeOne() {
        // Given ids keep their given order: 3,2 gives Depozit before Terasa.
        assertEquals("[Depozit, Terasa]", configure("-acceslocations", "3,2", "-hardwarereader", "true"));
        assertTrue(AccesFOPanel.hardwareReader);
        AccesFOPanel.locations.clear();
        // Without arguments only type-1 locations are taken, and a missing -hardwarereader sets
        // the flag back to false.
        assertEquals("[Salon, Terasa]", configure());
        assertFalse(AccesFOPanel.hardwareReader);
    }

    @Test
    public void invalidHardwareReaderLeavesTheSetting() {
        AccesFOPanel.hardwareReader = true;
        // An unreadable value such as "da" leaves the flag as it was.
        configure("-hardwarereader", "da");
        assertTrue(AccesFOPanel.hardwareReader);
    }

    @Test
    public void savingTheTablesStoresExactlyTheTickedDays() throws Exception {
        MesePdaPanel panel = new MesePdaPanel();
        RowTableModel model = MesePdaPanel.getModel(panel);
        // Row index follows the table id and the column is the day number: (1,3) is table 2, day
        // 3, ticked by the fixture.
        assertEquals(true, model.getValueAt(1, 3));
        model.setValueAt(true, 0, 1);
        model.setValueAt(true, 1, 2);
        model.setValueAt(false, 1, 3);
        // One OK for the message the save shows; done() fails if that message never appears.
        Dialogs dialogs = Dialogs.answer("OK");
        Dialogs.onEventThread(() -> {
            new SaveMeseSelectionAction(panel, panel).actionPerformed(null);
            return null;
        });
        dialogs.done();
        // Only ticked cells are stored: 2-3 was unticked and is gone, and the two new cells are
        // there.
        assertEquals("1-1,2-2", TestDb.value("SELECT LISTAGG(table_id || '-' || day_number, ',') WITHIN GROUP (ORDER BY table_id) FROM pda_table_day"));
        // A fresh panel reads the saved state back from the database.
        assertEquals(true, MesePdaPanel.getModel(new MesePdaPanel()).getValueAt(0, 1));
    }

    @Test
    public void savingTheUsersStoresOneColumnEach() throws Exception {
        UsersPdaPanel panel = new UsersPdaPanel();
        RowTableModel model = UsersPdaPanel.getModel(panel);
        // Ticking column 2 for user 2 unticks it for user 1, who held it.
        model.setValueAt(true, 1, 2);
        assertEquals(false, model.getValueAt(0, 2));
        model.setValueAt(true, 0, 4);
        Dialogs dialogs = Dialogs.answer("OK");
        Dialogs.onEventThread(() -> {
            new SaveUsersSelectionAction(panel, panel).actionPerformed(null);
            return null;
        });
        dialogs.done();
        // Each user ends with one row: user 1 in column 4 and user 2 in column 2.
        assertEquals("1-4,2-2", TestDb.value("SELECT LISTAGG(entity_id || '-' || col, ',') WITHIN GROUP (ORDER BY entity_id) FROM pda_user"));
        assertEquals(true, UsersPdaPanel.getModel(new UsersPdaPanel()).getValueAt(0, 4));
    }

    @Test
    public void aFailedSaveSaysSo() throws Exception {
        // The panels are built before the rename so they can still load their rows.
        MesePdaPanel tables = new MesePdaPanel();
        UsersPdaPanel users = new UsersPdaPanel();
        // Renaming both tables makes both saves fail; finally restores the names for later tests.
        TestDb.exec("ALTER TABLE pda_table_day RENAME TO pda_table_day_x", "ALTER TABLE pda_user RENAME TO pda_user_x");
        try {
            // Two OKs, one for each failure message, in the order the actions run.
            Dialogs dialogs = Dialogs.answer("OK", "OK");
            Dialogs.onEventThread(() -> {
                new SaveMeseSelectionAction(tables, tables).actionPerformed(null);
                new SaveUsersSelectionAction(users, users).actionPerformed(null);
                return null;
            });
            dialogs.done();
            assertEquals(Arrays.asList("Operatie esuata", "Operatie esuata"), dialogs.messages);
        } finally {
            TestDb.exec("ALTER TABLE pda_table_day_x RENAME TO pda_table_day", "ALTER TABLE pda_user_x RENAME TO pda_user");
        }
    }
}
