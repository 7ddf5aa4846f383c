/*
 * Backs the promoter-free project eligibility page with one option field per row of
 * CTabelas.ElegProj, built by ElegList and named "proj_" plus the row's letter from column 0. The
 * constructor wires the list only when the page exists; refresh then redraws the list, fills the
 * notes label and resizes the panel from the list's height and note count. xmlPrint writes one Reg
 * block per existing field, while xmlValue stores simbolo and valor and xmlEnd applies them, so
 * both values must arrive before the Reg closes. A change to proj_g is copied into six Doc2
 * fields.
 */
package fme;

class CBRegisto_ElegProj extends CBRegisto {

  static final String   prefix  = "proj";

  public String getPagina() { return "ElegProj"; }

  Frame_ElegProj     PAG     = null;
  ElegList           mostra  = null;

  CBRegisto_ElegProj() {
    tag = "ElegProj";
    PAG = (Frame_ElegProj) fmeFrame.Paginas.getPage(getPagina());

    // Skip if no page
    if (PAG == null) return;

    started = true;

    mostra = new ElegList( this, CTabelas.ElegProj,
    		PAG.getjPanel_Projecto(),
                           PAG.get_projecto_top(),
                           prefix,
                           Frame_ElegProj.box_left, Frame_ElegProj.box_width, Frame_ElegProj.all_width, Frame_ElegProj.one_width);
    refresh();
  }

  void on_update(String tag) {
    String choice = getByName(tag).v;

    // Copies the chosen proj_g value only once Doc2 has started; every other tag changes nothing.
    if (tag.equals("proj_g") && CBData.Doc2.started) {
      CBData.Doc2.getByName("doc_2011").setStringValue(choice);
      CBData.Doc2.getByName("doc_2031").setStringValue(choice);
      CBData.Doc2.getByName("doc_2032").setStringValue(choice);
      CBData.Doc2.getByName("doc_2033").setStringValue(choice);
      CBData.Doc2.getByName("doc_2041").setStringValue(choice);
      CBData.Doc2.getByName("doc_2042").setStringValue(choice);
    }
  }

  void refresh() {
    mostra.refresh(PAG.ambito, PAG.get_projecto_top());
    PAG.jLabel_Notas.setText("<html>"+mostra.notas+"</html>");
    PAG.set_projecto_size(mostra.height, mostra.n_notas);
  }

  public String xmlPrint() {
    String xml = "";

    for (int i = 0; i < CTabelas.ElegProj.data_table.size(); i++) {
      String   letra = ((String[]) CTabelas.ElegProj.data_table.elementAt(i))[0];
      CHCampo   fld   = getByName( prefix + "_" + letra );

      if (fld == null) continue;

      xml += "<Reg>\n";
      // n_ordem is the 1-based row index in the table, not a count of written records: if row 0
      // has no field, the next record still writes 2.
      xml += "<n_ordem>" + Integer.toString(i+1)  + "</n_ordem>\n";
      xml += "<simbolo>" + letra + ")"            + "</simbolo>\n";
      xml += "<valor>"   + fld.getStringValue()   + "</valor>\n";
      xml += "</Reg>\n";
    }

    return( xml );
  }

  public void xmlBegin(String tag) {}

  String   reg_letra;
  String   reg_valor;

  public void xmlValue(String path, String tag, String v) {
    // xmlPrint writes simbolo as the letter followed by ")", so dropping the last character turns
    // "c)" back into "c".
    if (tag.equals("simbolo"))  reg_letra = v.substring(0, v.length() -1);
    if (tag.equals("valor"))    reg_valor = v;
  }
  public void xmlEnd(String tag) {
    // The stored pair is applied only when a Reg under ElegProj closes; reg_letra and reg_valor
    // hold the last simbolo and valor seen until then.
    if (! tag.endsWith("ElegProj/Reg")) return;

    // Proc existing field
    CHCampo opt = getByName( prefix + "_" + reg_letra );
    if (opt != null) opt.setStringValue(reg_valor);
  }

  CHValid_Grp validar(CHValid_Grp err_list) {
    if (err_list == null)
      err_list = new CHValid_Grp(this, "Elegibilidade da Operação");

    extract();

    // isEmpty ao objecto completo
    for (int i = 0; i < CTabelas.ElegProj.data_table.size(); i++) {
      String   letra = ((String[]) CTabelas.ElegProj.data_table.elementAt(i))[0];
      CHCampo_Opt    opt   = (CHCampo_Opt) getByName( prefix + "_" + letra );
      if (opt == null) continue;

      // An option is required only while its first component is visible, so hidden options pass
      // even when empty.
      if (  opt.jcomps.elementAt(0).isVisible()
         && opt.isEmpty() )
        err_list.add_msg(new CHValid_Msg( prefix+"_"+letra, "Alínea " + letra + ") - %o"));
      }

    return(err_list);
  }

}
