/*
 * The data of the form: one static member per record and table, created after the pages
 * (a member whose page is not in the configuration exists with started == false), the form-wide
 * values, and saving the form to a file and opening it again.
 */
package fme;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Files;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

class CBData {
    static String server = "";
    static String medida = "";
    static String extensao = "";
    static String aviso = "";
    static String isolada = "";

    /**
     * Number of yearly periods between the candidacy year and the cruise year of the industry
     * operation, set by on_update_proj_ind as anoC minus anoB (so 0 to 9); getQuantValInd sizes
     * its result as varInd + 2 periods, pre-operation and cruise included. The 9 matches an unset
     * cruise year (anoB + 9).
     */
    static int varInd = 9;
    /**
     * The same distance for the agricultural operation, set by on_update_proj_agr.
     */
    static int varAgr = 9;

    /**
     * Each record member is null before criar and after limpar, and a non-null member must still
     * be checked through started before its fields or rows are used.
     */
    static CBRegisto_Params Params = null;
    static CBRegisto_DadosGerais DadosGerais = null;
    static CBRegisto_Promotor Promotor = null;
    static CBTabela_PromCae PromCae = null;
    static CBTabela_Socios Socios = null;
    static CBTabela_Part Part = null;
    static CBRegisto_ParamProj ParamProj = null;
    static CBRegisto_AutoFin AutoFin = null;
    static CBTabela_Balanco Balanco = null;
    static CBRegisto_ProjInd ProjInd = null;
    static CBTabela_ProjCae ProjCae = null;
    static CBTabela_QInv QInv = null;
    static CBRegisto_ElegNorm ElegNorm = null;
    static CBTabela_PTrabalho PTrabalho = null;
    static CBTabela_CInstaladas CInstaladas = null;
    static CBTabela_Formacao Formacao = null;
    static CBTabela_Vendas Vendas = null;
    static CBTabela_VendasProd VendasProd = null;
    static CBTabela_PrestServ PrestServ = null;
    static CBTabela_CMPC CMPC = null;
    static CBTabela_Variacoes_1 Variacoes_1 = null;
    static CBTabela_Variacoes_2 Variacoes_2 = null;
    static CBTabela_FinancInd FinancInd = null;
    static CBTabela_DR DR = null;
    static CBTabela_DR_Ind DR_Ind = null;
    static CBTabela_ComAgro ComAgro = null;
    static CBTabela_RentAgr RentAgr = null;
    static CBTabela_FinancAgr FinancAgr = null;
    static CBTabela_DR_Agr DR_Agr = null;
    static CBRegisto_Doc1 Doc1 = null;
    static CBRegisto_Doc2 Doc2 = null;
    static CBRegisto_Doc3 Doc3 = null;
    static CBRegisto_DescProm DescProm = null;
    static CBRegisto_DescInd DescInd = null;
    static CBRegisto_DescExp DescExp = null;
    static CBRegisto_ElegProm ElegProm = null;
    static CBRegisto_ElegProj ElegProj = null;
    static CBRegisto_Agricultor Agricultor = null;
    static CBRegisto_Grupo Grupo = null;
    static CBTabela_LocalInd LocalInd = null;
    static CBTabela_LocalAgr LocalAgr = null;
    static CBRegisto_ProjAgr ProjAgr = null;
    static CBTabela_QInvAgr QInvAgr = null;
    // tabelas sem página neste programa: nunca começam
    static CBTabela_Parcelas Parcelas = null;
    static CBTabela_Animais Animais = null;
    static CBTabela_ProdAgr ProdAgr = null;
    static CBTabela_RestoAgr RestoAgr = null;
    static CBTabela_VendasAgr VendasAgr = null;
    static CBTabela_SubsidAgr SubsidAgr = null;
    static CBTabela_CustosAgr CustosAgr = null;

