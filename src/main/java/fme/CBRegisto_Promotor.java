/*
 * Binds the promoter identification page's widgets to named fields of a data block, keeps
 * dependent fields in step when one field changes, and checks the entered values. The constructor
 * looks up the page and registers each field in Campos, then filters the legal-character combo.
 * Later changes reach on_update by tag, which fills in region codes, refilters lists, sets option
 * fields and pushes values into other blocks in CBData. on_xml supplies descriptions for coded
 * combo values. The three validar methods each call extract() and then add error or warning
 * messages to a group they create when none is passed in.
 */
package fme;

import java.util.Date;

class CBRegisto_Promotor extends CBRegisto {

    public String getPagina() {
        return "IdPromotor";
    }
    /**
     * Page whose components back every field; it stays null when the page is not registered, and
     * every other method then dereferences it.
     */
    Frame_IdPromotor PAG = null;

    /**
     * When the page cannot be found the constructor returns before setting started and before
     * adding any field, so other blocks that check started skip this one.
     */
    CBRegisto_Promotor() {
        tag = "Promotor";
        PAG = (Frame_IdPromotor) fmeFrame.Paginas.getPage("IdPromotor");
        if (PAG == null) {
            return;
        }
        started = true;

        // The same two-value option array is shared by the three option fields below, and each one
        // adds its components in that order, first the "1" choice and then the "0" choice.
        String options[] = {"1", "0"};
        CHCampo_Opt pessoa_sc = new CHCampo_Opt("pessoa_sc", options, this);
        pessoa_sc.addComponent(PAG.getJCheckBox_Colectiva());
        pessoa_sc.addComponent(PAG.getJCheckBox_Singular());
        // The dummy checkbox is handed to the option field alongside the two real choices, and the
        // same is done for tem_resp and tem_cons.
        pessoa_sc.dummy = PAG.jCheckBox_PessoaClear;
        Campos.add(pessoa_sc);

        Campos.add(new CHCampo_Text("nif", PAG.getJTextField_NIF(), CFLib.VLD_NIF, this));
        Campos.add(new CHCampo_Text("nome", PAG.getJTextField_Nome(), null, this));
        Campos.add(new CHCampo_Text("morada", PAG.getJTextField_Morada(), null));
        Campos.add(new CHCampo_Text("localidade", PAG.getJTextField_Localidade(), null));
        Campos.add(new CHCampo_Text("cod_postal", PAG.getJTextField_CodPostal(), CFLib.VLD_COD_POSTAL));
        Campos.add(new CHCampo_Text("loc_postal", PAG.getJTextField_LocPostal(), null));
        Campos.add(new CHCampo_Combo("concelho", "ConcelhosF1", PAG.getJComboBox_Concelho(), this));
        Campos.add(new CHCampo_Combo("distrito", "Distritos", PAG.getJComboBox_Distrito(), this));
        Campos.add(new CHCampo_Text("nuts_ii", PAG.getJTextField_Regiao(), null));
        Campos.add(new CHCampo_Text("nuts_ii_d", PAG.getJTextField_RegiaoD(), null));
        Campos.add(new CHCampo_Text("nuts_iii", PAG.getJTextField_NutsIII(), null));
        Campos.add(new CHCampo_Text("nuts_iii_d", PAG.getJTextField_NutsIIID(), null));
        Campos.add(new CHCampo_Text("telefone", PAG.getJTextField_Telefone(), null));
        Campos.add(new CHCampo_Text("telefax", PAG.getJTextField_Telefax(), null));
        Campos.add(new CHCampo_Text("email", PAG.getJTextField_EMail(), CFLib.VLD_EMAIL));
        Campos.add(new CHCampo_Text("url", PAG.getJTextField_URL(), null));
        Campos.add(new CHCampo_Combo("carac_jur", "CaracJurF1", PAG.getJComboBox_CaracJur(), this));
        Campos.add(new CHCampo_Combo("estado_civil", "estadocivil", PAG.getJComboBox_estado_civil(), this));
        Campos.add(new CHCampo_Text("data_inicio_contorg", PAG.getJTextField_DtInicioCont(), CFLib.VLD_DATA, this));
        Campos.add(new CHCampo_Text("data_inicio_act", PAG.getJTextField_DtInicioAct(), CFLib.VLD_DATA));

        Campos.add(new CHCampo_Text("dt_const", PAG.getJTextField_DtConst(), CFLib.VLD_DATA));
        Campos.add(new CHCampo_Text("cap_social", PAG.getJTextField_CapSocial(), CFLib.VLD_VALOR));
        Campos.add(new CHCampo_Text("capital_nac", PAG.getJTextField_Nacional(), CFLib.VLD_PERC));
        Campos.add(new CHCampo_Text("capital_estr", PAG.getJTextField_Estrang(), CFLib.VLD_PERC));

        CHCampo_Opt tr = new CHCampo_Opt("tem_resp", options, this);
        tr.addComponent(PAG.getJCheckBox_Difere_Sim());
        tr.addComponent(PAG.getJCheckBox_Difere_Nao());
        tr.dummy = PAG.jCheckBox_DifereClear;
        Campos.add(tr);
        Campos.add(new CHCampo_Text("resp_nome", PAG.getJTextField_RespNome(), null));
        Campos.add(new CHCampo_Text("resp_funcao", PAG.getJTextField_RespFunc(), null));
        Campos.add(new CHCampo_Text("resp_telefone", PAG.getJTextField_RespMovel(), null, this));
        Campos.add(new CHCampo_Text("resp_email", PAG.getJTextField_RespEMail(), CFLib.VLD_EMAIL, this));
        
        CHCampo_Opt tc = new CHCampo_Opt("tem_cons", options, this);
        tc.addComponent(PAG.getJCheckBox_Consult_Sim());
        tc.addComponent(PAG.getJCheckBox_Consult_Nao());
        tc.dummy = PAG.jCheckBox_ConsultClear;
        Campos.add(tc);
        Campos.add(new CHCampo_Text("consultor_nif", PAG.getJTextField_ConsNIF(), CFLib.VLD_NIF));
        Campos.add(new CHCampo_Text("consultor_nome", PAG.getJTextField_ConsNome(), null));
        Campos.add(new CHCampo_Text("consultor_morada", PAG.getJTextField_ConsMorada(), null));
        Campos.add(new CHCampo_Text("consultor_cod_postal", PAG.getJTextField_ConsCodPostal(), CFLib.VLD_COD_POSTAL));
        Campos.add(new CHCampo_Text("consultor_loc_postal", PAG.getJTextField_ConsLocPostal(), null));
        Campos.add(new CHCampo_Text("consultor_contacto", PAG.getJTextField_ConsContacto(), null));
        Campos.add(new CHCampo_Text("consultor_telefone", PAG.getJTextField_ConsTelefone(), null));
        Campos.add(new CHCampo_Text("consultor_email", PAG.getJTextField_ConsEmail(), CFLib.VLD_EMAIL));

        // Runs after all fields exist because it reads carac_jur through getByName.
        _filter_populate_carac_jur(PAG.getJComboBox_CaracJur());
    }

