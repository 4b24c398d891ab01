package com.valderex.features;

/**
 * Shared constants: storage key names, branch codes, branch labels, performance keys, SMS codes
 * and phone numbers. The key strings are the names under which values are saved, so changing their
 * text means values saved under the old text are no longer found. The branch codes are the letters
 * 'a' to 'p', each used once, so one char can name a branch without ambiguity.
 */
public class ConstantValue {

	/** Nombre de question donnée en essaie */
	public static final int NB_QUESTION_ESSAI = 5;
	/** Nom du jeu d'essai */
	public static final String ESSAI_GAME = "essai_game";
	
	/** paramètre pour sauvegarder la clé payementn */
	public static final String PAIMENT = "paiement";
	
	/** paramètre pour sauvegarder la clé option paiement */
	public static final String OPTION_PAIEMENT = "option_paiement";
	
	/** valeur qui indique que le paiement a été effectué */
	public static final int PAIMENT_EFFECTUE = 1;
	/** valeur qui indique que le paiement n'a pas été effectué */
	public static final int PAIMENT_NON_EFFECTUE = 0;
	
	/**  String spécifiant le nombre de fois le client a selectionné sa branche*/
	public static final String NB_BRANCHES_CHOISIES = "nb_branches_choisies";

	/** String spécifiant le branche à choisir si l'élève n'a pas encore payé quoi que ce soit*/
	public static final String BRANCHES_A_PAYER = "branches_a_payer";

	/** String spécifiant les branches déjà payées */
	public static final String BRANCHES_PAYEES = "branches_payees";
	
	/** Valeur de la Branche culture générale */
	public static final char BRANCHE_CULTURE_GENERALE = 'a';
	/** Valeur de la Branche Langue */
	public static final char BRANCHE_LANGUE = 'b';
	
	/** Valeur de la Branche Option Axe bio chimie en SANS */
	public static final char BRANCHE_OPTION_BC = 'c';
	/** Valeur de la Branche Option Axe Math phys en SANS */
	public static final char BRANCHE_OPTION_MP = 'e';
	/** Valeur de la Branche Option Axe Human Peda en SANS */
	public static final char BRANCHE_OPTION_HP = 'g';
	/** Valeur de la Branche Option Axe Cad en SANS */
	public static final char BRANCHE_OPTION_CAD = 'i';
	/** Valeur de la Branche Option Axe Literaire en SANS */
	public static final char BRANCHE_OPTION_LIT = 'k';
	/** Valeur de la Branche Option Axe Mecanique en SANS */
	public static final char BRANCHE_OPTION_MEC = 'm';
	/** Valeur de la Branche Option Axe Electrique en SANS */
	public static final char BRANCHE_OPTION_ELEC = 'o';
	
	/** Valeur de la Branche Science Axe bio chimie en SANS */
	public static final char BRANCHE_SCIENCE_BC = 'd';
	/** Valeur de la Branche Science Axe Math phys en SANS */
	public static final char BRANCHE_SCIENCE_MP = 'f';
	/** Valeur de la Branche Science Axe Humain Peda en SANS */
	public static final char BRANCHE_SCIENCE_HP = 'h';
	/** Valeur de la Branche Science Axe Cad en SANS */
	public static final char BRANCHE_SCIENCE_CAD = 'j';
	/** Valeur de la Branche Science Axe Literaire en SANS */
	public static final char BRANCHE_SCIENCE_LIT = 'l';
	/** Valeur de la Branche Science Axe Mecanique en SANS */
	public static final char BRANCHE_SCIENCE_MEC = 'n';
	/** Valeur de la Branche Science Axe Electrique en SANS */
	public static final char BRANCHE_SCIENCE_ELEC = 'p';
	/** Clé de la branche par défaut */
	public static final String BRANCHE_DEFAULT = "branche_default";

	// ###########################################
	// DEFINITION DU TYPE SPECIAL DE SMS ENVOYE AU SERVEUR
	// ###########################################
	/** Code SMS envoye en chuchotage au serveur contenat les informations sur un telephone ayant
	 * activé un jeu*/
	public final static String SMS_FEED_BACK_ACTIVATION = "C-15.16-OK";
	
	/** Code SMS envoye en chuchotage au serveur contenat les informations le telephone desactivant un jeu*/
	public final static String SMS_FEED_BACK_DESACTIVATION = "C-15.16-D";
	
	/** lable de la branche  culture genrale */
	public static final String LBL_CULTURE_GENERALE = "Culture générale";
	/** lable de la branche  langue */
	public static final String LBL_LANGUE = "Langue";

	/** lable de la branche  Science Bilogie , chimie */
	public static final String LBL_SCIENCE_BC = "Science Biologie-Chimie";
	/** lable de la branche  Science  Math - physique */
	public static final String LBL_SCIENCE_MP = "Science Math-Physique";
	/** lable de la branche  Science  Humanité Pédagogique*/
	public static final String LBL_SCIENCE_HP = "Science Humanité Pédagogique";
	/** lable de la branche  Science  Commerciale */
	public static final String LBL_SCIENCE_CAD = "Science Commerciale";
	/** lable de la branche  Science  Litteraire */
	public static final String LBL_SCIENCE_LIT = "Science Litteraire";
	/** lable de la branche  Science  Mécanique*/
	public static final String LBL_SCIENCE_MEC = "Science Mécanique";
	/** lable de la branche  Science  Electricité */
	public static final String LBL_SCIENCE_ELEC = "Science Electricité";