    // antes de criar as páginas de uma nova configuração
    static void limpar() {
        // Setting FinancAgr to null also makes on_update_proj_ind and on_update_proj_agr return at
        // once until criar has created it again.
        Params = null;
        DadosGerais = null;
        Promotor = null;
        PromCae = null;
        Socios = null;
        Part = null;
        ParamProj = null;
        AutoFin = null;
        Balanco = null;
        ProjInd = null;
        ProjCae = null;
        LocalInd = null;
        QInv = null;
        ElegNorm = null;
        PTrabalho = null;
        ProjAgr = null;
        LocalAgr = null;
        QInvAgr = null;
        CInstaladas = null;
        Formacao = null;
        Vendas = null;
        VendasProd = null;
        PrestServ = null;
        CMPC = null;
        Variacoes_1 = null;
        Variacoes_2 = null;
        FinancInd = null;
        DR = null;
        DR_Ind = null;
        ComAgro = null;
        RentAgr = null;
        FinancAgr = null;
        DR_Agr = null;
        Doc1 = null;
        Doc2 = null;
        Doc3 = null;
        DescProm = null;
        DescInd = null;
        DescExp = null;
        ElegProm = null;
        ElegProj = null;
    }

    // depois das páginas: os registos e as tabelas
    static void criar() {
        // Agricultor and Grupo are created before Promotor because CBRegisto_Promotor reads them;
        // the page-less tables that follow always end with started false.
        Agricultor = new CBRegisto_Agricultor();
        Grupo = new CBRegisto_Grupo();
        Parcelas = new CBTabela_Parcelas();
        Animais = new CBTabela_Animais();
        ProdAgr = new CBTabela_ProdAgr();
        RestoAgr = new CBTabela_RestoAgr();
        VendasAgr = new CBTabela_VendasAgr();
        SubsidAgr = new CBTabela_SubsidAgr();
        CustosAgr = new CBTabela_CustosAgr();
        Params = new CBRegisto_Params();
        Doc1 = new CBRegisto_Doc1();
        Doc2 = new CBRegisto_Doc2();
        Doc3 = new CBRegisto_Doc3();
        DadosGerais = new CBRegisto_DadosGerais();
        Promotor = new CBRegisto_Promotor();
        PromCae = new CBTabela_PromCae();
        Socios = new CBTabela_Socios();
        Part = new CBTabela_Part();
        ParamProj = new CBRegisto_ParamProj();
        AutoFin = new CBRegisto_AutoFin();
        Balanco = new CBTabela_Balanco();
        ProjInd = new CBRegisto_ProjInd();
        ProjCae = new CBTabela_ProjCae();
        QInv = new CBTabela_QInv();
        LocalInd = new CBTabela_LocalInd();
        ProjAgr = new CBRegisto_ProjAgr();
        QInvAgr = new CBTabela_QInvAgr();
        LocalAgr = new CBTabela_LocalAgr();
        PTrabalho = new CBTabela_PTrabalho();
        CInstaladas = new CBTabela_CInstaladas();
        Formacao = new CBTabela_Formacao();
        Vendas = new CBTabela_Vendas();
        Variacoes_1 = new CBTabela_Variacoes_1();
        Variacoes_2 = new CBTabela_Variacoes_2();
        VendasProd = new CBTabela_VendasProd();
        PrestServ = new CBTabela_PrestServ();
        CMPC = new CBTabela_CMPC();
        DR = new CBTabela_DR();
        DR_Ind = new CBTabela_DR_Ind();
        FinancInd = new CBTabela_FinancInd();
        ComAgro = new CBTabela_ComAgro();
        RentAgr = new CBTabela_RentAgr();
        DR_Agr = new CBTabela_DR_Agr();
        FinancAgr = new CBTabela_FinancAgr();
        DescProm = new CBRegisto_DescProm();
        DescInd = new CBRegisto_DescInd();
        DescExp = new CBRegisto_DescExp();
        ElegProm = new CBRegisto_ElegProm();
        ElegProj = new CBRegisto_ElegProj();
        ElegNorm = new CBRegisto_ElegNorm();
        // init runs only on a started DadosGerais, after every member exists, so it can reach the
        // other records.
        if (DadosGerais.started) DadosGerais.init();
        // Called last: FinancAgr now exists, so the column years of every table are set once from
        // the values just loaded or defaulted.
        on_update_proj_ind();
    }

    // todos os registos e tabelas, pela ordem do ficheiro
    static CBRegisto[] todos() {
        // gravar writes the started members in this order, and abrir matches second-level tags
        // only against this array, so Agricultor, Grupo and the page-less tables are neither
        // written nor read.
        return new CBRegisto[] { Params, DadosGerais, Promotor, PromCae, Socios, Part, ParamProj, AutoFin,
                Balanco, DR, DescProm, DescInd, DescExp, ProjInd, ProjCae, LocalInd, QInv,
                PTrabalho, CInstaladas, Formacao, Vendas, ProjAgr, LocalAgr, QInvAgr,
                Variacoes_1, Variacoes_2, VendasProd, PrestServ, CMPC, DR_Ind, FinancInd,
                ComAgro, RentAgr, DR_Agr, FinancAgr,
                ElegProm, ElegProj, ElegNorm, Doc1, Doc2, Doc3 };
    }