    /**
     * The current value is read before the table is refiltered so that it can be passed to the
     * repopulation, letting the combo be rebuilt from the filtered rows together with the previous
     * selection.
     */
    void _filter_populate_carac_jur(SteppedComboBox cboFiltered) {
        String carac_jur = getByName("carac_jur").v;
        // filtra a Caracterização Jurídica pelo âmbito da página
        CTabelas.CaracJurF1.set_found(3, PAG.ambito);

        CTabelas.CaracJurF1._populateComboBox(cboFiltered, carac_jur);

    }

    void on_update(String tag) {
        // The page switches between individual and collective layout, and the same switch is
        // copied to the Agricultor page only when that block has started, since its PAG may not
        // exist otherwise.
        if (tag.equals("pessoa_sc")) {
            PAG.set_individual(PAG.getJCheckBox_Singular().isSelected());
            if(CBData.Agricultor.started) {
                CBData.Agricultor.PAG.set_individual(PAG.getJCheckBox_Singular().isSelected());
            }
        }

        if (tag.equals("concelho")) {
            String concelho = getByName("concelho").getStringValue();
            if(concelho.length() > 0) {
                // Both NUTS codes come from the concelho table keyed on column 0, read from
                // columns 5 and 2, and their descriptions are then looked up in the NUTS tables.
                String nuts_ii = CTabelas.Concelhos.lookup(0, concelho, 5);
                String nuts_iii = CTabelas.Concelhos.lookup(0, concelho, 2);
                // The distrito code is taken as the first two characters of the concelho code, so
                // concelho "1106" sets distrito to "11".
                getByName("distrito").setStringValue(concelho.substring(0, 2));
                getByName("nuts_ii").setStringValue(nuts_ii);
                getByName("nuts_ii_d").setStringValue(CTabelas.NUTS_II.getDesign(nuts_ii));
                getByName("nuts_iii").setStringValue(nuts_iii);
                getByName("nuts_iii_d").setStringValue(CTabelas.NUTS_III.getDesign(nuts_iii));
            } else {
                getByName("nuts_iii_d").setStringValue("");
                getByName("nuts_iii").setStringValue("");
                getByName("nuts_ii_d").setStringValue("");
                getByName("nuts_ii").setStringValue("");
            }

        }

        if (tag.equals("distrito")) {
            String distrito = getByName("distrito").getStringValue();
            String concelho = getByName("concelho").getStringValue();
            // With no distrito the concelho list is unfiltered and repopulated in full.
            if (distrito.length() == 0) {
                CTabelas.ConcelhosF1.clear_filter();
                CTabelas.ConcelhosF1._populateComboBox(PAG.getJComboBox_Concelho());
            } else {
                // The list is refiltered on column 3 only when the chosen concelho does not start
                // with the new distrito. A distrito that was just set from a concelho therefore
                // leaves the concelho list and its selection alone.
                if (concelho.length() == 0 || !distrito.equals(concelho.substring(0, 2))) {
                    CTabelas.ConcelhosF1.set_filter(3, distrito);
                    CTabelas.ConcelhosF1._populateComboBox(PAG.getJComboBox_Concelho());
                }
            }
        }
        
        if (tag.equals("carac_jur")) {
            // Column 2 of the legal-character row decides pessoa_sc: "C" gives "1", "I" gives "0",
            // and no match gives empty. Any other value leaves pessoa_sc unchanged.
            String pessoa = CTabelas.CaracJur.lookup(0, getByName(tag).v, 2);
            if (pessoa.equals("C")) {
                getByName("pessoa_sc").setStringValue("1");
            } else if (pessoa.equals("I")) {
                getByName("pessoa_sc").setStringValue("0");
            } else if (pessoa.equals("")) {
                getByName("pessoa_sc").setStringValue("");
            }

            // Marital status applies only to code "117". For any other code it is cleared and its
            // combo is disabled, which matches the conditional check in validar.
            if (!getByName("carac_jur").getStringValue().equals("117")) {
                getByName("estado_civil").clear();
            }

            PAG.getJComboBox_estado_civil().setEnabled(getByName("carac_jur").getStringValue().equals("117"));
        }

        if (tag.equals("data_inicio_contorg")) {
            String inicAno = CBData.DadosGerais.getByName("ano_cand").v + "-01-01";
            CFType_Data.parse_date(inicAno);
            CFType_Data.parse_date(getByName("data_inicio_contorg").v);
        }

        // doc_1021 in the Doc1 block becomes "1" only when a start date is entered and it falls
        // strictly before the fixed cut-off date. An empty field or a date on or after the cut-off
        // gives "0".
        if (tag.equals("data_inicio_contorg")) {
            String doc_1021 = "0";
            Date dtInicio = null;
            if (!getByName("data_inicio_contorg").v.equals("")) {
                dtInicio = CFType_Data.parse_date(getByName("data_inicio_contorg").v);
            }
            Date dt31122007 = CFType_Data.parse_date("2007-12-31");

            if (dtInicio == null || !dtInicio.before(dt31122007)) {
                doc_1021 = "0";
            } else {
                doc_1021 = "1";
            }
            CBData.Doc1.getByName("doc_1021").setStringValue(doc_1021);
        }

        // When the Grupo block has started, the promoter name is appended to the header label of
        // each loaded page. For example, nome "Alfa" gives each label its base text plus "   [
        // Alfa ]", and an empty name restores the plain base text.
        if (tag.equals("nome")) {
            if (CBData.Grupo.started) {
                String nome = getByName("nome").v;
                if (nome.length() > 0) {
                    nome = "   [ " + nome + " ]";
                }
                for (int i = 0; i < fmeFrame.Load.size(); i++) {
                    fmePagina pagina = (fmePagina) fmeFrame.Load.elementAt(i);
                    DefaultFrame df = pagina.frame;
                    if (df.jLabel_PAG != null) {
                        df.jLabel_PAG.setText(df.get_text() + nome);
                    }
                }
                // Returns straight away, though no later branch would run for this tag anyway.
                return;
            }
        }
    }

