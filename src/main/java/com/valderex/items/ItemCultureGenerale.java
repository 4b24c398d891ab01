package com.valderex.items;

import java.util.ArrayList;
import java.util.List;

import com.valderex.features.ConstantValue;

/**
 * Questions à choix multiples de culture générale (géographie, histoire, éducation civique,
 * sciences de la vie courante), avec pour chacune cinq assertions, l'indice de la bonne réponse et
 * un commentaire. Le constructeur tire la banque complète ou le jeu d'essai et le met dans un
 * ordre aléatoire.
 */
public class ItemCultureGenerale {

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
			"La capitale de la République démocratique du Congo est :",
			"La République démocratique du Congo a accédé à l'indépendance le :",
			"Le plus long fleuve d'Afrique est :",
			"Le plus grand océan du monde est :",
			"Le siège principal de l'Organisation des Nations unies (ONU) se trouve à :",
			"Le scorbut est une maladie due à une carence en :",
			"Dans un État démocratique, le pouvoir de voter les lois appartient :",
			"Le paludisme est transmis à l'homme par la piqûre :",
			"Le point culminant de l'Afrique est :",
			"Lequel de ces pays n'a pas de frontière commune avec la République démocratique du Congo ?",
			"La Première Guerre mondiale s'est déroulée de :",
			"Le siège de l'Union africaine se trouve à :",
			"La monnaie actuelle de la République démocratique du Congo est :",
			"La planète la plus proche du Soleil est :" };

	// Indice (de 0 à 4) de la bonne assertion pour chaque question
	private int reponse[] = { 2, 0, 3, 4, 1, 2, 1, 4, 0, 2, 3, 1, 4, 0 };

	private String assertion[][] = {
			{ "Lubumbashi", "Kisangani", "Kinshasa", "Brazzaville", "Goma" },
			{ "30 juin 1960", "1er juillet 1962", "15 août 1960", "24 novembre 1965", "17 mai 1997" },
			{ "Le Congo", "Le Niger", "Le Zambèze", "Le Nil", "L'Orange" },
			{ "L'océan Atlantique", "L'océan Indien", "L'océan Arctique", "L'océan Austral", "L'océan Pacifique" },
			{ "Genève", "New York", "Paris", "Washington", "Bruxelles" },
			{ "vitamine A", "vitamine B1", "vitamine C", "vitamine D", "vitamine K" },
			{ "au Gouvernement", "au Parlement", "au Président de la République", "à la Cour constitutionnelle", "au Conseil des ministres" },
			{ "de la mouche tsé-tsé", "de la puce du rat", "du moustique anophèle mâle", "de la simulie", "du moustique anophèle femelle" },
			{ "Le Kilimandjaro", "Le mont Stanley", "Le mont Kenya", "Le mont Cameroun", "Le mont Elgon" },
			{ "L'Angola", "La Zambie", "Le Cameroun", "L'Ouganda", "La Tanzanie" },
			{ "1870 à 1871", "1939 à 1945", "1917 à 1921", "1914 à 1918", "1945 à 1950" },
			{ "Abuja", "Addis-Abeba", "Nairobi", "Le Caire", "Dakar" },
			{ "Le franc CFA", "Le zaïre", "Le kwanza", "Le shilling", "Le franc congolais" },
			{ "Mercure", "Vénus", "La Terre", "Mars", "Jupiter" } };

	// Un commentaire par question ("" quand il n'y en a pas)
	private String commentaire[] = {
			"Kinshasa est la capitale de la RDC ; Brazzaville est celle de la République du Congo.",
			"L'indépendance de la RDC a été proclamée le 30 juin 1960.",
			"Le Nil, long d'environ 6 700 km, est le plus long fleuve d'Afrique ; le Congo vient en deuxième position.",
			"",
			"Le siège principal de l'ONU est à New York ; Genève accueille un de ses offices.",
			"La vitamine C (acide ascorbique) se trouve surtout dans les fruits frais ; sa carence provoque le scorbut.",
			"Le pouvoir législatif appartient au Parlement, qui vote les lois.",
			"Seule la femelle de l'anophèle pique l'homme et transmet le Plasmodium, agent du paludisme.",
			"Le Kilimandjaro, en Tanzanie, culmine à environ 5 895 m.",
			"La RDC a neuf voisins : Congo, Centrafrique, Soudan du Sud, Ouganda, Rwanda, Burundi, Tanzanie, Zambie et Angola.",
			"",
			"L'Union africaine, créée en 2002, a son siège à Addis-Abeba, en Éthiopie.",
			"Le franc congolais a remplacé le nouveau zaïre en 1998.",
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
	public ItemCultureGenerale(int questionLimite){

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
