package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Answers the dialogs that a test's action opens, one answer a dialog, in order, as a user would:
 * a button's text, a file's path for a file chooser ("" cancels it), an option for a ChoiceDialog ("" closes it). Keeps the
 * message of each option pane it answered.
 */
final class Dialogs extends Thread {
    final Vector<String> messages = new Vector<String>();
    private final String[] answers;

    private Dialogs(String[] answers) {
        this.answers = answers;
        setDaemon(true);
    }

    static Dialogs answer(String... answers) {
        Dialogs d = new Dialogs(answers);
        d.start();
        return d;
    }

    @Override
    public void run() {
        for (String answer : answers) {
            JDialog dialog = waitForDialog();
            try {
                SwingUtilities.invokeAndWait(() -> answer(dialog, answer));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            while (dialog.isShowing()) {
                pause();
            }
        }
    }

    private void answer(JDialog dialog, String answer) {
        JFileChooser chooser = find(dialog, JFileChooser.class, null);
        JOptionPane pane = find(dialog, JOptionPane.class, null);
        JComboBox combo = find(dialog, JComboBox.class, null);
        if (chooser != null && answer.isEmpty()) {
            chooser.cancelSelection();
        } else if (chooser != null) {
            chooser.setSelectedFile(new File(answer));
            chooser.approveSelection();
        } else if (pane != null) {
            messages.add(String.valueOf(pane.getMessage()));
            find(dialog, AbstractButton.class, answer).doClick();
        } else if (answer.isEmpty()) {
            dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
        } else {
            combo.setSelectedItem(answer);
            find(dialog, AbstractButton.class, "OK").doClick();
        }
    }

    private static JDialog waitForDialog() {
        for (int i = 0; i < 200; ++i) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    return (JDialog) w;
                }
            }
            pause();
        }
        throw new IllegalStateException("no dialog");
    }

    private static <T> T find(Container c, Class<T> type, String text) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText()))) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void pause() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Waits until every answer was given. */
    void done() throws InterruptedException {
        join(10000);
        if (isAlive()) {
            throw new IllegalStateException("dialogs left unanswered");
        }
    }
}
