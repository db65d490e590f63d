/*
 * Kinds of message, each tied to the JOptionPane message type its dialog uses.
 */
package unnamed;

import javax.swing.JOptionPane;

public enum MessageType {
    confirmare(JOptionPane.QUESTION_MESSAGE), succes(JOptionPane.INFORMATION_MESSAGE), eroare(JOptionPane.ERROR_MESSAGE);

    final int paneType;

    MessageType(int paneType) {
        this.paneType = paneType;
    }
}
