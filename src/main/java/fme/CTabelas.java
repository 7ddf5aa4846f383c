/*
 * Builds every code table once, when the class is first used, and keeps each under its name in a
 * static map, so get returns the same instance that the named field holds. Each base table reads
 * its text resource at that moment, and a missing file makes its constructor throw, so class
 * initialization fails. A view built on a base shares that base's row vector but keeps its own
 * filtered list.
 */
package fme;

import java.util.HashMap;

/*
 * Todas as tabelas de códigos, uma por nome; get(nome) devolve a mesma instância (CHCampo_Combo).
 */
class CTabelas
{	static HashMap<String,CTabela> tabelas=new HashMap<String,CTabela>();

	/**
	 * Static fields initialize in declaration order, so the map above must be declared before
	 * these fields, or add would find it null.
	 */
	static CTabela ActivAgro   =add(new CTabela("ActivAgro"));
	static CTabela AreaProd    =add(new CTabela("AreaProd"));
	static CTabela AreasFunc   =add(new CTabela("AreasFunc"));
	static CTabela Balanco     =add(new CTabela("Balanco"));
	static CTabela Cae         =add(new CTabela("Cae"));
	static CTabela CaracJur    =add(new CTabela("CaracJur"));
	static CTabela CertQual    =add(new CTabela("CertQual"));
	static CTabela ComAgro     =add(new CTabela("ComAgro"));
	static CTabela Componente  =add(new CTabela("Componente"));
	static CTabela Concelhos   =add(new CTabela("Concelhos"));
	static CTabela ContFormacao=add(new CTabela("ContFormacao"));
	static CTabela DR          =add(new CTabela("DR"));
	static CTabela DR_Agr      =add(new CTabela("DR_Agr"));
	static CTabela DR_Ind      =add(new CTabela("DR_Ind"));
	static CTabela DespAgr     =add(new CTabela("DespAgr"));
	static CTabela DespInd     =add(new CTabela("DespInd"));
	static CTabela Distritos   =add(new CTabela("Distritos"));
	static CTabela Doc1        =add(new CTabela("Doc1"));
	static CTabela Doc2        =add(new CTabela("Doc2"));
	static CTabela Doc3        =add(new CTabela("Doc3"));
	static CTabela ElegNorm    =add(new CTabela("ElegNorm"));
	static CTabela ElegProj    =add(new CTabela("ElegProj"));
	static CTabela ElegProm    =add(new CTabela("ElegProm"));
	static CTabela FinancAgr   =add(new CTabela("FinancAgr"));
	static CTabela FinancInd   =add(new CTabela("FinancInd"));
	static CTabela Freguesias  =add(new CTabela("Freguesias"));
	static CTabela GenEsp      =add(new CTabela("GenEsp"));
	static CTabela NUTS_II     =add(new CTabela("NUTS_II"));
	static CTabela NUTS_III    =add(new CTabela("NUTS_III"));
	static CTabela Natureza    =add(new CTabela("Natureza"));
	static CTabela Pais        =add(new CTabela("Pais"));
	static CTabela RentAgr     =add(new CTabela("RentAgr"));
	static CTabela SectActForm =add(new CTabela("SectActForm"));
	static CTabela SectAgro    =add(new CTabela("SectAgro"));
	static CTabela SectLocal   =add(new CTabela("SectLocal"));
	static CTabela Sectores    =add(new CTabela("Sectores"));
	static CTabela TipoExp     =add(new CTabela("TipoExp"));
	static CTabela TipoPart    =add(new CTabela("TipoPart"));
	static CTabela Tipologia   =add(new CTabela("Tipologia"));
	static CTabela UniCMPC     =add(new CTabela("UniCMPC"));
	static CTabela UniExp      =add(new CTabela("UniExp"));
	static CTabela UniInd      =add(new CTabela("UniInd"));
	static CTabela Variacoes_1 =add(new CTabela("Variacoes_1"));
	static CTabela Variacoes_2 =add(new CTabela("Variacoes_2"));
	static CTabela estadocivil =add(new CTabela("estadocivil"));

	// vistas filtradas sobre as linhas da tabela base
	static CTabela ActivAgroF1 =add(new CTabela("ActivAgroF1", ActivAgro));
	/**
	 * A base must be declared above its views: a field declared later would still be null here,
	 * and the view would start with its own empty rows instead of sharing the base's rows.
	 */
	static CTabela AreasProdF1 =add(new CTabela("AreasProdF1", AreaProd));
	static CTabela CaracJurF1  =add(new CTabela("CaracJurF1", CaracJur));
	static CTabela CConcelhos  =add(new CTabela("CConcelhos", Concelhos));
	static CTabela ComponenteF1=add(new CTabela("ComponenteF1", Componente));
	static CTabela ConcelhosF1 =add(new CTabela("ConcelhosF1", Concelhos));
	static CTabela DespIndF1   =add(new CTabela("DespIndF1", DespInd));
	static CTabela FreguesiasF1=add(new CTabela("FreguesiasF1", Freguesias));
	static CTabela GenEspF1    =add(new CTabela("GenEspF1", GenEsp));

	// reconstruídas por refresh() a partir de CBData.LocalInd / CBData.LocalAgr
	static CTabela EstabInd    =add(new CTabela("EstabInd", null));
	/**
	 * With a null base, both start empty; their rows appear only after refresh copies them from
	 * the filled establishment records.
	 */
	static CTabela EstabAgr    =add(new CTabela("EstabAgr", null));

	/**
	 * Registers the table under t.name; a second table with the same name would replace the first
	 * in the map, though the first one's field would keep its own instance.
	 */
	static CTabela add(CTabela t)
	{	tabelas.put(t.name,t);
		return t;
	}
	/**
	 * Returns null for a name that was never added; names match case-sensitively, so "cae" finds
	 * nothing while "Cae" does.
	 */
	static CTabela get(String name)
	{	return tabelas.get(name);
	}
}
