/*
 * A field of a record: its name (tag), its value in storage form (v, "" when empty) and the
 * record told of each change the user makes (owner, null when none).
 */
package fme;

abstract class CHCampo {
    String tag;
    String v = "";
    CBRegisto owner = null;

    CHCampo(String tag, CBRegisto owner) {
        this.tag = tag;
        this.owner = owner;
    }

    String getStringValue() {
        return v;
    }

    // mostra o valor no componente, sem avisar o registo (salvo CHCampo_Opt, que o avisa como um clique)
    abstract void setStringValue(String s);

    // lê o valor do componente
    abstract void extract();

    boolean isEmpty() {
        return v.length() == 0;
    }

    void clear() {
        setStringValue("");
    }

    double valueAsDouble() {
        return _lib.to_double(v);
    }

    // validar online: lê o componente e avisa o registo quando o valor mudou
    void vldOnline() {
        String old = v;
        extract();
        if (!old.equals(v) && owner != null) owner.on_update(tag);
    }
}
