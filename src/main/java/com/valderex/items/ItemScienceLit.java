package com.valderex.items;

import java.util.ArrayList;
import java.util.List;

import com.valderex.features.ConstantValue;

/**
 * Cette classe regroupe toutes les questions et leur réponse et 
 * se charges aussi de presenter un ordre aléatoire de questions
 */
public class ItemScienceLit {
	
	//Attributs destinés au mélange des questions
	private List<String> listeQuestion = null;
	/**
	 * These lists are working copies filled by fillListe and emptied by fillOrdreQuestion.
	 */
	private List<Assertion> listeAssertion= null;
	private List<Integer> listeReponse = null;
	private List<String> listeCommentaire = null;
	/**
	 * The ordre arrays are parallel: index i in each of them belongs to the same question, in the
	 * drawn order.
	 */
	private String[] ordreQuestion = null;
	private String[][] ordreAssertion = null;
	private int[] ordreReponse = null;	
	private String[] ordreCommentaire = null;

	
 //méthodes de recupérations
	public String[][] getOrdreAssertion() {		
		// Rows line up with getOrdreQuestion and getOrdreReponse. The array itself is returned, so
		// writes by a caller show up in later calls.
		return ordreAssertion ;
	}	
	
/** 
 * liste des questions 
 */
	private String[] question = {

		    "La cause principale de l'albinisme est l',la :",									
		    "Madame Mpisulu a un cycle de 30 jours. Elle est grosse de trois mois et a eu lesderniers rapports sexuels avec son époux le 13 avril 2011. Si on admet que la durée des spermatozoïdes est est de 3 jours dans les voies génitales femelles; la date du début de ses dernières règles est :",
		    "On croise un coq à plumes blanches avec une poule à plumes bleuâtres; on obtient un individu bleuâtre pour un individu blanc. Le croisement de la même poule avec un coq noir donne un individu bleuâtre pour un individu noir. Le croisement qui donne les trois phénotypes est :",
		    "Dans le système ABO, le groupe O est donneur universel à cause de la, l' :",
		    "Les oiseaux sont apparus au(à l') :",
		    "Indiquez la proposition qui définit un écosystème.",
		    "Au cours de son évolution, l'homme a utilisé plusieurs outils. L'Homo habilis a utilisé les :",
		    "Chez les cobayes, la couleur du pelage peut être jaune(JJ), crème(JB) ou blanche(BB). Si on croise les cobayes crèmes entre eux, le rapport des individus crèmes sera :",
		    "La diminution du nombre des chromosomes se passe au cours de la :",
		    "Indiquez la particularité de la télophase dans la mitose.",
		    "Indiquez le terme qui définit la structure de l'A.D.N.",
		    "Mme MUJINGA a un cycle de 30 jours. Ses dernières règles ayant débuté le 2 mars 2015, les prochaines règles auront lieu le :",
		    "Au cours de son évolution l'homme a utilisé plusieurs outils. L'homme de Néanderthal a utilisé :",
		    "Indiquez la proposition qui désigne la totalité de l'A.D.N. d'un organisme.",
		    "Indiquez la particularité de la prophase dans la méiose.",
		    "Une bobine a 15cm de longueur et se compose de 150 spires. La section de la bobine est de 20 cm² . On y envoi un courant éléctrique de 20 ampères. L'intensité du champ magnétique au centre de la bobine vaut :",
		    "Un courant passe par le primaire d'un transformateur de 1200 spires sous tension efficace de 250 volts. Si l'on veut obtenir une tension de 13 volts au secondaire, les spires au secondaire vaudront :",
		    "On a un circuit R-L-C, où R = 200 ohms, L = 300 ohms et 1/C = 300 ohms. La tension efficace valant 250 volts, l'intensité efficace vaudra :",
		    "Deux masses égales A et B d'une machine d'ATWOOD valent chacune 120gr; la surcharge étant de 2gr. L'espace parcouru pendant le 2 secondes de chutte sans vitesse initiale vaut :",
		    "En admettant les températures de 1800°C pour la source chaude (intérieur du cylindre où se fait l'explosion) et de 800°C pour la source froide (la chaleur est cédée à l'extérieur par le gaz d'échappement); le rendement théorique du moteur vaut :",
		    "Une personne de 600 kg est dans une cabine d'ascenseur qui descend avec une accélération constante de 2m/s². Pour g = 10m/s², son poid apparent vaut :",
		    "Une manoeuvre fait monter une brique de 56 kgP le long d'unplan incliné de 17m de L et 6m de haut.Pour g = 9.8 m/s², le travail effectué par ce manoeuvre vaut :",
		    "Le plateau mobile d'une sirène est percé de 42 trous et tourne à la vitesse de 420 tours par minute. Sachant que la vitesse du son dans l'air vaut 340 m/s, la fréquence émise par la sirène vaut :",
		    "Le plateau mobile d'une sirène est percé de 42 trous et tourne à la vitesse de 420 tours par minute. Sachant que la vitesse du son dans l'air vaut 340 m/s, la distance parcourue par l'onde pendant une période vaut :",
		    "Un joueur de base ball lance une balle verticalement vers le haut avec une vitesse de 300 m/s. Pour g = 10m/s² la durée de l'ascension de la balle est de :",
		    "Une roue dont la masse est de 6kg et le rayon de giration de 40cm tourne à raison de 300tr/min. Son énergie cinétique vaut :",
		    "Indiquez la bonne réponse, en thermodynamique le principe zéro signifie :",
		    "Une corde de 2m delong est mise en vibration par un trembleur de 240 Hz placé à son extrémité. La corde résonne sur quatre segments. La vitesse des ondes transversales sur la corde vaut :",
		    "Une explosion se produit à l'aéroport de N'DJILI. On suppose que la temprérature est alors de 32°C. Pour V = 331 m/s à 0°C, le temps nécessaire pour qu'une personne situé à 6 km puisse percevoir le son vaut :",
		    "Un votlmètre indique une tension de 120v pour une source alternative à 60 Hz.L'équation de la tension vaut :", 
		    "On a un circuit alimenté en courant alternatif où U = 130v, I = 1.8A, et tg x = 0.75. La puissance réelle du courant dans ce cas vaut :",
		    "La distance entre le ventre n°1 et le noeud n°6 d'un système d'ondes stationnaires est de 7.7cm. La longueur d'onde vaut :",
		    "Une mitraillette tire des balles de 60g à une vitesse de 1000m/s. L'homme qui tient la mitraillette dans ses mains peut exercer un force de 180 N sur la mitraillette.En une minute,le nombre maximal des balles qu'il peut tirer est de :", 
		    "Un enfant de masse 45kg se trouve sur une balance pèse-personne. Il saute vers le haut. Sachant que l'aiguille atteint la graduation 51kg pendant l'elan, si g = 9.81m/s², l'accélération du mouvement de l'enfant vaut :",
		    "Un point de masse ponctuelle, parcourt une circonférence de 1.5m de rayon à la fréquence de 120 trs/min. La vitesse linéaire de ce point vaut : (π = 3.14, π² = 10, h = 6.63 (10)^(-34)JS)","Un oscillateur de 40g et de fréquence 50Hz décrit une circonférence de 35cm de rayon. Son énergie cinétique vaut : (π = 3.14, π² = 10, h = 6.63 (10)^(-34)JS)",	
		    "La quantité de chaleur reçue par une masse de 3kg, de chaleur massique 0.09Kcal/kg°C, lorsque la température passe de 20°C à 25°C vaut : (π = 3.14, π² = 10, h = 6.63 (10)^(-34)JS)",
		    "Un circuit sinusoïdale de fréquence 50Hz, comprend un radiateur de 55ohms et une bobine de self d'induction 0.5 henry. L'impédance de ce circuit vaut : (π = 3.14, π² = 10, h = 6.63 (10)^(-34)JS)",
		    "Une particule de masse 85 (10)^(-32)kg est animée d'une vitesse de 2.8 (10)^(8),/s². Sa longueur d'onde vaut :(π = 3.14, π² = 10, h = 6.63 (10)^(-34)JS)",
		    "On a un circuit alimenté en courant alternatif où U = 110v, I = 1.4A et tg x = 0.75. La puissance réelle du courant dans ce cas vaut :",
		    "La distance entre le ventre n°1 et le noeud n°6 d'un système d'ondes stationnaires est de 8.8cm. La longueur d'onde vaut :",
		    "Une mitraillette tire des balles de 50g à une vitesse de 1000m/s. L'homme qui tient la mitraillette dans ses mains peut exercer un force de 160 N sur la mitraillette.En une minute,le nombre maximal des balles qu'il peut tirer est de :",
		    "Un enfant de masse 45kg se trouve sur une balance pèse-personne. Il saute vers le haut. Sachant que l'aiguille atteint la graduation 50kg pendant l'elan, si g = 9.81m/s², l'accélération du mouvement de l'enfant vaut :",
		    "Un enfant lance son ballon dont le centre d'inertie s'élève à 10m au-dessus du point de lancement. La masse du ballon est 600g. Le travail du poids du ballon lors de l'ascension est :(g = 10m/s²)","Dans une bouteille thermos, 700g d'eau passent de 85°C à 30°C, en 13 heures.La fuite thermique moyenne vaut : (g = 10m/s²)",
		    "Un transformateur utilisé dans un poste téléphonique possède un enroulement primaire de 220 spires et un enroulement secondzire de 40 spires. Ce transformateur étant alimenté par une source de 120v, on mesure un courant primaire de 0.6A. Le courant dans l'enroulement secondaire vaut : (g = 10m/s²)",
		    "Les fours à micro-ondes utilisent des ondes éléctromagnétiques de fréquence 3750MHz qui se propagent à la vitesse de la lumière dans le vise. La longueur d'onde pour ces ondes est : (g = 10m/s²)",
		    "Un dragster, propulsé par un moteur de fusée parcourt 300m avec un vitesse initiale de nulle en 3s. L'accélération de ce mouvement supposé uniformément accéléré vaut : (g = 10m/s²)",
		    "On a un circuit alimenté en courant alternatif où U = 140v, I = 2A, et tg x = 0.75. La puissance réelle du courant dans ce cas vaut :",
		    "La distance entre le ventre n°1 et le noeud n°6 d'un système d'ondes stationnaires est de 5.5cm. La longueur d'onde vaut :",
		    "Une mitraillette tire des balles de 45g à une vitesse de 1000m/s. L'homme qui tient la mitraillette dans ses mains peut exercer un force de 180 N sur la mitraillette.En une minute,le nombre maximal des balles qu'il peut tirer est de :",
		    "Un enfant de masse 45kg se trouve sur une balance pèse-personne. Il saute vers le haut. Sachant que l'aiguille atteint la graduation 49kg pendant l'elan, si g = 9.81m/s², l'accélération du mouvement de l'enfant vaut :"

		};
	/**
	 * Each value is the zero-based index of the right choice in the assertion row at the same
	 * position, so it must be within 0..4. The array needs one entry per question; if it is
	 * shorter, fillListe throws ArrayIndexOutOfBoundsException once the limit reaches a missing
	 * index.
	 */
	private int[] reponse = {
			/*la cause principale de l'albinisme est l',la : */				0,					
			/* Madame Mpisulu a un cycle de 30 jours.....est : */		0,
			/*le croisement qui donne les trois phénotypes est : */			2,	
			/*Dans le système ABO, le groupe O est donneur universel à cause de la, l' : */ 3,
			/*Les oiseaux sont apparus au(à l') : */						1,
			/*la proposition qui définit un écosystème est : */				3,
			/*l'Homo habilis a utilisé les : */								2,			
			/*si on croise les cobayes crèmes entre eux, le rapport des individus crèmes sera : */ 3,
			/*La diminution du nombre des chromosomes se passe au cours de : */ 1,
			/*particularités de la télophase dans la mitose est : */			0,
			/*le terme qui définit la structure de l'A.D.N. est : */		2,
			/*Mme MUJINGA a un cycle de 30 jours. Ses dernières règles ayant débuté le 2 mars 2015, les prochaines règles auront lieu le : */ 3,
			/*l'homme de Néanderthal a utilisé : */		1,
			/*la proposition qui désigne la totalité de l'A.D.N. d'un organisme est : */ 1,
			/*particularité de la prophase dans la méiose est : */ 0,
			/*L'intensité du champ magnétique au centre de la bobine vaut : */ 4,			
			/*Les spires au secondaire vaudront : */ 1,
			/*L'intensité efficace vaudra : */ 0,
			/*L'espace parcouru pendant le 2 secondes de chutte sans vitesse initiale vaut : */ 1,
			/*Rendement théorique du moteur vaut : */	3,
			/*Poid apparent vaut :*/		1,
			/*Travail effectué par ce manoeuvre vaut : */	3,
			/*La fréquence émise par la sirène */ 0,
		    /*La distance parcourue par l'onde pendant une période vaut :*/ 4,
		    /*La durée de l'ascension de la balle est de :*/ 0,
		    /*L'énergie cinétique de la roue vaut :*/ 1,
		    /*Principe zéro en thermodynamique signifie :*/ 0,
		    /*La corde résonne sur quatre segments. La vitesse des ondes transversales sur la corde vaut :*/0,
		    /*Le temps nécessaire pour qu'une personne situé à 6 km puisse percevoir le son vaut :*/ 0,
		    /*L'équation de la tension vaut :*/ 1,
		    /*La puissance réelle du courant dans ce cas vaut :*/ 2,
		    /*La longueur d'onde vaut :*/ 3,
		    /*Le nombre maximal des balles qu'il peut tirer est de :*/ 1,
		    /*Accélération du mouvement de l'enfant vaut :*/ 0,
		    /*La vitesse linéaire de ce point vaut :*/ 3,
		    /*Son énergie cinétique vaut :*/ 2,
		    /*La quantité de chaleur reçue par la masse vaut :*/ 3,
		    /*L'impédence de ce circuit vaut :*/ 0,
		    /*La longueur d'onde de la particule vaut :*/ 1,
		    /*La puissance réelle du courant vaut :*/ 0,
		    /* longueur d'onde vaut :*/ 4,
		    /*le nombre maximal des balles qu'il peut tirer est de :*/ 2,
		    /*accélération du mouvement de l'enfant vaut :*/1,
		    /*Travail du poids du ballon lors de l'ascension est :*/ 2,
		    /*La fuite thermique moyenne vaut :*/ 1,
		    /*courant dans l'enroulement secondaire vaut :( */ 2,
		    /*micro-ondes utilisent des ondes électromagnétiques de fréquence3750MHz qui se propagent à la vitesse de la lumière dans le vise. La longueur d'onde pour ces ondes est :*/ 0,
		    /*l'accélération de ce mouvement supposé uniformément accéléré vaut :*/0,
		    /*La puissance réelle du courant vaut */ 3,
		    /*La longueur d'onde vaut :*/ 0,
		    /*Le nombre maximal des balles qu'il peut tirer est de :*/ 4,
		    /*l'accélération du mouvement de l'enfant vaut :*/ 2
		};
	/**
	 * Every row needs exactly five choices. fillListe reads indexes 0 to 4, so a shorter row
	 * throws, and choices past the fifth are never shown. Rows must stay in the same order as
	 * question, reponse and commentaire.
	 */
	private String[][] assertion = {	
			
			/*1*/{"absence de la mélanine.",
				   "absence de la dystrophie.",		
		  		  "absence de la fibrine.",
				  "malformation de la rétine.",
				  "substitution de l'acide glutanique par la valine."},
					
			/*2*/{"01-04-2011",
				   "02-04-2011",		
				  "15-04-2011",
				  "16-04-2011",
				  "17-04-2011"},		
				  
	    	/*3*/{"bleuâtre x blanc",
				   "blanc x noir",
				   "bleuâtre x bleuâtre",
				   "bleuâtre x noir",
				   "blanc x blanc"},
		
		    /*4*/{"présence de deux agglutines.",
					 "présence d'un seul agglutinime.",
					 "présence de deux agglutinogènes.",
					 "absence d'agglunogènes.",
					 "absence d'agglutinines"},
					
			/*5*/{"ère quaternaire.",
			 		  "ère tertiaire.",
					  "ère secondaire.",
					  "ère primaire.",				
					  "précambrien."},			
								
	    	/*6*/{"Un espace de la planète où la vie est possible en permanence.",
					  "Un regroupement d'êtres vivant dans un même milieu.",
					  "Une population d'individus de même âge.",
					  "Une communauté intégrée dans un environnement.",
					  "Un composant de la terre qui entretient la vie des êtres vivants."},
					
	    	/*7*/{"bifaces.",
			 		  "silex.",
					  "galets aménagés.",
					  "outils en bois, os...",				
					  "outils divers"},																
					
		    /*8*/{"0.",
					  "1/4.",
					  "3/4.",
					  "1/2.",
					  "1."},								
					
				/*9*/{"méïose.",
			 		  "gamétogénèse.",
					  "castration.",
					  "fécondation.",				
					  "parthénogénèse."},
					
				/*10*/{"La reconstruction de la membrane nucléaire.",
					   "Les chromosomes fils se dirigent vers les pôles.",		
					   "Les chromosomes sont fissurés et les asters apparaissent.",
					   "Les chromosomes sont alignés dans le plan médian.",
					   "La reconstruction de la membrane cytoplasmique."},					
					
				/*11*/{"Gènes.",		
					   "Génome.",
					   "Double hélice.",
					   "Nucléotides.",
					   "Caryotype."},											
					
				/*12*/{"15 mars 2015",
					   "17 mars 2015",
					   "30 mars 2015",
					   "1er avril 2015",
					   "2 avril 2015"},								
					
				/*13*/{	"les bifaces.",
						"le silex.",
						"les galets aménagés.",
						"les outils en bois, os,...",
						"divers outils."},								
					
				/*14*/{	"Gènes.",
						"Génome.",		
						"Double hélice.",
						"Caryotype.",
						"Nucléotides."},								
					
				/*15*/{	"Les chromosomes homologues s'apparient.",
						"Les centromères ne se divisent pas.",		
						"Les chromosomes fils se dirigent vers les pôles.",
						"Les chromosomes sont alignés dans le plan médian.",
						"La membrane nucléaire se reconstruit."},								
					
				/*16*/{	 "10500 A/m",
						 "12600 A/m",		
						 "14800 A/m",
						 "18600 A/m",
						 "20000 A/m"},																	
					
				/*17*/{  "65.3",
						 "62.4",				
						 "57.1",
						 "52.4",
						 "50.0"},																								
					
				/*18*/{ "1.25 A",
						"1.36 A",				
						"1.6 A",
						"1.72 A",
						"1.8 A" },								
					
			    /*19*/{	"156 10¯³ m",
						 "164 10¯³ m",						
						 "224 10¯³ m",
						 "225 10¯³ m",				
						 "228 10¯³ m"},	
					 
			    /*20*/{	"56%",
						 "53%",
						 "50%",
						 "48%",
						 "47%"},	
				 
			    /*21*/{ "385 N",
						 "480 N",
						 "493 N",
						 "517.5 N",
						 "614.4 N" },	
				 
			    /*22*/{ "2274 J",
						 "2313 J",				
						 "2646 J",
						 "3293 J",
						 "3910 J" },	
			
			    /*23*/{ "294 Hz",
						 "300 Hz",	
						 "316.6 Hz",
						 "361.6 Hz",
						 "435 Hz"},	
					 
			    /*24*/{ "0.78 m",	
						 "0.94 m",
						 "3.13 m",
						 "1.07 m",
						 "1.16 m"},	
			 
			    /*25*/{ "3s",
						 "4s",	
						 "5s",
						 "6s",
						 "12s"},	
			
			    /*26*/{ "552 J",				 
						 "473 J",	
						 "341 J",
						 "202 J",
						 "118 J"},	
					
			    /*27*/{ "L'équilibre thermique qui s'installe entre deux corps avec un troisième.",
						 "La chaleur qui s'écoule toujours du corps chaud vers un corps froid.",
						 "La température de deux corps est identique.",
						 "Le transfert de l'énergie entre deux corps de même température.",	
						 "Aucun transfert de l'énergie de l'un à l'autre."},	
			
				 
			    /*28*/{ "240 m/s",
				 		"200 m/s",
				 		"160 m/s",
				 		"120 m/s",	
				 		"90 m/s"},
				
			    /*29*/{ "17.1s",
						 "17.4s",	
						 "17.6s",
						 "17.8s",
						 "18s"},
					
			    /*30*/{ "V = 110√(2 sin 100πt)",				 		
						"V = 120√(2 sin 120πt)",	
						"154v",
						"168v",
						"176v"},	
								
			    /*31*/{ "123.2 W",
						"153.6 W",	
						"187.2 W",
						"224 W",
						"244 W"},								
					
			    /*32*/{ "2cm",
						  "2.2cm",
						  "2.4cm",				 		
						  "2.8cm",	
						  "3.2cm"},
								
			    /*33*/{ "176",
						  "180",
						  "192",
						  "216",				 		
						  "240"},																													  			
					
			    /*34*/{ "1.308 m/s²",
						  "1.090 m/s²",		
						  "0.872 m/s²",
						  "0.764 m/s²",				 		
						  "0.654 m/s²"},								
					
			   	/*35*/{"37.38 m/s",
						"31.40 m/s",
						"28.26 m/s",				 		
						"18.84 m/s",	
						"18.80 m/s"},								
					
			    /*36*/{"130 J",
						"135 J",
						"245 J",
						"280 J",				 		
						"320 J"},								
					
			    /*37*/{"180 (10)^(-2)Kcal",
						"150 (10)^(-2)Kcal",
						"144 (10)^(-2)Kcal",
						"135 (10)^(-2)Kcal",
						"108 (10)^(-2)Kcal"},								
					
			    /*38*/{"167.4 ohms",		
						"169.1 ohms",
						"170.9 ohms",
						"198.9 ohms",
						"199.8 ohms"},								
					 
			    /*39*/{"29 (10)^(-13)Kcal",		
						"27 (10)^(-13)Kcal",
						"26 (10)^(-13)Kcal",
						"25 (10)^(-13)Kcal",
						"24 (10)^(-13)Kcal"},								
					
			   	/*40*/{"123.2 W",
						"153.6 W",
						"187.2 W",
						"224 W",
						"244 W"},								
				
			   	/*41*/{"2cm",		
						"2.2cm",
						"2.4cm",
						"2.8cm",
						"3.2cm"},								
				
			   	/*42*/{"176",		
						"180",
						"192",
						"216",
						"240"},								
					
			    /*43*/{"1.308 m/s²",		
						"1.090 m/s²",
						"0.872 m/s²",
						"0.764 m/s²",
						"0.654 m/s²"},								
					
			    /*44*/{"-20 J",		
						"-45 J",
						"-60 J",
						"-65 J",
						"-75 J"},								
					
			    /*45*/{"0.83 cal/s",		
						"0.82 cal/s",
						"0.74 cal/s",
						"0.65 cal/s",
						"0.41 cal/s"},								
					
			    /*46*/{"4.2 A",		
						"3.8 A",
						"3.3 A",
						"3.2 A",
						"2.4 A"},								
					 
			    /*47*/{"8cm",		
						"10cm",
						"11cm",
						"12cm",
						"13cm"},								
					
			   	/*48*/{"66.66 m/s²",		
						"65.30 m/s²",
						"60.30 m/s²",
						"56.25 m/s²",
						"34.56 m/s²"},								
					
			   	/*49*/{"123.2 W",
						"153.6 W",
						"187.2 W",
						"224 W",
						"244 W"},								
					
			    /*50*/{"2cm",		
						 "2.2cm",
						 "2.4cm",
						 "2.8cm",
						 "3.2cm"},								
					
			   	/*51*/{"176",		
						"180",
						"192",
						"216",
						"240"},								
					
			    /*52*/{"1.308 m/s²",		
						"1.090 m/s²",
						"0.872 m/s²",
						"0.764 m/s²",
						"0.654 m/s²"}								
					
						
	
	};