    // ano de candidatura, balanço intercalar ou datas da operação mudaram
    // os anos das colunas: o de candidatura (anoB), o cruzeiro (anoC, até anoB+9) e os do investimento;
    // depois cada tabela refaz as suas contas, como numa edição
    static void on_update_proj_ind() {
        if (FinancAgr == null) return; // ainda a criar os registos
        // Example: with ano_cand empty the year falls back to CFLib.VLD_ANO_CAND.ano_inicial.
        int anoB = ano_cand();
        // The interim-balance flag counts only when AutoFin has a page and its field is exactly
        // "1".
        boolean inter = AutoFin.started && AutoFin.getByName("bal_intercalar").v.equals("1");
        if (Balanco.started) {
            Balanco.on_update_limites(anoB, inter);
            Balanco.on_updateBal(inter);
        }
        // Without an industry page DR still gets its years, with the cruise year taken from
        // ProjAgr; if that is also unstarted, ano gives the default and the cruise year is anoB +
        // 9.
        if (!ProjInd.started) {
            on_update_dr(anoB, inter, anoC(anoB, ProjAgr));
            return;
        }
        // Example: anoB 2024 and ano_cruz 2030 give anoC 2030 and varInd 6.
        int anoC = anoC(anoB, ProjInd);
        varInd = anoC - anoB;
        on_update_dr(anoB, inter, anoC);
        Variacoes_1.on_update_limites(anoB, anoC);
        Variacoes_2.on_update_limites(anoB, anoC);
        VendasProd.on_update_limites(anoB, anoC);
        PrestServ.on_update_limites(anoB, anoC);
        CMPC.on_update_limites(anoB, anoC);
        DR_Ind.on_update_limites(anoB, anoC);
        // The financing columns run from the start year to the end year, clamped to at most five
        // years after the start. Example: data_inicio 2025 with data_fim empty gives 2025 to 2030,
        // and data_fim 2023 gives 2025 to 2025.
        int anoI = ano(ProjInd, "data_inicio", anoB);
        FinancInd.on_update_limites(anoI, Math.min(Math.max(ano(ProjInd, "data_fim", anoI + 5), anoI), anoI + 5));
        // Recalculation comes only after every table has its new limits, so a table that reads
        // another sees the new years; each on_update_anos returns at once for an unstarted table.
        CBTabela[] t = { Variacoes_1, Variacoes_2, VendasProd, PrestServ, CMPC, DR_Ind, FinancInd };
        for (int i = 0; i < t.length; i++) t[i].on_update_anos();
    }

    static void on_update_proj_agr() {
        // Nothing happens while the records are still being created or when there is no
        // agricultural page.
        if (FinancAgr == null || !ProjAgr.started) return;
        // Refreshes DR and the industry tables first, since they share the candidacy year.
        on_update_proj_ind();
        int anoB = ano_cand();
        int anoC = anoC(anoB, ProjAgr);
        // As with varInd: anoB 2024 and no cruise year give anoC 2033 and varAgr 9.
        varAgr = anoC - anoB;
        RentAgr.on_update_limites(anoB, anoC);
        DR_Agr.on_update_limites(anoB, anoC);
        int anoI = ano(ProjAgr, "data_inicio", anoB);
        FinancAgr.on_update_limites(anoI, Math.min(Math.max(ano(ProjAgr, "data_fim", anoI + 5), anoI), anoI + 5));
        RentAgr.on_update_anos();
        DR_Agr.on_update_anos();
        FinancAgr.on_update_anos();
    }

    private static void on_update_dr(int anoB, boolean inter, int anoC) {
        // DR only gets new limits when started, while on_update_anos is reached either way and
        // itself returns for an unstarted table.
        if (DR.started) DR.on_update_limites(anoB, inter, anoC);
        DR.on_update_anos();
    }

    // o ano cruzeiro da operação, entre anoB e anoB+9 (anoB+9 enquanto não for indicado)
    private static int anoC(int anoB, CBRegisto proj) {
        // Clamps the stated cruise year into anoB..anoB+9. Example with anoB 2024: 2040 becomes
        // 2033, 2020 becomes 2024, and empty gives 2033.
        return Math.min(Math.max(ano(proj, "ano_cruz", anoB + 9), anoB), anoB + 9);
    }

