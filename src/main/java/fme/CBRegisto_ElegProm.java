/*
 * Backs the promoter eligibility page with one option field per row of CTabelas.ElegProm, built by
 * ElegList and named "prom_" plus the letter in the row's first column. The constructor builds the
 * list only when the page exists, and refresh lays it out from the page's ambito, shows the notes
 * as HTML and resizes the promoter panel. xmlPrint and the xmlValue/xmlEnd pair write and read the
 * same Reg layout, with the letter and the option value stored between the two callbacks. Selected
 * answers are mirrored into Doc1 fields.
 */
package fme;

class CBRegisto_ElegProm extends CBRegisto {

  static final String   prefix  = "prom";

  public String getPagina() { return "ElegProm"; }

  Frame_ElegProm PAG =  null;

  ElegList       mostra  = null;
  
  CBRegisto_ElegProm() {
    tag = "ElegProm";
    PAG = (Frame_ElegProm) fmeFrame.Paginas.getPage(getPagina());

    // Skip if no page
    if (PAG == null) return;

    started = true;

    mostra = new ElegList(this, CTabelas.ElegProm,
		    		PAG.getjPanel_Promotor(),
                           PAG.get_promotor_top(),
                           prefix,
                           Frame_ElegProm.box_left, Frame_ElegProm.box_width, Frame_ElegProm.all_width, Frame_ElegProm.one_width);
    refresh();
  }

  void refresh() {
    mostra.refresh(PAG.ambito, PAG.get_promotor_top());
    PAG.jLabel_Notas.setText("<html>"+mostra.notas+"</html>");
    PAG.set_promotor_size(mostra.height, mostra.n_notas);
  }

  public void on_update(String tag) {
    String choice = getByName(tag).v;

    // prom_a feeds doc_1011 and doc_1012, prom_c feeds doc_1013 and doc_1014, prom_b feeds
    // doc_1015 and prom_e feeds doc_1031; each copy happens only when Doc1 has started.
    if (tag.equals("prom_a") && CBData.Doc1.started) {
      CBData.Doc1.getByName("doc_1011").setStringValue(choice);
      CBData.Doc1.getByName("doc_1012").setStringValue(choice);
    }
    if (tag.equals("prom_c") && CBData.Doc1.started) {
      CBData.Doc1.getByName("doc_1013").setStringValue(choice);
      CBData.Doc1.getByName("doc_1014").setStringValue(choice);
    }
    if (tag.equals("prom_b") && CBData.Doc1.started) {
      CBData.Doc1.getByName("doc_1015").setStringValue(choice);
    }
    if (tag.equals("prom_e") && CBData.Doc1.started) {
      CBData.Doc1.getByName("doc_1031").setStringValue(choice);
    }    
  }

  public String xmlPrint() {
    String xml = "";

    for (int i = 0; i < CTabelas.ElegProm.data_table.size(); i++) {
      String   letra = ((String[]) CTabelas.ElegProm.data_table.elementAt(i))[0];
      CHCampo   fld   = getByName( prefix + "_" + letra );

      if (fld == null) continue;

      xml += "<Reg>\n";
      // The order number is i+1 over all table rows, so rows without a field leave gaps in the
      // numbering.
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
    // Strips the trailing ")" that xmlPrint appends, so "a)" becomes the field suffix "a".
    if (tag.equals("simbolo"))  reg_letra = v.substring(0, v.length() -1);
    if (tag.equals("valor"))    reg_valor = v;
  }
  public void xmlEnd(String tag) {
    // Only the end of a Reg inside ElegProm applies the stored letter and value, and only to a
    // field that exists.
    if (! tag.endsWith("ElegProm/Reg")) return;

    // Proc existing field
    CHCampo opt = getByName( prefix + "_" + reg_letra );
    if (opt != null) opt.setStringValue(reg_valor);
  }

  CHValid_Grp validar(CHValid_Grp err_list) {
    if (err_list == null)
      err_list = new CHValid_Grp(this, "Elegibilidade do Promotor");

    extract();

    // isEmpty ao objecto completo
    for (int i = 0; i < CTabelas.ElegProm.data_table.size(); i++) {
      String   letra = ((String[]) CTabelas.ElegProm.data_table.elementAt(i))[0];
      CHCampo_Opt    opt   = (CHCampo_Opt) getByName( prefix + "_" + letra );
      if (opt == null) continue;

      // Empty options are reported only when their first component is shown; the message names the
      // letter, as in "Alínea b) - %o".
      if (  opt.jcomps.elementAt(0).isVisible()
        && opt.isEmpty() )
        err_list.add_msg(new CHValid_Msg( prefix+"_"+letra, "Alínea " + letra + ") - %o"));
      }

    return(err_list);
  }
}
