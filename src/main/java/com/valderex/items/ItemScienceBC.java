package com.valderex.items;

import java.util.ArrayList;
import java.util.List;

import com.valderex.features.ConstantValue;

/**
 * Module de questions à choix multiple de la branche Science Biologie-Chimie
 * (physique, mathématiques et sciences générales), avec assertions, réponses et commentaires.
 * Le constructeur tire soit le jeu d'essai, soit le module complet, dans un ordre aléatoire.
 */
public class ItemScienceBC {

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
			"Un objet est lâché sans vitesse initiale d'une hauteur de 45 m. En négligeant la résistance de l'air et pour g = 10 m/s², la durée de sa chute vaut :",
			"Un corps de masse 2 kg se déplace à la vitesse de 3 m/s. Son énergie cinétique vaut :",
			"Deux résistances de 6 Ω et de 3 Ω sont montées en parallèle. La résistance équivalente vaut :",
			"Un résistor de 10 Ω est traversé par un courant d'intensité 2 A. La puissance qu'il dissipe vaut :",
			"La dérivée de la fonction f(x) = x³ - 2x est :",
			"La solution de l'équation 2^x = 32 est :",
			"L'intégrale de 0 à 2 de la fonction f(x) = 2x + 1 vaut :",
			"La vergence d'une lentille convergente de distance focale 20 cm vaut :",
			"L'iode 131 a une période radioactive de 8 jours. Pour un échantillon de 80 g, la masse d'iode 131 restante après 24 jours vaut :",
			"Un son de fréquence 50 Hz se propage dans l'air à la vitesse de 340 m/s. Sa longueur d'onde vaut :",
			"À 25 °C, le pH d'une solution d'hydroxyde de sodium (NaOH) de concentration 0,01 mol/L vaut :",
			"On lance deux dés équilibrés. La probabilité que la somme des faces obtenues soit égale à 7 vaut :",
			"Dans le Système international, l'unité de la force est :",
			"Une suite arithmétique a pour premier terme u1 = 3 et pour raison 4. Son dixième terme u10 vaut :" };

	/**
	 * Indice (de 0 à 4) de la bonne assertion de chaque question. Les quatre tableaux ont la
	 * même longueur et le même ordre.
	 */
	private int reponse[] = { 2, 4, 0, 3, 1, 4, 2, 3, 0, 1, 3, 4, 0, 2 };

	private String assertion[][] = {
			{ "1,5 s", "2 s", "3 s", "4,5 s", "9 s" },
			{ "6 J", "18 J", "12 J", "3 J", "9 J" },
			{ "2 Ω", "4,5 Ω", "9 Ω", "18 Ω", "0,5 Ω" },
			{ "5 W", "20 W", "12 W", "40 W", "200 W" },
			{ "f'(x) = 3x² - 2x", "f'(x) = 3x² - 2", "f'(x) = x² - 2", "f'(x) = 3x - 2",
					"f'(x) = 3x²" },
			{ "16", "4", "6", "2,5", "5" },
			{ "4", "5", "6", "8", "10" },
			{ "20 δ", "0,05 δ", "50 δ", "5 δ", "2 δ" },
			{ "10 g", "40 g", "26,7 g", "20 g", "5 g" },
			{ "0,15 m", "6,8 m", "17 m", "68 m", "390 m" },
			{ "2", "7", "10", "12", "14" },
			{ "7/36", "1/12", "1/9", "1/36", "1/6" },
			{ "le newton", "le joule", "le watt", "le pascal", "le kilogramme" },
			{ "43", "40", "39", "36", "35" } };

	// Commentaire de la bonne réponse ("" si aucun)
	private String commentaire[] = {
			"h = ½gt², donc t = √(2h/g) = √(90/10) = 3 s.",
			"Ec = ½mv² = ½ × 2 × 3² = 9 J.",
			"En parallèle : R = (6 × 3)/(6 + 3) = 18/9 = 2 Ω.",
			"P = RI² = 10 × 2² = 40 W.",
			"(x³)' = 3x² et (2x)' = 2.",
			"32 = 2⁵, donc x = 5.",
			"Une primitive est x² + x ; (4 + 2) - 0 = 6.",
			"C = 1/f = 1/0,20 m = 5 dioptries.",
			"24 jours = 3 périodes : 80/2³ = 10 g.",
			"λ = v/f = 340/50 = 6,8 m.",
			"[OH⁻] = 10⁻² mol/L, pOH = 2 et pH = 14 - 2 = 12.",
			"6 couples sur 36 donnent 7 : (1;6), (2;5), (3;4), (4;3), (5;2), (6;1) ; 6/36 = 1/6.",
			"",
			"u10 = u1 + 9r = 3 + 9 × 4 = 39." };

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
	public ItemScienceBC(int questionLimite){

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
