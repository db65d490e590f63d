/*
 * Shows Swing option panes titled with the message type's name and using its paneType for the icon
 * and style.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JOptionPane;

public final class OptionPaneUtil {

    /** True when the user answers yes. */
    public static boolean confirm(Component parent, String text, MessageType type) {
        // Closing the dialog without a button counts as no.
        return JOptionPane.showConfirmDialog(parent, text, type.name(), JOptionPane.YES_NO_OPTION, type.paneType) == JOptionPane.YES_OPTION;
    }

    public static void showMessage(Component parent, String text, MessageType type) {
        JOptionPane.showMessageDialog(parent, text, type.name(), type.paneType);
    }
}
