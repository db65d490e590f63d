package unnamed;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Objects;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Answers the dialogs that a test's action opens, one answer a dialog, in order, as a user would:
 * a button's text, a file's path for a file chooser ("" cancels it), an option for a ChoiceDialog ("" closes it). Keeps the
 * message of each option pane it answered. A dialog is answered once it is shown and its own listeners have seen that,
 * when the action runs on the event thread (onEventThread); a dialog that gets no answer, or a wrong one, is closed at
 * once, and done() then fails.
 */
final class Dialogs implements AWTEventListener {
    private static Dialogs current;
    final Vector<String> messages = new Vector<String>();
    private final String[] answers;
    private int next;
    private String failure;

    private Dialogs(String[] answers) {
        this.answers = answers;
    }

    /** Answers the dialogs shown from now on; the answers of an earlier call no longer apply. */
    static synchronized Dialogs answer(String... answers) {
        Toolkit.getDefaultToolkit().removeAWTEventListener(current);
        current = new Dialogs(answers);
        Toolkit.getDefaultToolkit().addAWTEventListener(current, AWTEvent.COMPONENT_EVENT_MASK);
        return current;
    }

    @Override
    public void eventDispatched(AWTEvent event) {
        if (event.getID() != ComponentEvent.COMPONENT_SHOWN || !(event.getSource() instanceof JDialog)) {
            return;
        }
        JDialog dialog = (JDialog) event.getSource();
        String answer = next < answers.length ? answers[next++] : null;
        // runs after this event reached the dialog's own listeners (an option pane resets its value then)
        SwingUtilities.invokeLater(() -> {
            try {
                answer(dialog, Objects.requireNonNull(answer, "no answer left"));
            } catch (RuntimeException e) {
                failure = dialog.getTitle() + ": " + e;
                dialog.dispose();
            }
        });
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

    /**
     * Runs the action on the event thread, as a click does: a modal dialog then dispatches the events, the answers
     * included, only once it waits for its answer.
     */
    static <T> T onEventThread(Callable<T> action) throws Exception {
        FutureTask<T> task = new FutureTask<T>(action);
        SwingUtilities.invokeLater(task);
        try {
            return task.get();
        } catch (ExecutionException e) {
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw (Exception) e.getCause();
        }
    }

    /** Fails unless every answer went to its dialog. */
    void done() {
        Toolkit.getDefaultToolkit().removeAWTEventListener(this);
        if (failure != null || next < answers.length) {
            throw new IllegalStateException("dialogs left unanswered: " + (failure != null ? failure : (answers.length - next) + " answers"));
        }
    }
}