	/** 
	 * liste des commentaires des questions qui clarifient les réponses 
	 */
	private String[] commentaire = {	
			
			/*1*/ "",
			/*2*/ "",
			/*3*/ "",
			/*4*/ "",
			/*5*/ "",
			/*6*/ "",
			/*7*/ "",
		    /*8*/ "",
		    /*9*/ "",
			/*10*/ "",
			/*11*/ "",
			/*12*/ "",
			/*13*/ "",
		    /*14*/ "",
		    /*15*/ "",
		    /*16*/ "",
		    /*17*/ "",
		    /*18*/"",
		    /*19*/"",
		    /*20*/"",		    
		    /*21*/"",
		    /*22*/"",
		    /*23*/"",
		    /*24*/"",
		    /*25*/"",
		    /*26*/"",
		    /*27*/"",
		    /*28*/"",
		    /*29*/"",
		    /*30*/"",
		    /*31*/"",
		    /*32*/"",
		    /*33*/"",
		    /*34*/"",
		    /*35*/"",
		    /*36*/"", 
		    /*37*/"",
		    /*38*/"",
		    /*39*/"",
		    /*40*/"",
		    /*41*/"",
		    /*42*/"",
		    /*43*/"",
		    /*44*/"",
		    /*45*/"",
		    /*46*/"",
		    /*47*/"",
		    /*48*/"",
		    /*49*/"", 
		    /*50*/"",
		    /*51*/"",
		    /*52*/""
		};
	
