/*
 * Free-text page of the operation's description: the text page of Frame_Texto1B_1, whose text area
 * (getJTextArea_Txt) CBRegisto_DescInd (ids txt_proj_*)
 * or CBRegisto_DescExp (ids proj_exp_*) binds as the field named by the page id. One class serves
 * the six ids: the id is set by fmeMain.reconfig before set_params, which puts the title of that
 * id. Validation, clearing and printing act on this page's own text only; DescExp has no checks.
 */
package fme;

import java.util.HashMap;

public class Frame_Texto1B_2 extends Frame_Texto1B_1 {

  private static final long serialVersionUID = 1L;

  public void set_params(HashMap params) {
    super.set_params(params);
    // O título depende do texto que a página mostra (o id já foi posto por fmeMain.reconfig)
    if (id.equals("txt_proj_objectivos") || id.equals("proj_exp_objectivos"))
      jLabel_PAG.setText("   DESCRIÇÃO E OBJECTIVOS");
    else if (id.equals("txt_proj_fundamentacao"))
      jLabel_PAG.setText("   FUNDAMENTAÇÃO E IMPACTO DA OPERAÇÃO NA ACTIVIDADE DA EMPRESA");
    else if (id.equals("proj_exp_fundamentacao"))
      jLabel_PAG.setText("   FUNDAMENTAÇÃO E IMPACTO DA OPERAÇÃO NA ACTIVIDADE DA EXPLORAÇÃO");
    else if (id.equals("txt_proj_fund_exist") || id.equals("proj_exp_fund_exist"))
      // "Fundamentação da existência de mercado ..." inteiro não cabe nos 640 px do título
      jLabel_PAG.setText("   EXISTÊNCIA DE MERCADO PARA OS PRODUTOS A DESENVOLVER/CRIAR");
    this.titulo=jLabel_PAG.getText();
  }

  public void clear_page() {
    // Só o texto desta página: o registo guarda também os das outras duas
    if (id.startsWith("proj_exp_"))
      CBData.DescExp.getByName(id).clear();
    else
      CBData.DescInd.getByName(id).clear();
  }

  public CHValid_Grp validar_pg() {
    CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(id));
    // DescExp (proj_exp_*) não tem validação própria
    if (id.equals("txt_proj_objectivos"))
      grp.add_grp(CBData.DescInd.validar(null));
    else if (id.equals("txt_proj_fundamentacao"))
      grp.add_grp(CBData.DescInd.validar2(null));
    else if (id.equals("txt_proj_fund_exist"))
      grp.add_grp(CBData.DescInd.validar3(null));
    return grp;
  }

}
