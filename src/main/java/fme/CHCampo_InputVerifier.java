/*
 * Checks a field's text by its value type when the user leaves it (shared by every text field).
 */
package fme;

import javax.swing.InputVerifier;
import javax.swing.JComponent;

class CHCampo_InputVerifier extends InputVerifier {
    public boolean verify(JComponent input) {
        return true;
    }

    public boolean shouldYieldFocus(JComponent input) {
        Object c = input.getClientProperty("CHCampo");
        if (c instanceof CHCampo_Text) ((CHCampo_Text) c).verify();
        return true;
    }
}
