package com.valderex.items;

import java.util.ArrayList;
import java.util.List;

import com.valderex.features.ConstantValue;

/**
 * Module de questions à choix multiple de la branche Option Commerciale
 * (comptabilité, commerce, économie, droit), avec assertions, réponses et commentaires.
 * Le constructeur tire soit le jeu d'essai, soit le module complet, dans un ordre aléatoire.
 */
public class ItemOptionCAD {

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
			"Dans le bilan d'une entreprise, l'égalité fondamentale s'écrit :",
			"Au cours d'un exercice, une entreprise réalise 850 000 FC de produits et supporte 620 000 FC de charges. Le résultat de l'exercice est :",
			"Un capital de 200 000 FC est placé à intérêt simple au taux annuel de 6 % pendant 9 mois. L'intérêt produit vaut :",
			"Un article coûte 50 000 FC hors taxes. Avec une TVA de 16 %, son prix toutes taxes comprises vaut :",
			"Une machine acquise à 1 200 000 FC est amortie selon le mode linéaire sur 5 ans, sans valeur résiduelle. L'annuité d'amortissement vaut :",
			"Selon la loi de la demande, toutes choses égales par ailleurs, lorsque le prix d'un bien augmente, la quantité demandée de ce bien :",
			"En économie, l'inflation désigne :",
			"Dans une lettre de change, la personne qui reçoit l'ordre de payer et qui doit payer à l'échéance est :",
			"La forme de société dans laquelle chaque associé ne répond des dettes sociales qu'à concurrence de ses apports est :",
			"Le fonds de roulement net se calcule par la différence :",
			"La réduction accordée par un fournisseur à un client qui paie au comptant ou avant l'échéance s'appelle :",
			"Un article acheté 40 000 FC est revendu 50 000 FC. Le taux de marque (marge rapportée au prix de vente) vaut :",
			"Une entreprise a un stock initial de marchandises de 30 000 FC, effectue 120 000 FC d'achats et a un stock final de 20 000 FC. Le coût d'achat des marchandises vendues vaut :",
			"Dans le plan comptable (SYSCOHADA), les comptes de la classe 6 enregistrent :" };

	/**
	 * Indice (de 0 à 4) de la bonne assertion de chaque question. Les quatre tableaux ont la
	 * même longueur et le même ordre.
	 */
	private int reponse[] = { 0, 1, 4, 2, 3, 2, 0, 4, 1, 3, 4, 2, 3, 1 };

	private String assertion[][] = {
			{ "Actif = Capitaux propres + Dettes", "Actif = Charges + Produits",
					"Capitaux propres = Actif + Dettes", "Dettes = Actif + Capitaux propres",
					"Produits = Charges + Dettes" },
			{ "une perte de 230 000 FC", "un bénéfice de 230 000 FC",
					"un bénéfice de 1 470 000 FC", "un bénéfice de 850 000 FC",
					"une perte de 620 000 FC" },
			{ "12 000 FC", "6 000 FC", "108 000 FC", "10 800 FC", "9 000 FC" },
			{ "8 000 FC", "42 000 FC", "58 000 FC", "66 000 FC", "50 800 FC" },
			{ "120 000 FC", "200 000 FC", "300 000 FC", "240 000 FC", "600 000 FC" },
			{ "augmente", "reste constante", "diminue", "double", "devient nulle" },
			{ "une hausse générale et durable du niveau des prix",
					"une baisse générale et durable du niveau des prix",
					"une hausse du taux de chômage",
					"une augmentation de la production nationale",
					"une hausse des exportations" },
			{ "le tireur", "le bénéficiaire", "le banquier escompteur", "l'endosseur", "le tiré" },
			{ "la société en nom collectif", "la société à responsabilité limitée",
					"l'entreprise individuelle", "le groupement d'intérêt économique",
					"la société civile" },
			{ "Actif circulant + Dettes à court terme", "Capitaux propres + Actif immobilisé",
					"Total actif - Total passif", "Capitaux permanents - Actif immobilisé",
					"Chiffre d'affaires - Charges" },
			{ "le rabais", "la remise", "la ristourne", "la commission", "l'escompte" },
			{ "25 %", "10 %", "20 %", "80 %", "125 %" },
			{ "170 000 FC", "110 000 FC", "150 000 FC", "130 000 FC", "90 000 FC" },
			{ "les produits", "les charges", "les immobilisations", "les comptes de trésorerie",
					"les comptes de tiers" } };

	// Commentaire de la bonne réponse ("" si aucun)
	private String commentaire[] = {
			"Les emplois (actif) sont égaux aux ressources (capitaux propres et dettes).",
			"Résultat = Produits - Charges = 850 000 - 620 000 = 230 000 FC.",
			"I = C × t × n/12 = 200 000 × 0,06 × 9/12 = 9 000 FC.",
			"TTC = HT × 1,16 = 50 000 + 8 000 = 58 000 FC.",
			"Annuité = 1 200 000/5 = 240 000 FC (taux de 20 %).",
			"",
			"",
			"Le tireur donne l'ordre, le tiré paie, le bénéficiaire reçoit le paiement.",
			"Dans la SARL, la responsabilité des associés est limitée à leurs apports.",
			"FRN = Capitaux permanents - Actif immobilisé.",
			"L'escompte de règlement récompense un paiement anticipé.",
			"Marge = 10 000 FC ; taux de marque = 10 000/50 000 = 20 %.",
			"Coût d'achat des marchandises vendues = SI + Achats - SF = 30 000 + 120 000 - 20 000.",
			"Classe 6 : charges ; classe 7 : produits." };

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
	public ItemOptionCAD(int questionLimite){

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