    // o ano de um campo da operação (ano ou data), ou def quando vazio
    private static int ano(CBRegisto proj, String campo, int def) {
        // An unstarted record counts as an empty field, so the caller's default is used.
        String v = proj.started ? proj.getByName(campo).v : "";
        // Only the first four characters are parsed, so a plain year and a value beginning with
        // the year both work; a shorter value gives def.
        return v.length() >= 4 ? Integer.parseInt(v.substring(0, 4)) : def;
    }

    // documentos do financiamento (Doc2): empréstimos bancários, suprimentos e locação financeira
    static void set_findoc() {
        // Doc2 has nothing to set without its page.
        if (!Doc2.started) return;
        // The industry financing table is used when its page exists, otherwise the agricultural
        // one.
        CBTabela f = FinancInd.started ? FinancInd : FinancAgr;
        String[][] docs = { { "21", "doc_2021" }, { "23", "doc_2022" }, { "24", "doc_2023" } };
        // For each account code in the first column of docs, each row with that conta sets the
        // paired Doc2 field to "1" when its total is above zero, else "0"; when several rows share
        // a code, the last one decides, and a code with no row leaves its field unchanged.
        for (int d = 0; d < docs.length; d++)
            for (int i = 0; i < f.dados.size(); i++)
                if (f.getColValue("conta", i).equals(docs[d][0]))
                    Doc2.getByName(docs[d][1]).setStringValue(_lib.to_double(f.getColValue("total", i)) > 0 ? "1" : "0");
    }

    // os totais do quadro de investimentos na caracterização da operação
    static void calc_dados_proj_ind() {
        if (!ProjInd.started) return;
        // Both fields are overwritten with the column sums of QInv, where an empty cell adds 0
        // through _lib.to_double.
        ProjInd.getByName("investimento").setStringValue(_lib.to_string(QInv.getSum("montante")));
        ProjInd.getByName("elegivel").setStringValue(_lib.to_string(QInv.getSum("elegivel")));
    }

    static void calc_dados_proj_agr() {
        if (!ProjAgr.started) return;
        ProjAgr.getByName("investimento").setStringValue(_lib.to_string(QInvAgr.getSum("montante")));
        ProjAgr.getByName("elegivel").setStringValue(_lib.to_string(QInvAgr.getSum("elegivel")));
    }