	/**
	 * Field initializers run in source order, so this must stay below the question array. Placed
	 * above it, question would still be null and reading its length would throw a
	 * NullPointerException.
	 */
	private final int NB_QUESTION = question.length;
	/**
	 * This is either NB_QUESTION or 5. The constructor treats any argument other than -1 as 5, so
	 * a value such as 10 still gives five questions.
	 */
	private int questionLimite;
	
	//construteur
	/**
	 * @param limite -1 pour toutes les questions, sinon seules les 5 premières sont retenues
	 */
	public ItemScienceLit(int limite){
		
		//On determine la limite en question
		questionLimite = (limite == -1)?NB_QUESTION:ConstantValue.NB_QUESTION_ESSAI;
		
		
		listeQuestion = new ArrayList<String>();
		listeAssertion = new ArrayList<Assertion>();
		listeReponse = new ArrayList<Integer>();
		listeCommentaire = new ArrayList<String>();
		
		// Must run before the arrays below are sized, since their lengths come from the list
		// sizes.
		fillListe();
		
		//Conteneurs définitifs
		ordreQuestion = new String[listeQuestion.size()] ;
		// The width 5 matches the five getters of Assertion and the five entries of each assertion
		// row. These arrays must be sized after fillListe and before fillOrdreQuestion empties the
		// lists; sized afterwards, they would have length 0.
		ordreAssertion = new String[listeAssertion.size()][5];
		ordreReponse = new int[listeQuestion.size()];
		ordreCommentaire = new String[listeCommentaire.size()];
				
		// Empties the four lists. Once the constructor returns, only the ordre arrays hold the
		// drawn questions, and nothing draws a new order afterwards.
		fillOrdreQuestion();
			
		}
	/**
	 *Le coeur de la classe. C'est lui qui fait le mélange des questions
	 */
	private void fillOrdreQuestion() {
		// Runs questionLimite times and removes one entry per pass, so it ends with every list
		// empty.
		for (int i = 0;i < questionLimite;i++){
			
			// choix parmi les questions encore restantes dans la liste
			int position = (int)(Math.random()*(questionLimite - i));
			
			ordreQuestion[i] = listeQuestion.get(position);
			ordreReponse[i] = listeReponse.get(position);
			ordreCommentaire[i] = listeCommentaire.get(position);
			
			// All four lists must lose the same position in each pass. Otherwise later passes pair
			// a question with another question's answer, comment or choices.
			listeQuestion.remove(position);
			// position is an int, so this calls List.remove(int) and drops the entry at that
			// index. Passing an Integer would call remove(Object) instead and delete the first
			// entry equal to that answer value.
			listeReponse.remove(position);
			listeCommentaire.remove(position);
			
			
			// This is read before its own removal, at the same position as the other three lists.
			// The choices keep their source order, so the answer index copied above still points
			// to the right choice.
			Assertion currentAssertion = listeAssertion.get(position);
			ordreAssertion[i][0]= currentAssertion.getAssertion1();
			ordreAssertion[i][1]= currentAssertion.getAssertion2();
			ordreAssertion[i][2]= currentAssertion.getAssertion3();
			ordreAssertion[i][3]= currentAssertion.getAssertion4();
			ordreAssertion[i][4]= currentAssertion.getAssertion5();
			listeAssertion.remove(position);	
						
		}
		}
	/**
	 * Simple remplissage de la liste sans mélange
	 */
	private void fillListe() {
		
		// Copies the first questionLimite entries in source order. With a limit of 5, the same
		// five questions are always used, only in a different order.
		for (int i = 0;i < questionLimite;i++){
			
			listeQuestion.add(question[i]);
			listeReponse.add(reponse[i]);
			listeCommentaire.add(commentaire[i]);
			
			// The five choices go in row order. The answer index stays valid only if getAssertion1
			// to getAssertion5 give them back in this same order in fillOrdreQuestion.
			Assertion currentAssertion = new Assertion(assertion[i][0],
													   assertion[i][1],
													   assertion[i][2],
													   assertion[i][3],
													   assertion[i][4]);
			
			listeAssertion.add(currentAssertion);
		}
		
	}
	

	/**
	 * This is the total size of the question bank, not the number drawn. getQuestionLimite gives
	 * the length of the ordre arrays.
	 */
	public int getNbQuestion(){
		return NB_QUESTION;
	}
	
	public int getQuestionLimite(){
		return questionLimite;
	}


	/**
	 * The array itself is returned, so writes by a caller show up in later calls. Its length
	 * equals getQuestionLimite.
	 */
	public String[] getOrdreQuestion() {
		return ordreQuestion;
	}


	/**
	 * Each value indexes the row at the same position in getOrdreAssertion, counting from 0.
	 */
	public int[] getOrdreReponse() {
		return ordreReponse;
	}


	/**
	 * Rows here cover every question in source order, not in the drawn order. They do not line up
	 * with getOrdreQuestion or getOrdreReponse; getOrdreAssertion gives the matching rows.
	 */
	public String[][] getAssertion(){
		return assertion;
	}


	public String[] getOrdreCommentaire() {
		return ordreCommentaire;
	}
	
	
}