    /**
     * Only the four coded combos get a description from their full tables (for concelho this is
     * Concelhos, not the filtered ConcelhosF1), and every other tag yields an empty string.
     */
    String on_xml(String tag) {
        if (tag.equals("concelho")) {
            return on_xml_d(tag, CTabelas.Concelhos);
        } else if (tag.equals("distrito")) {
            return on_xml_d(tag, CTabelas.Distritos);
        } else if (tag.equals("carac_jur")) {
            return on_xml_d(tag, CTabelas.CaracJur);
        } else if (tag.equals("estado_civil")) {
            return on_xml_d(tag, CTabelas.estadocivil);
        }
        return "";
    }

    /**
     * extract() is called first so that the checks read the values currently shown on the page and
     * not stale field values.
     */
    CHValid_Grp validar(CHValid_Grp err_list) {
        if (err_list == null) {
            err_list = new CHValid_Grp(this, "Identificação do Promotor");
        }
        extract();

        if (getByName("nif").isEmpty()) err_list.add_msg(new CHValid_Msg("nif", "Nº de Identificação Fiscal - %o"));
        if (getByName("nome").isEmpty()) err_list.add_msg(new CHValid_Msg("nome", "Nome ou Designação Social - %o"));
        if (getByName("morada").isEmpty()) err_list.add_msg(new CHValid_Msg("morada", "Morada (Sede Social) - %o"));
        if (getByName("localidade").isEmpty()) err_list.add_msg(new CHValid_Msg("localidade", "Localidade - %o"));
        if (getByName("cod_postal").isEmpty()) err_list.add_msg(new CHValid_Msg("cod_postal", "Código Postal - %o"));
        if (getByName("loc_postal").isEmpty()) err_list.add_msg(new CHValid_Msg("loc_postal", "Código Postal (localidade) - %o"));
        if (getByName("distrito").isEmpty()) err_list.add_msg(new CHValid_Msg("distrito", "Distrito - %o"));
        if (getByName("concelho").isEmpty()) err_list.add_msg(new CHValid_Msg("concelho", "Concelho - %o"));
        if (getByName("telefone").isEmpty()) err_list.add_msg(new CHValid_Msg("telefone", "Telefone - %o"));
        if (getByName("email").isEmpty()) err_list.add_msg(new CHValid_Msg("email", "E-mail - %o"));
        if (getByName("carac_jur").isEmpty()) err_list.add_msg(new CHValid_Msg("carac_jur", "Caracterização Jurídica - %o"));
        // Estado civil obrigatório quando a Caracterização Jurídica é 117
        if ((getByName("carac_jur").getStringValue()).equals("117")) {
            if (getByName("estado_civil").isEmpty()) err_list.add_msg(new CHValid_Msg("estado_civil", "Estado civil - %o"));
        }
        // Validar Capital Social
        if (getByName("cap_social").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("cap_social", "Capital Social - %o"));
        } else {
            // A capital below 5000 after rounding is reported as a warning ('W'), not as an error.
            double capital = _lib.to_double(getByName("cap_social").v);
            if (_lib.round(capital) < 5000) {
                err_list.add_msg(new CHValid_Msg("cap_social", 'W', "Capital Social inferior a 5.000 € ?"));
            }
        // Validar a soma do Capital Nacional com Estrangeiro que tem de ser igual a 100%
            double nac = 0;
            double estr = 0;
            if(!getByName("capital_nac").isEmpty())
                nac = Double.valueOf(getByName("capital_nac").v);
            if(!getByName("capital_estr").isEmpty())
                estr = Double.valueOf(getByName("capital_estr").v);

            if((nac + estr) != 100){
                err_list.add_msg(new CHValid_Msg("capital_nac", "A soma do Capital Nacional com o Estrangeiro difere de 100%"));
            }
        }



