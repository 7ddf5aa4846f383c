/*
 * Holds the Params page record, which defines no fields and reports no validation messages. Each
 * mount_config method sets CBData.medida from ext and calls fmeMain.reconfig with its own
 * cfg-param file and the matching cfg entry.
 */
package fme;

class CBRegisto_Params extends CBRegisto {

  public String getPagina() { return "Params"; }

  Frame_Params   PAG = null;

  CBRegisto_Params () {
    tag = "Params";
    PAG = (Frame_Params) fmeFrame.Paginas.getPage(getPagina());

    // Skip if no page
    if (PAG == null) return;

    started = true;
  }

  void on_update(String tag) {
  }

  void mount_config_1() {

    String[] cfg = { null, "fme-agroexp.xml", "fme-agroind.xml", "fme-default.xml" };
    String[] ext = { "", "11e", "11a", "11c" };

    int  i = 0;

    // With i at 0 the first entry of both arrays is taken, so reconfig receives null as its second
    // argument.
    CBData.medida = ext[i];
    fmeMain.reconfig("cfg-param1.xml", cfg[i]);
  }

  void mount_config_2() {
    String[] cfg = { null, "fme-agroexp.xml", "fme-entgest.xml", null };
    String[] ext = { "", "11e", "11g", "" };

    int    i = 0;

    CBData.medida = ext[i];
    fmeMain.reconfig("cfg-param2.xml", cfg[i]);
  }

  void mount_config_3() {
    String[] cfg = { null, "fme-jovem.xml",  null, "fme-jovemexp.xml" };
    String[] ext = { "", "11j",  "", "11x" };

    int    i = 0;

    CBData.medida = ext[i];
    fmeMain.reconfig("cfg-param3.xml", cfg[i]);
  }

  
  /**
   * Returns the list unchanged, so a null argument stays null.
   */
  CHValid_Grp validar(CHValid_Grp err_list) {
    return(err_list);
  }

}