    // cartografia GEO da linha escolhida: o ficheiro que o utilizador indicar fica na pasta do formulário
    static void on_set_geo(CBTabela t) {
        // Without a selected row nothing is asked.
        int row = t.handler.j.getSelectedRow();
        if (row < 0) return;
        JFileChooser fc = new JFileChooser(fmeMain.entrada);
        fc.setDialogTitle("Cartografia [GEO]");
        if (fc.showOpenDialog(fmeFrame.janela) != JFileChooser.APPROVE_OPTION) return;
        File origem = fc.getSelectedFile();
        // Files are kept under GEO in the folder of the form file, and the row stores that
        // relative path.
        File pasta = new File(fmeMain.entrada, "GEO");
        String nome = origem.getName();
        // An existing name gets a counter prefix. Example: when a.kml is taken, 1_a.kml is tried,
        // then 2_a.kml, and so on until a free name is found.
        for (int i = 1; new File(pasta, nome).exists(); i++) nome = i + "_" + origem.getName();
        try {
            pasta.mkdirs();
            // If the copy fails, the error is shown and the row keeps its previous file and
            // values.
            Files.copy(origem.toPath(), new File(pasta, nome).toPath());
        } catch (Exception e) {
            JOptionPane.showMessageDialog(fmeFrame.janela, "Erro ao guardar a cartografia: " + e.getMessage(),
                    "Erro", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // The previous file of the row is deleted only after the new copy has succeeded, and its
        // path is resolved against fmeMain.entrada.
        String antigo = t.getColValue("geo_dir", row);
        if (antigo.length() > 0) fmeMain.delete(fmeMain.entrada + File.separator + antigo);
        t.setColValue("geo_dir", row, "GEO" + File.separator + nome);
        t.setColValue("geo", row, "1");
    }

    // apaga os ficheiros GEO de todas as linhas
    static void clear_geo(CBTabela t) {
        // Only the files are deleted; the geo_dir and geo cells keep their values.
        for (int i = 0; i < t.dados.size(); i++) {
            String geo_dir = t.getColValue("geo_dir", i);
            if (geo_dir.length() > 0) fmeMain.delete(fmeMain.entrada + File.separator + geo_dir);
        }
    }

    // o ano de candidatura, ou o primeiro permitido enquanto não for indicado
    static int ano_cand() {
        // An unstarted DadosGerais counts as no year given.
        String v = DadosGerais.started ? DadosGerais.getByName("ano_cand").v : "";
        // Only a value of exactly four characters is parsed; any other length falls back to the
        // first allowed year.
        return v.length() == 4 ? Integer.parseInt(v) : CFLib.VLD_ANO_CAND.ano_inicial;
    }

    //------------------------------------------------------------------------------
    static void gravar(File f) throws Exception {
        // The writer is closed in the finally block even when a write fails; in that case entrada
        // is left unchanged.
        Writer w = new OutputStreamWriter(new FileOutputStream(f), "UTF-8");
        try {
            w.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
            // The root carries the configured form name, empty when none is set, and abrir passes
            // it back to reconfig.
            w.write("<fme form=\"" + _lib.xml_escape(fmeMain.formCfg == null ? "" : fmeMain.formCfg) + "\">\n");
            CBRegisto[] t = todos();
            // Only records with a page are written, each wrapped in its tag around xmlPrint.
            for (int i = 0; i < t.length; i++)
                if (t[i].started) w.write("<" + t[i].tag + ">\n" + t[i].xmlPrint() + "</" + t[i].tag + ">\n");
            w.write("</fme>\n");
        } finally {
            w.close();
        }
        // The folder of the saved file becomes the base for the relative GEO paths.
        fmeMain.entrada = f.getAbsoluteFile().getParent();
    }

    // abre um ficheiro: reconfigura para o formulário que ele nomeia, depois lê cada registo
    static void abrir(File f) throws Exception {
        // Set before parsing so that GEO paths read from the file resolve against its folder.
        fmeMain.entrada = f.getAbsoluteFile().getParent();
        SAXParserFactory.newInstance().newSAXParser().parse(f, new DefaultHandler() {
            // Slash-joined names of the open elements, e.g. fme/Params/ano_cand.
            String path = "";
            // The record matched at the last second-level element, or null when no started record
            // has that tag, in which case its whole subtree is skipped.
            CBRegisto reg = null;
            // Depth of the current element: 1 for the root, 2 for a record, deeper for fields and
            // rows.
            int nivel = 0;
            // True from an element's start until any end tag, so only elements without children
            // pass their text to xmlValue; a table's Reg ends with it false.
            boolean folha = false;
            // Cleared at each start and end, so it holds only the text of the innermost element.
            StringBuilder txt = new StringBuilder();

            public void startElement(String uri, String local, String qName, Attributes a) {
                nivel++;
                path = nivel == 1 ? qName : path + "/" + qName;
                if (nivel == 1) {
                    String form = a.getValue("form");
                    // The root triggers reconfig with the parameter file (cfg-param1.xml when none
                    // is set) and the file's form name, passed as null when empty, before any
                    // record is looked up.
                    fmeMain.reconfig(fmeMain.paramCfg == null ? "cfg-param1.xml" : fmeMain.paramCfg,
                            form == null || form.length() == 0 ? null : form);
                } else if (nivel == 2) {
                    reg = null;
                    CBRegisto[] t = todos();
                    // The first started record with a matching tag wins.
                    for (int i = 0; i < t.length && reg == null; i++)
                        if (t[i].started && t[i].tag.equals(qName)) reg = t[i];
                }
                if (reg != null) reg.xmlBegin(path);
                folha = true;
                txt.setLength(0);
            }

            public void characters(char[] ch, int start, int length) {
                txt.append(ch, start, length);
            }

            public void endElement(String uri, String local, String qName) {
                // Field values arrive only from leaf elements below the record level, never from
                // the record element itself.
                if (reg != null && folha && nivel > 2) reg.xmlValue(path, qName, txt.toString());
                if (reg != null) reg.xmlEnd(path);
                folha = false;
                txt.setLength(0);
                // Removes "/" plus the closing name; at the root the length goes negative and is
                // clamped, leaving an empty path.
                path = path.substring(0, Math.max(0, path.length() - qName.length() - 1));
                nivel--;
            }
        });
    }
}