	/** lable de la branche  Option Bilogie , chimie */
	public static final String LBL_OPTION_BC = "Option Biologie-Chimie";
	/** lable de la branche  Option  Math - physique */
	public static final String LBL_OPTION_MP = "Option Math-Physique";
	/** lable de la branche  Option  Humanité Pédagogique*/
	public static final String LBL_OPTION_HP = "Option Humanité Pédagogique";
	/** lable de la branche  Option  Commerciale */
	public static final String LBL_OPTION_CAD = "Option Commerciale";
	/** lable de la branche  Option  Litteraire */
	public static final String LBL_OPTION_LIT = "Option Litteraire";
	/** lable de la branche  Option  Mécanique*/
	public static final String LBL_OPTION_MEC = "Option Mécanique";
	/** lable de la branche  Option  Electricité */
	public static final String LBL_OPTION_ELEC = "Option Electricité";

	
	// ##########################################
	// DEFINITION DE LA CLE DE SAUVEGARDE DES PERFORMANCES 
	// ##########################################
	/** Clé pour stocker la performance réalisée dans la culture générale */ 
	public final static String PERF_CULTURE_GENERALE = "perf_culture_generale";
	/** Clé pour stocker la performance réalisée en langue */
	public final static String PERF_LANGUE = "perf_langue";

	/** Clé pour stocker la performance réalisée dans la science BC*/ 
	public final static String PERF_SCIENCE_BC = "perf_science_bc";
	/** Clé pour stocker la performance réalisée dans la science MP */
	public final static String PERF_SCIENCE_MP = "perf_science_mp";
	/** Clé pour stocker la performance réalisée dans la Science HP*/ 
	public final static String PERF_SCIENCE_HP = "perf_science_hp";
	/** Clé pour stocker la performance réalisée dans la science CAD */
	public final static String PERF_SCIENCE_CAD = "perf_science_cad";
	/** Clé pour stocker la performance réalisée dans la science LIT */
	public final static String PERF_SCIENCE_LIT = "perf_science_lit";
	/** Clé pour stocker la performance réalisée dans la science MEC */
	public final static String PERF_SCIENCE_MEC = "perf_science_mec";
	/** Clé pour stocker la performance réalisée dans la science ELEC*/
	public final static String PERF_SCIENCE_ELEC = "perf_science_elec";

	/** Clé pour stocker la performance réalisée dans la option BC */ 
	public final static String PERF_OPTION_BC = "perf_option_bc";
	/** Clé pour stocker la performance réalisée dans la option MP */
	public final static String PERF_OPTION_MP = "perf_option_mp";
	/** Clé pour stocker la performance réalisée dans la option HP */ 
	public final static String PERF_OPTION_HP = "perf_option_hp";
	/** Clé pour stocker la performance réalisée dans la option CAD */
	public final static String PERF_OPTION_CAD = "perf_option_cad";
	/** Clé pour stocker la performance réalisée dans la option LIT */
	public final static String PERF_OPTION_LIT = "perf_option_lit";
	/** Clé pour stocker la performance réalisée dans la option MEC */
	public final static String PERF_OPTION_MEC = "perf_option_mec";
	/** Clé pour stocker la performance réalisée dans la option ELEC*/
	public final static String PERF_OPTION_ELEC = "perf_option_elec";

	// #########################################
	// NUMERO DE TELEPHONE : PAIEMENT et ACTIVATION
	// #########################################
	/** Numero pour tout Commentaire  */
	public static final String NUM_COMMENTAIRE = "0970000002";
	/** Numero pour activer le jeu  */
	public static final String NUM_ACTIVATION = "0990000001";
	/** Numero pour controler le jeu  */
	public static final String NUM_CONTROLE = "0970000003";
	/** Numero pour transferer le jeu  */
	public static final String NUM_TRANSFERT = "990000001";
	
	/** Prefixe Airtel a enlever pour avoir le numero tel qu'inscrit dans le base de données */
	public static final String NUM_AIRTEL = "436";
	
	// ############################
	// VALEUR à UTILISER POUR FAIRE LA REQUETE au SMS 	
	// ############################
	public static final int OPTION_BC = 1;
    /**
     * OPTION_BC to OPTION_ELEC follow the same axis order as the branch chars: BC, MP, HP, CAD,
     * LIT, MEC, ELEC. For an axis with value n, the option char is 'a' + 2n and the science char
     * is 'b' + 2n. For example, OPTION_MEC = 6 gives 'a' + 12 = 'm' and 'b' + 12 = 'n'. OPTION_BC
     * = 1 gives 'c' and 'd'.
     */
    public static final int OPTION_MP = 2;
    public static final int OPTION_HP = 3;
    public static final int OPTION_CAD = 4;
    public static final int OPTION_LIT = 5;
    public static final int OPTION_MEC = 6;
    /**
     * Inserting or renumbering a value here breaks that arithmetic link with the branch chars. Any
     * new axis should take 8 and the letters 'q' and 'r' to keep the pattern. NB_QUESTION_ESSAI
     * must stay no larger than the question count of a module: ItemOptionElec reads that many
     * entries from each of its arrays and has 37.
     */
    public static final int OPTION_ELEC = 7;

}
