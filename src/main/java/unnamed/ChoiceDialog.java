package unnamed;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;

/**
 * Modal: the constructor returns once the dialog closes, with the chosen option in selected
 * (null when the window is closed without OK).
 */
public final class ChoiceDialog extends JDialog {
    public String selected = null;

    public ChoiceDialog(Vector options) {
        setModal(true);
        setTitle("Alegeti");
        final JComboBox combo = new JComboBox(options);
        JButton ok = new JButton("OK");
        ok.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                selected = (String) combo.getSelectedItem();
                dispose();
            }
        });
        add(combo, BorderLayout.CENTER);
        add(ok, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(null);
        setVisible(true);
    }
}
