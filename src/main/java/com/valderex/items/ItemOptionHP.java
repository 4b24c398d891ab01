package com.valderex.items;

import java.util.ArrayList;
import java.util.List;

import com.valderex.features.ConstantValue;

/**
 * Module de questions à choix multiple de la branche Option Humanité Pédagogique
 * (pédagogie, didactique, psychologie de l'enfant, organisation scolaire), avec assertions,
 * réponses et commentaires.
 * Le constructeur tire soit le jeu d'essai, soit le module complet, dans un ordre aléatoire.
 */
public class ItemOptionHP {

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
			"Selon Jean Piaget, le stade des opérations concrètes se situe approximativement entre :",
			"Selon Jean Piaget, le premier stade du développement de l'intelligence est le stade :",
			"Un objectif opérationnel bien formulé s'exprime à l'aide :",
			"L'évaluation faite au début d'un apprentissage pour connaître le niveau des élèves est l'évaluation :",
			"L'évaluation faite en cours d'apprentissage pour aider l'élève et réguler l'enseignement est l'évaluation :",
			"La méthode dans laquelle le maître présente lui-même la matière pendant que les élèves écoutent est la méthode :",
			"Selon Sigmund Freud, le complexe d'Œdipe apparaît au stade :",
			"La pédagogue italienne connue pour sa méthode fondée sur un matériel sensoriel adapté au jeune enfant est :",
			"Les centres d'intérêt et la méthode globale de lecture sont associés au pédagogue belge :",
			"Le texte libre, l'imprimerie à l'école et la correspondance scolaire sont des techniques introduites par :",
			"Un enfant a un âge mental de 12 ans et un âge réel de 10 ans. Son quotient intellectuel (QI = âge mental / âge réel × 100) vaut :",
			"L'ouvrage « Émile ou De l'éducation » a été écrit par :",
			"Le document qui fixe la répartition des cours d'une classe selon les jours et les heures de la semaine est :",
			"Selon Lev Vygotski, l'écart entre ce que l'enfant réussit seul et ce qu'il réussit avec l'aide d'un adulte s'appelle :" };

	/**
	 * Indice (de 0 à 4) de la bonne assertion de chaque question. Les quatre tableaux ont la
	 * même longueur et le même ordre.
	 */
	private int reponse[] = { 2, 3, 0, 1, 4, 2, 4, 3, 0, 1, 3, 2, 4, 1 };

	private String assertion[][] = {
			{ "0 et 2 ans", "2 et 7 ans", "7 et 11 ans", "11 et 16 ans", "16 et 20 ans" },
			{ "des opérations formelles", "préopératoire", "des opérations concrètes",
					"sensori-moteur", "génital" },
			{ "d'un verbe d'action observable", "d'un verbe tel que comprendre ou savoir",
					"d'une question ouverte posée aux élèves", "du titre de la leçon",
					"d'une appréciation de l'enseignant" },
			{ "sommative", "diagnostique", "formative", "certificative", "normative" },
			{ "sommative", "diagnostique", "certificative", "pronostique", "formative" },
			{ "active", "interrogative", "expositive", "de découverte", "de projet" },
			{ "oral", "anal", "de latence", "génital", "phallique" },
			{ "Célestin Freinet", "Ovide Decroly", "John Dewey", "Maria Montessori",
					"Jean-Jacques Rousseau" },
			{ "Ovide Decroly", "Johann Heinrich Pestalozzi", "Jean Piaget", "Alfred Binet",
					"Émile Durkheim" },
			{ "Alfred Binet", "Célestin Freinet", "Maria Montessori", "Émile Durkheim",
					"Jean Piaget" },
			{ "83", "100", "110", "120", "125" },
			{ "Jean Amos Comenius", "John Locke", "Jean-Jacques Rousseau", "Émile Durkheim",
					"Célestin Freinet" },
			{ "le registre d'appel", "le bulletin", "le programme officiel",
					"la fiche de préparation", "l'horaire des cours" },
			{ "le conflit sociocognitif", "la zone proximale de développement", "l'assimilation",
					"l'accommodation", "le transfert d'apprentissage" } };

	// Commentaire de la bonne réponse ("" si aucun)
	private String commentaire[] = {
			"Stades de Piaget : sensori-moteur (0-2 ans), préopératoire (2-7 ans), opérations concrètes (7-11 ans), opérations formelles (dès 11-12 ans).",
			"Le stade sensori-moteur va de la naissance à environ 2 ans.",
			"Le verbe d'action décrit un comportement que l'on peut observer et mesurer.",
			"L'évaluation diagnostique précède l'apprentissage.",
			"L'évaluation formative accompagne l'apprentissage ; la sommative le conclut.",
			"",
			"Stades freudiens : oral, anal, phallique, latence, génital.",
			"",
			"",
			"",
			"QI = 12/10 × 100 = 120.",
			"Jean-Jacques Rousseau a publié l'Émile en 1762.",
			"",
			"" };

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
	public ItemOptionHP(int questionLimite){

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
