package com.valderex.items;

import java.util.ArrayList;
import java.util.List;

import com.valderex.features.ConstantValue;

/**
 * Questions à choix multiples de l'option biologie-chimie, avec pour chacune cinq assertions,
 * l'indice de la bonne réponse et un commentaire. Le constructeur tire la banque complète ou le
 * jeu d'essai et le met dans un ordre aléatoire.
 */
public class ItemOptionBC {

	/**
	 * Listes de travail remplies par fillListe et vidées par fillOrdreQuestion.
	 */
	private List<String> listeQuestion = null;
	private List<Assertion> listeAssertion = null;
	private List<Integer> listeReponse = null;
	private List<String> listeCommentaire = null;


	/**
	 * Résultats mélangés : l'indice i des quatre tableaux désigne la même question.
	 */
	private String ordreQuestion[] = null;
	private String ordreAssertion[][] = null;
	private int ordreReponse[] = null;
	private String ordreCommentaire[] = null;
	// Tableau contenant toutes les questions du module
	private String question[] = {
			"Le nombre de chromosomes d'une cellule somatique humaine normale est :",
			"La mitose d'une cellule diploïde donne :",
			"Le croisement Aa × Aa, l'allèle A étant complètement dominant sur a, donne des descendants dont les phénotypes sont dans les proportions :",
			"Un homme de groupe sanguin AB et une femme de groupe O peuvent avoir des enfants de groupe :",
			"L'organite où se déroulent le cycle de Krebs et la chaîne respiratoire est :",
			"L'hormone hypoglycémiante sécrétée par les cellules β des îlots de Langerhans du pancréas est :",
			"Lors de la traduction, le codon d'initiation AUG code pour :",
			"Le brin d'ADN complémentaire du brin 5'-ATGC-3' est :",
			"Le pH d'une solution d'acide chlorhydrique de concentration 0,01 mol/L vaut :",
			"La masse molaire de l'acide sulfurique H₂SO₄ (H = 1 ; S = 32 ; O = 16) vaut :",
			"Le nom du composé CH₃-CH₂-OH est :",
			"Le volume de soude NaOH à 0,1 mol/L nécessaire pour neutraliser 20 mL d'acide chlorhydrique à 0,2 mol/L est :",
			"Le nombre d'oxydation du manganèse dans le permanganate de potassium KMnO₄ est :",
			"Au cours de la photosynthèse, le dioxygène libéré provient :" };

	// Indice (de 0 à 4) de la bonne assertion pour chaque question
	private int reponse[] = { 3, 1, 2, 4, 0, 2, 3, 1, 4, 0, 2, 4, 3, 0 };

	private String assertion[][] = {
			{ "23", "44", "47", "46", "48" },
			{ "Quatre cellules haploïdes", "Deux cellules diploïdes identiques", "Deux cellules haploïdes", "Quatre cellules diploïdes", "Une cellule triploïde" },
			{ "1 : 1", "1 : 2 : 1", "3 : 1", "9 : 3 : 3 : 1", "2 : 1" },
			{ "AB ou O", "O seulement", "AB seulement", "A, B, AB ou O", "A ou B" },
			{ "La mitochondrie", "Le ribosome", "L'appareil de Golgi", "Le lysosome", "Le chloroplaste" },
			{ "Le glucagon", "L'adrénaline", "L'insuline", "La thyroxine", "Le cortisol" },
			{ "La leucine", "La glycine", "L'alanine", "La méthionine", "Un signal d'arrêt" },
			{ "3'-UACG-5'", "3'-TACG-5'", "3'-ATGC-5'", "3'-GCAT-5'", "3'-TAGC-5'" },
			{ "1", "0,01", "7", "12", "2" },
			{ "98 g/mol", "96 g/mol", "49 g/mol", "82 g/mol", "100 g/mol" },
			{ "Méthanol", "Éthanal", "Éthanol", "Acide éthanoïque", "Propan-1-ol" },
			{ "10 mL", "20 mL", "4 mL", "80 mL", "40 mL" },
			{ "+2", "+4", "+6", "+7", "-1" },
			{ "de l'eau", "du dioxyde de carbone", "du glucose", "des sels minéraux", "de la chlorophylle" } };

