package com.valderex.items;

import java.util.ArrayList;
import java.util.List;

import com.valderex.features.ConstantValue;

/**
 * Questions à choix multiples de langue française (grammaire, conjugaison, orthographe,
 * vocabulaire, figures de style), avec pour chacune cinq assertions, l'indice de la bonne réponse
 * et un commentaire. Le constructeur tire la banque complète ou le jeu d'essai et le met dans un
 * ordre aléatoire.
 */
public class ItemLangue {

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
			"Au passé simple de l'indicatif, le verbe « aller » à la 1re personne du pluriel s'écrit :",
			"Au futur simple de l'indicatif, le verbe « cueillir » à la 1re personne du singulier s'écrit :",
			"Lequel de ces pluriels est correctement orthographié ?",
			"Le synonyme de « perspicace » est :",
			"Le contraire (antonyme) de « prodigue » est :",
			"Dans « Cette obscure clarté qui tombe des étoiles » (Corneille), la figure de style est :",
			"Dans « Je vous l'ai répété mille fois ! », la figure de style est :",
			"Dans la phrase « Il marche lentement », le mot « lentement » est :",
			"Lequel de ces mots est une conjonction de coordination ?",
			"Complétez : « Les robes que j'ai ... hier sont belles. »",
			"Complétez : « Il faut que tu ... à l'heure. »",
			"Complétez : « Elle ... mangé ... la cantine. »",
			"Un polyglotte est une personne qui :",
			"La forme passive de la phrase « Le chat mange la souris. » est :" };

	// Indice (de 0 à 4) de la bonne assertion pour chaque question
	private int reponse[] = { 4, 1, 2, 3, 0, 4, 1, 2, 3, 4, 0, 3, 0, 1 };

	private String assertion[][] = {
			{ "nous allions", "nous irons", "nous allons", "nous allassions", "nous allâmes" },
			{ "je cueillirai", "je cueillerai", "je cueillrai", "je cueillis", "je cueillerais" },
			{ "des bijous", "des chevals", "des hiboux", "des carnavaux", "des festivaux" },
			{ "Paresseux", "Bavard", "Timide", "Clairvoyant", "Maladroit" },
			{ "Avare", "Généreux", "Dépensier", "Riche", "Honnête" },
			{ "Métaphore", "Hyperbole", "Litote", "Anaphore", "Oxymore" },
			{ "Litote", "Hyperbole", "Euphémisme", "Antithèse", "Personnification" },
			{ "Un adjectif qualificatif", "Un nom commun", "Un adverbe", "Une préposition", "Un pronom personnel" },
			{ "Parce que", "Lorsque", "Quand", "Car", "Puisque" },
			{ "acheté", "achetés", "achetée", "acheter", "achetées" },
			{ "sois", "es", "soit", "seras", "étais" },
			{ "à … a", "a … a", "à … à", "a … à", "as … à" },
			{ "parle plusieurs langues", "a plusieurs épouses", "exerce plusieurs métiers", "voyage beaucoup", "écrit des poèmes" },
			{ "La souris mange le chat.", "La souris est mangée par le chat.", "La souris a été mangée par le chat.", "Le chat est mangé par la souris.", "La souris était mangée par le chat." } };

	// Un commentaire par question ("" quand il n'y en a pas)
	private String commentaire[] = {
			"Passé simple de « aller » : j'allai, tu allas, il alla, nous allâmes, vous allâtes, ils allèrent.",
			"« Cueillir » se conjugue au futur comme un verbe du 1er groupe : je cueillerai.",
			"Bijou, caillou, chou, genou, hibou, joujou et pou prennent un x au pluriel ; on écrit des chevaux, des carnavals, des festivals.",
			"Perspicace : qui comprend vite et voit clair dans les choses.",
			"Prodigue : qui dépense sans compter ; son contraire est avare.",
			"L'oxymore rapproche deux termes contradictoires : « obscure » et « clarté ».",
			"L'hyperbole exagère pour mettre en relief une idée.",
			"« Lentement » modifie le verbe « marche » : c'est un adverbe de manière.",
			"Les conjonctions de coordination sont : mais, ou, et, donc, or, ni, car.",
			"Avec avoir, le participe passé s'accorde avec le COD placé avant : « que » reprend « les robes ».",
			"« Il faut que » est suivi du subjonctif : que tu sois.",
			"« a » est le verbe avoir (on peut dire « avait ») ; « à » est une préposition.",
			"",
			"Le verbe « être » se met au temps du verbe actif (présent) et le complément d'agent est introduit par « par »." };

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
	public ItemLangue(int questionLimite){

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
