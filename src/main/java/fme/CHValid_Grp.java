/*
 * A group of validation messages under a title, with sub-groups: one per page, holding one per
 * record or table. The owner locates the page of its messages.
 */
package fme;

import java.util.Vector;

class CHValid_Grp {
    CBRegisto owner = null;
    String title;
    Vector<CHValid_Msg> msgs = new Vector<CHValid_Msg>();
    Vector<CHValid_Grp> grps = new Vector<CHValid_Grp>();

    CHValid_Grp(CBRegisto owner, String title) {
        this.owner = owner;
        this.title = title;
    }

    CHValid_Grp(String title) {
        this.title = title;
    }

    void add_msg(CHValid_Msg m) {
        msgs.add(m);
    }

    void add_grp(CHValid_Grp g) {
        if (g != null) grps.add(g);
    }

    // número de mensagens, incluindo as dos sub-grupos
    int count() {
        int n = msgs.size();
        for (int i = 0; i < grps.size(); i++) n += grps.elementAt(i).count();
        return n;
    }
}