	// Un commentaire par question ("" quand il n'y en a pas)
	private String commentaire[] = {
			"La cellule somatique humaine est diploïde : 2n = 46, soit 23 paires.",
			"La mitose conserve le nombre de chromosomes : deux cellules filles identiques à la cellule mère.",
			"Génotypes 1 AA : 2 Aa : 1 aa, donc 3/4 de phénotype dominant et 1/4 de phénotype récessif.",
			"Le père transmet A ou B, la mère transmet O (récessif) : enfants AO (groupe A) ou BO (groupe B).",
			"Le cycle de Krebs a lieu dans la matrice et la chaîne respiratoire dans la membrane interne de la mitochondrie.",
			"L'insuline fait baisser la glycémie ; le glucagon, sécrété par les cellules α, la fait monter.",
			"AUG, codon d'initiation, code pour la méthionine.",
			"A s'apparie avec T et G avec C ; les deux brins sont antiparallèles.",
			"HCl est un acide fort : [H₃O⁺] = 0,01 = 10⁻² mol/L, donc pH = 2.",
			"M = 2 × 1 + 32 + 4 × 16 = 98 g/mol.",
			"Chaîne à deux carbones (éth-) portant le groupe -OH (suffixe -ol) : éthanol.",
			"À l'équivalence, Cb × Vb = Ca × Va : Vb = 0,2 × 20 / 0,1 = 40 mL.",
			"(+1) + x + 4 × (-2) = 0, donc x = +7.",
			"Le dioxygène provient de la photolyse de l'eau." };

	/**
	 * Doit rester déclaré après question : les initialiseurs s'exécutent dans l'ordre du texte.
	 */
	private final int NB_QUESTION = question.length;
	private int questionLimite;


	public String[][] getOrdreAssertion(){
		return this.ordreAssertion;
	}

	/**
	 * -1 donne toutes les questions ; toute autre valeur donne le jeu d'essai
	 * (ConstantValue.NB_QUESTION_ESSAI questions).
	 */
	public ItemOptionBC(int questionLimite){

		// En essai, fillListe ne prend que les premières questions du module
		this.questionLimite = questionLimite != -1 ? ConstantValue.NB_QUESTION_ESSAI : NB_QUESTION;

		listeQuestion = new ArrayList<String>();
		listeAssertion = new ArrayList<Assertion>();
		listeReponse = new ArrayList<Integer>();
		listeCommentaire = new ArrayList<String>();

		fillListe();

		// Les tableaux sont dimensionnés avant fillOrdreQuestion, qui vide les listes
		ordreQuestion = new String[listeQuestion.size()];
		// 5 colonnes : les cinq assertions de la classe Assertion
		ordreAssertion = new String[listeAssertion.size()][5];
		ordreReponse = new int[listeQuestion.size()];
		ordreCommentaire = new String[listeCommentaire.size()];

		fillOrdreQuestion();
	}

	private void fillListe() {

		// questionLimite ne doit pas dépasser la longueur des tableaux
		for (int i = 0; i < questionLimite ; i++) {

			listeQuestion.add(question[i]);
			listeReponse.add(reponse[i]);
			listeCommentaire.add(commentaire[i]);

			Assertion a = new Assertion(assertion[i][0], assertion[i][1],
					assertion[i][2], assertion[i][3],assertion[i][4]);

			listeAssertion.add(a);
		}
	}


	private void fillOrdreQuestion() {
		int position;
		// Tirage sans remise : chaque passage choisit une des (questionLimite - i) questions restantes
		for ( int i = 0; i < questionLimite ; i++) {

			// tirage au hasard parmi les questions restantes
			position = (int) (Math.random() * (questionLimite - i));

			// La même position est lue puis retirée dans les quatre listes
			ordreQuestion[i] = listeQuestion.get(position);
			ordreReponse[i] = listeReponse.get(position);
			ordreCommentaire[i] = listeCommentaire.get(position);
			listeQuestion.remove(position);
			// position est un int : remove(int) retire par indice
			listeReponse.remove(position);
			listeCommentaire.remove(position);

			Assertion a = listeAssertion.get(position);

			ordreAssertion[i][0] = a.getAssertion1();
			ordreAssertion[i][1] = a.getAssertion2();
			ordreAssertion[i][2] = a.getAssertion3();
			ordreAssertion[i][3] = a.getAssertion4();
			ordreAssertion[i][4] = a.getAssertion5();

			// Retirée seulement après la copie de ses cinq assertions
			listeAssertion.remove(position);
		}
	}


	public int getNbQuestion() {
		return this.NB_QUESTION;
	}

	public int getQuestionLimite() {
		return this.questionLimite;
	}

	public String[] getOrdreQuestion() {
		return this.ordreQuestion;
	}

	public int[] getOrdreReponse() {
		return this.ordreReponse;
	}

	/**
	 * Tableau non mélangé, dans l'ordre d'origine des questions.
	 */
	public String[][] getAssertion() {
		return this.assertion;
	}

	public String[] getOrdreCommentaire() {
		return this.ordreCommentaire;
	}


}
