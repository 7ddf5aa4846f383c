/*
 * Supports the GUI tests with a few helpers. One runs code on the Swing event thread and waits for
 * it. Two recursive searches find a JLabel by part of its text or find a JFileChooser inside a
 * container. Two more start an action that opens a modal dialog on a separate thread: one answers
 * file dialogs by choosing a file, the other disposes every dialog that is showing.
 */
package fme;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

// Helpers of the tests: run on the Swing thread, find a label, answer the print dialog.
class TestUtil {
    /**
     * Returns only after r has run on the event dispatch thread. An exception thrown by r comes
     * back wrapped by invokeAndWait.
     */
    static void edt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /**
     * Depth-first search that returns the first JLabel whose text contains part, or null if there
     * is none.
     */
    static JLabel label(Container c, String part) {
        for (Component k : c.getComponents()) {
            if (k instanceof JLabel && ((JLabel) k).getText() != null && ((JLabel) k).getText().contains(part))
                return (JLabel) k;
            if (k instanceof Container) {
                JLabel l = label((Container) k, part);
                if (l != null) return l;
            }
        }
        return null;
    }

    // runs an action that opens a file dialog and picks f in it
    static void escolher(final Runnable r, java.io.File f) throws Exception {
        // The action runs on its own thread because a modal dialog blocks its caller. Polling
        // happens every 100 ms for at most 200 rounds, about 20 seconds.
        Thread t = new Thread(new Runnable() {
            public void run() { r.run(); }
        });
        t.start();
        for (int i = 0; i < 200 && t.isAlive(); i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                // Only showing dialogs are searched. Every round that finds a chooser sets f as
                // the selection and approves it.
                if (!(w instanceof Dialog) || !w.isShowing()) continue;
                javax.swing.JFileChooser fc = chooser((Container) w);
                if (fc != null) {
                    fc.setSelectedFile(f);
                    fc.approveSelection();
                }
            }
        }
        // Waits one more second at most, and returns even if the action is still running.
        t.join(1000);
    }

    /**
     * Same depth-first search as label, but for a JFileChooser.
     */
    static javax.swing.JFileChooser chooser(Container c) {
        for (Component k : c.getComponents()) {
            if (k instanceof javax.swing.JFileChooser) return (javax.swing.JFileChooser) k;
            if (k instanceof Container) {
                javax.swing.JFileChooser f = chooser((Container) k);
                if (f != null) return f;
            }
        }
        return null;
    }

    // runs the page's print command and cancels the printer dialog it opens
    static void print_page(final Pagina_Base p) throws Exception {
        Thread t = new Thread(new Runnable() {
            public void run() { p.print_page(); }
        });
        t.start();
        // Uses the same polling as escolher, but disposes every showing dialog, not only the
        // printer's.
        for (int i = 0; i < 200 && t.isAlive(); i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows())
                if (w instanceof Dialog && w.isShowing()) w.dispose();
        }
        t.join(1000);
    }
}