        // "dt_const", "Data de Constituição"
        if (getByName("dt_const").isEmpty()) err_list.add_msg(new CHValid_Msg("dt_const", "Data de Constituição - %o"));
        // "data_inicio_act", "Data de Início de Actividade"
        if (getByName("data_inicio_act").isEmpty()) err_list.add_msg(new CHValid_Msg("data_inicio_act", "Data de Início de Actividade - %o"));
        // "data_inicio_contorg", "Data de Início da Contabilidade Organizada"
        if (getByName("data_inicio_contorg").isEmpty()) err_list.add_msg(new CHValid_Msg("data_inicio_contorg", "Data de Início da Contabilidade Organizada - %o"));


        // Avisar quando as datas são posteriores a hoje
        Date today = new Date();
        // The three dates are parsed even when empty, and a date is compared with today only when
        // parsing returns a non-null value. Future dates produce warnings only.
        Date dt_const = CFType_Data.parse_date(this.getByName("dt_const").v);
        Date dt_act = CFType_Data.parse_date(this.getByName("data_inicio_act").v);
        Date dt_contab = CFType_Data.parse_date(this.getByName("data_inicio_contorg").v);

        if (dt_const != null && dt_const.after(today))
            err_list.add_msg(new CHValid_Msg("dt_const", 'W', "Data de constituição posterior a hoje"));
        if (dt_act != null && dt_act.after(today))
            err_list.add_msg(new CHValid_Msg("data_inicio_act", 'W', "Data de início de actividade posterior a hoje"));
        if (dt_contab != null && dt_contab.after(today))
            err_list.add_msg(new CHValid_Msg("data_inicio_contorg", 'W', "Data de início de contabilidade organizada é posterior a hoje"));


        return err_list;
    }

    /**
     * Checks only that name and function are filled in. It does not look at tem_resp, so the
     * caller decides when this group applies.
     */
    CHValid_Grp validarResp(CHValid_Grp err_list) {
        if (err_list == null) {
            err_list = new CHValid_Grp(this, "Responsável pela Operação");
        }
        extract();

        if (getByName("resp_nome").isEmpty()) err_list.add_msg(new CHValid_Msg("resp_nome", "Nome do Responsável pela Operação - %o"));
        if (getByName("resp_funcao").isEmpty()) err_list.add_msg(new CHValid_Msg("resp_funcao", "Função do Responsável pela Operação - %o"));
        return err_list;
    }

    /**
     * Requires only that a consultant yes/no choice has been made. None of the consultant detail
     * fields are checked here.
     */
    CHValid_Grp validarCons(CHValid_Grp err_list) {
        if (err_list == null) {
            err_list = new CHValid_Grp(this, "Entidade Consultora responsável pela elaboração do pedido de apoio");
        }
        extract();

        if (getByName("tem_cons").isEmpty()) err_list.add_msg(new CHValid_Msg("tem_cons", "Entidade Consultora - %o"));
        return err_list;
    }
}
