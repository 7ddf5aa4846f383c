/*
 * Combo box whose list can open wider than the box itself (long descriptions in narrow table
 * columns): setPopupWidth(px), 0 = as wide as the box.
 */
package fme;

import java.awt.Dimension;

import javax.swing.JComboBox;

class SteppedComboBox extends JComboBox {
    static final long serialVersionUID = 0L;

    int popupWidth = 0;
    private boolean layingOut = false;

    SteppedComboBox() {
        super();
    }

    void setPopupWidth(int w) {
        popupWidth = w;
    }

    public void doLayout() {
        try {
            layingOut = true;
            super.doLayout();
        } finally {
            layingOut = false;
        }
    }

    // a lista aberta mede-se pelo tamanho da caixa: fora do layout, este é pelo menos popupWidth
    public Dimension getSize() {
        Dimension d = super.getSize();
        if (!layingOut && popupWidth > d.width) d.width = popupWidth;
        return d;
    }
}
