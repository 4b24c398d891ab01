/*
 * Builds one randomly ordered multiple-choice quiz from a fixed bank of French-language questions
 * on Latin and Roman history, with a few about the Democratic Republic of the Congo. Four parallel
 * arrays share one index: question text, the correct option index, the five option strings and an
 * optional explanation. The constructor copies either the whole bank or a trial-sized prefix into
 * four working lists. It then draws from those lists without replacement, filling four output
 * arrays that keep the same index alignment. Callers read the drawn quiz through the getters, and
 * every getter hands back the internal array itself, not a copy.
 */
package com.valderex.items;

import java.util.ArrayList;
import java.util.List;

import com.valderex.features.ConstantValue;

/**
 * Each instance builds its quiz once, in the constructor, and has no way to reshuffle, so a new
 * ordering needs a new instance.
 */
public class ItemOptionLit {
	/**
	 * Working lists filled by fillListe and emptied again by fillOrdreQuestion. Entry k of each
	 * list belongs to the same question, and that alignment holds only while every insert and
	 * removal is applied to all four lists at the same position.
	 */
	private List<String> listeQuestion = null;
	private List<Assertion> listeAssertion = null;
	private List<Integer> listeReponse = null;
	private List<String> listeCommentaire = null;

	/**
	 * Output arrays in drawn order. Index i in ordreQuestion, ordreAssertion, reponses and
	 * commentaires describes the same question, so reponses[i] picks the correct string out of
	 * ordreAssertion[i]. All four are sized to questionLimite in the constructor.
	 */
	private String ordreQuestion[]=null;
	private String ordreAssertion[][]=null;
	private int reponses[] = null;
	private String[] commentaires = null;

	/**
	 * Returns the option rows in drawn order, aligned with getOrdreQuestion and getOrdreReponse.
	 * Within a row the options keep their bank order, because only whole questions are shuffled.
	 * That is why the stored answer index stays valid after shuffling.
	 */
	public String[][] getOrdreAssertion() {
		return ordreAssertion;
	}

	/**
	 * Question bank in bank order. Position i here matches position i in reponse, assertion and
	 * commentaire. Adding, removing or reordering an entry means doing the same in all three of
	 * those arrays, or answers and explanations attach to the wrong question.
	 */
	private String question[] = {
			"Indiquez la proposition où le nom est incorrectement associé à son genre",				    //0
			"Indiquez la proposition qui contient l'ablatif de manière",								//1
			"Le terme \"probari\" est un :",															//2
			"Le terme \"fuere\" est : ", 																//3
			"Indiquez le nombre de fois qu'il est fait usage de la ligature introduisant la subordonnée concessive",  //4
			"Indiquez la proposition qui contient un verbe déponent",   								//5
			"Indiquez l'adjectif qui se construit avec l'ablatif",										//6
			"En droit romain, le droit de vote est appelé \"jus\" :",									//7
			"En RDC, le Chef de l'Etat est l'équivalent du magistrat romain antique appelé :",			//8
			"Indiquez l'empereur qui appartient à la dynastie des Antonins",							//9
			"Du temps de la République Romaine, le droit de mariage s'appelait :",						//10
			"Le dieu du commerce portait comme nom :",													//11
			"Cicéron dénuda un grand complot et sauva Rome dans son discours pathétique cité à la proposition :", //12
			"Chez les romains le repas casse-croûte pris sur le pouce vers midi porte le nom de :",  	     //13
			"\"Vulneras columbam sagitta\". Ce texte se traduit correctement ainsi :",                   //14
			"Indiquez la proposition où les temps primitifs d'un verbe ne sont pas correctement donnés", //15
			"\"KAGAME dicebat militos suos in RDC pugnavisse\". Dans ce texte l'action de la subordonnée est vis-à-vis de celle de la principale en rapport de (d') :", //16
			"Concernant les organes du gouvernement au temps de la République romaine, indiquez la proposition fausse", //17
			"Indiquez l'oeuvre de Cicéron",                                                              //18
			"Le dieu de la guerre portait comme nom :",                                                  //19
			"Chronologiquement parlant, indiquez le premier discours de Cicéron",                        //20
			"Déterminez la proposition qui contient un traité de Rhétorique de Cicéron",                 //21
			"Chez les Romains, le petit déjeuner pris en réveil porte le nom de :",				         //22
			"\"Dico vos hostes vincere\". Ce texte d'allure sibylline tolère plus d'une bonne traduction. Cela étant, indiquez la proposition qui contient une faute d'analyse grammaticale",  //23
			"Concernant les organes du gouvernement  au temps de la République Romaine, indiquez la proposition fausse",     //24
			"Indiquez l'abréviation latine dont la traduction française est \"Depuis la fondation de Rome\"", //25
			"Indiquez l'oeuvre de Sénéque le Philosophe",                                                //26
			"Né à 4 ans avant J.C., décédé en 65 après J.C., surnommé \"Saint laïque\", prêchant la pauvreté pendant qu'il s'enrichissait lui-même scandaleusement, il mourut stoïquement en s'ouvrant les veines. Il s'agit de :", //27
			"La seule source du droit romain sous la Royauté était :",                                   // 28
			"Le genre littéraire commun à Salluste, Tacite et Tite-Live est :",                          //29
			"Indiquez la proposition correcte :\"venerunt\" est au (à l') :",					         //30
			"\"Quid enim\"...negabis ? le mot 'enim' est un (une) :",                                    //31
			"\"Quid\" est un :",                                                                         //32
			"En République Démocratique du Congo, la constitution reconnait à tous les citoyens tous les droits et charges ci-dessous, à l'exception de :",	//33
			"Indiquez la proposition qui reprend les écrivains de l'époque de Citéron",			             //34
			"La première étape du \"cursus honorum\" est :",                                              //35
			"Une erreur est commise dans la traduction du verbe :",									      //36
			"Les magistrats Romains jouaient un rôle comparable à celui joué en République Démocratique du Congo par :", //37
			"\"Mens sana in corpore sano\". Cette maxime célèbre est attribuée à :", //38
			"Laurent Désiré KABILA fut assassiné le 16 janvier. Indiquez la proposition qui traduit correctement le 16 janvier en latin",//39
			"A propos de l'esclave, Pline le jeune et Sénèque considerent :",                            //40
			"Indiquez l'auteur qui dans sa prose a un style plein d'archaïsmes",                             //41
			"Le droit de mariage s'appelle :",                                                           //42
			"La loi votée par le paupis tout entier réuni en assemblées centuristes ou tributes s'appelle :",      				//43
			"Les armes chez les Romains de la République étaient classifiées en armes d'infaterie, de cavalerie et des unités légères. Indiquez la proposition qui aligne deux armes qui ne sont pas d'une même catégorie.", //44
			"Indiquez la proposition où les temps primitifs d'un verbe ne pas tous correctement donnés.",  //45
			"Indiquez la loi relative à la \"civitas\" qui identifie Archias aux sans papiers en France.", //46
			"Tria de sedecim sunt :",                                                                //47
			"Indiquez sur le plan social, l'événement qui a marqué le 1er siècle p.c.n à Rome.",         //48
			"Le mois du calendrier qui doit son nom à Auguste est :",                                 //49
			"\"Vanitas vanitatum, et omnia Vanitas\". Ces paroles sont empruntées à :",                  //50
			"Considérant l'histoire romaine, indiquez la proposition où la date ne correspond pas à l'événement.", //51
			"Identifiez un mot français issu du verbe latin \"pati\" et emprunté au langage juridique",   //52
			"A Rome, la victime de la \"civitas rejectio\" est privée de :",                             //53
			"Indiquez sur le plan politique, l'événement qui a marqué le 1er siècle a.C.n à Rome :",  //54
			"Indiquez la loi qui accorde le droit de cité aux habitants des villes alliées.",           //55
			"Indiquez la proposition qui comporte une erreur grammaticale.",                             //56
			"\"Nunc est bibendum\". Ces mots sont empruntés à:",                                         //57
			"Le nom qui convient au soulevement des peuples égyptien et tunisien contre leurs régimes est :", //58
			"Indiquez dans le monde du travail le mot latin qui signifie en attendant :",               //59
			"Indiquez deux empereurs romains qui appartiennent à la dynastie Julio-claudienne :",       //60
			"Les romains croyaient à un grand nombre de divinités le dieu de la mer était :",           //61
			"\"...non qui parum habet, sed qui plus cupit, pauper est.\" cette attitude ou conception de la vie nous la lisons chez :", //62
			"Indiquez l'oeuvre de Cicéron qui n'est pas un plaidoyer",                                  //63
			"Le terme qui qualifie la conjuration de catilina contre la république est :",              //64
			"Indiquez dans le monde millitaire le mot latin qui signifie troupes :",                    //65
			"En droit congolais, la taxe sur la valeur ajoutée, TVA en sigle, est une matière qui concerne :", //66
			"En droit congolais, la citoyenneté correspond au droit romain appelé :",              //67
			"La seule source du droit romain sous la république était :",                         //68
			"Cicéron, Salluste et Sénèque ont tous pratiqué :",                                   //69
			"'Senatus catilinam hostem judicavit'. Dans cette phrase, hostem est :",               //70
			"'Dilige et quod vis, fac'. ces mots célèbres sont attribués à :",                    //71
			"Indiquez la proposition qui reprend un verbe déponent :",                             //72
			"Devant un pronom ou un adjectif neutre, 'opus est' veut :",                            //73
			"Indiquez la proposition qui reprend les mots français issus du verbe latin 'capere' :",//74
			"Indiquez l'équivalent congolais de 'jus commercii' romain :",                          //75
			"Indiquez ce que vous rappelle cette expression latine 'Requiescat in pace' :",         //76
			"Indiquez ce qu'est le Pro Archia :",                                                    //77
			"Considérant l'histoire romaine, indiquez la proposition où la date ne correspond pas à l'événement :", //78
			"Le premier triumvirat à Rome était composé des personnages suivants :",                  //79
			"L'époque de Cicéron est comprise entre :",                                               //80
			"Indiquez la proposition qui contient un verbe semi-déponent :",                        //81
			"Indiquez la date qui rappelle la bataille de Zama :",                                    //82
			"Indiquez l'adjectif qui se construit avec le datif :",                                   //83
			"En droit Romain, le droit d'être élu est appelé 'jus' :",                                //84
			"En RDC, le ministre de l'interieur est équivalent du magistrat romain antique appelé :", //85
			"Indiquez l'empereur qui a fondé l'empire romain :",                                      //86
			"Indiquez la proposition qui reprend uniquement les philosophes :",                        //87
			"La particule qui attend une réponse à la fois affirmative et négative est :",             //88
			"Dans l'expression 'gaudeo quod vales', le terme 'quod' est :",                            //89
			"La lex canuliin autorisait :",                                                            //90
			"On pouvait, à Rome, perdre le droit de cité :",                                           //91
			"La mure inspiratrice de l'histoire s'appelait :",                                          //92
			"Dans les superlatifs, Salluste utilise la lettre :",                                        //93
			"La rivalité entre Cicéron et Salluste a pour origine :",                                   //94
			"César était appelé roi sans emporter le titre parce que :",                                //95
			"L'époque de Cicéron est marquée par :",                                                    //96
			"Les mots historiques suivants 'alea jacta est' et 'pecunia non olet' appartiennent respectivement à :", //97
			"Parmis les différentes écoles ci-dessous, Cicéron faisait partir de l'école :",     //98
			"César s'était proclamé dictateur à vie en l'an :",                                 //99
			"La date exacte de la mort de Julius Caesar est :",                                 //100
			"Pompée est mort :",                                                               //101
			"César fut assassiné en plein sénat par :",                                //102
			"Cicéron a été préteur urbain en :",                                       //103
			"Les philippiques étaient un discours de Cicéron prononcé contre :",             //104
			"Cicéron a prononcé Pro Archia poeta en ",                                  //105
			"Le deuxième triumvirat était composé de :",                                //106
			"Le Pro roscio peut se classer dans :",                                      //107
			"La paix de Brinde était intervenue en :",                                   //108
			"Parmi ces propositions, une est incorrecte :",                                      //109
			"Parmi les noms proposés, celui du premier empereur de Rome est :",                  //110
			"Un de César ci-dessous ne fait pas partir des antonins :",                            //111
			"Un de César ci-dessous a incendié 3/4 de la ville de Rome :",                         //112
			"La période oratoire est :",                                                         //113
			"L'assemblée de patres conscripti que les magistrats étaient obligés de consulter pour chaque problème était appelée :", //114
			"L'assemblée qui était basée sur les tribus (ramnes, tities, et le luceres) et qui était divisée en dix curies chacune, s'appelle :" //115
	};

	/**
	 * Correct answer for each bank question, given as a 0-based index into the five options of the
	 * same row in assertion. For example, reponse[0] is 3, so the correct option for question[0]
	 * is assertion[0][3]. Values must stay between 0 and 4, and the array must be at least as long
	 * as the number of questions copied.
	 */
	private int reponse[] = {3,3,2,4,3,2,0,4,0,4,3,4,0,2,2,2,0,1,
			1,2,4,1,0,4,2,1,4,1,4,1,3,4,2,3,0,3,1,2,1,0,2,0,3,0,4,
			1,2,1,0,0,4,3,0,2,3,3,0,4,3,3,0,2,3,2,3,4,2,0,0,0,1,4,
			1,4,1,3,4,1,2,4,2,0,1,4,1,2,0,3,1,2,4,0,4,2,1,3,0,4,2,
			2,1,0,2,2,2,4,0,1,1,1,3,2,3,2,0,2};

	/**
	 * Five answer options for each bank question, one row per entry of question. fillListe reads
	 * columns 0 to 4 of each copied row, so every row needs at least five strings or the copy
	 * throws ArrayIndexOutOfBoundsException. The constructor also sizes ordreAssertion's rows at
	 * exactly five.
	 */
	private String[][] assertion = {
			{"Archiam : masculin","Genere : neutre","Laudem : féminin","Rebus : neutre",
				"Versuum : masculin"},              // 0
				{"Commutatis verbis","Hoc novo genere","Lis ispir rebus","Omni ratione",
				"Vestra benignitate"},             // 1
					{"adjectif verbal","gérondif","infinitif","participe","supin"},// 2
					{"un adverbe","une conjonction","une préposition","un pronom","un verbe"}, // 3
					{"Cinq","Quatre","Trois","Deux","Une" },// 4
					{"Audere","Cadere","Fateri","Ferre","Odi"},// 5
					{"Dignus","Natus","Paratus","Particeps","Utilis"},// 6
					{"commercii","honorum","provocationis","sacrorum","suffragii"},// 7
					{"consul","dictateur","édile","préteur","questeur"},// 8
					{"Auguste","Domitien","Galba","Néron","Trajan"}, // 9
					{"jus suffragii","jus honorum","jus commercii","jus connubii","jus provocationis"},//10
					{"Jupiter","Minerve","Mars","Vénus","Mercure"},//11
					{"La 1ère Catilinaire","Pro Archia","Pro Murena","Pro Milone","Pro Quinctio"},//12
					{"Jentaculum","Cena","Prandium","Comissatio","Panis"},//13
					{"Flèche, blesse cette colombe","Tu tues une colombe avec une flèche","Au moyen d'une flèche tu blesses une colombe","Flèche, tu tues la colombe","La colombe est blessée par une flèche"},//14
					{"Tollere : tollo, tollis, tollit, sustuli, sublatum","Amare : amo, amas, amat, amavi, amatum","Finire : finio, finis, finit, finivi, finitus","Tegere : tego, tegis, tegit, texi, tectum","Tangere : tango, tangis, tangit, tetigi, tactum"},//15
					{"antériorité","simultanéité","postériorité","simultanéité ou postériorité","simultanéité ou antériorité"},//16
					{"Les trois organes du gouvernement sont : les Magistrats, les Comices et le Sénat","Les Magistrats jouissaient tous de l'imperium mais pas de la potestas","Le Sénat dirigeait la politique extérieure du pays","Il était interdit aux Sénateurs de se livrer au commerce","Les comices centuriates et tributes se réunissaient au forum mais votaient au champ de Mars"},//17
					{"De Civitate Dei","De Senectute","De Conjuratione Catilinae","De Situ ac populis Germaniae","De Beneficiis"},//18
					{"Jupiter","Minerva","Mars","Vénus","Mercure",},//19
					{"La 1ère Catilinaire","Pro Archia","Pro Murena","Pro Milone","Pro Quinctio"},//20
					{"Les Philippiques","De Oratore","De Natura deorum","De Consulatu","Ad Familiares"},//21
					{"Jentaculum","Cena","Prandium","Comissatio","Panis"},//22
					{"Dico : 1ère pers. sing. de l'ind. prés. du verbe dicere","Dico : prop. principale","Vos : sujet ou C.O.D. de vincere","Hostes : C.O.D. ou sujet du verbe vincere","Vincere : infinitif C.O.D. de dico"},//23
					{"Les trois organes du gouvernement sont : les Magistrats, les Comices et tributes","Les Magistrats représentent le pouvoir exécutif","Le Sénat fut la plus haute autorité de la Rome République","Les comices représentent le peuple entier","Il y avait des comices curiates, des comices centuriates et des comices tributes"},//24
					{"A.C.N.","A.U.C.","P.C.","P.C.N.","S.P.Q.R."},//25
					{"De Civitate Dei","De Senectute","De conjuratione Catilinae","De Situ ac populis Germaniae","De Beneficiis"},//26
					{"SENEQUE LE PERE","SENEQUE LE PHILOSOPHE","MARTIAL","TACITE","TITE-LIVE"},//27
					{"la loi des XII tables","le Consul","le Pater familias","le Roi","les Pontifs"},//28
					{"l'éloquence","l'histoire","la poésie","la philosophie","la politique"},//29
					{"indicatif présent actif","indicatif présent passif","indicatif parfait passif","indicatif parfait actif","subjonctif présent actif"},//30
					{"pronom interrogatif","conjonction de subordination","adverbe interrogatif","préposition","conjonction de coordination"},//31
					{"c.o.d de negabis","sujet de negabis","sujet de potest","modifie potest","attribut du sujet de potest"},//32
					{"jus conubli","jus honorum","jus legis actionis","millitia","tributum"},//33
					{"César, Lucrèce, Salluste","Ennius, Plaute, Térence","Horace, Tibulle, Tite-Live","Juvénal, Sénèque, Tacite","Saint Augustin, Suétone, Apulée"},	//34
					{"l'édilité","le consulat","la préture","la questure","la dictature" },//35
					{"debeo, es, debui, debitum, debere : devoir","defero, defers, detul, delatum, debrre : apporter","erigo, is, eregi, erectum, erigere : construire","reor, rers, ratus sum, reri : penser","lego, is, taxi, tectum, legere : couvrir"},//36
					{"L'Assemblé nationale","le Président de la République","le Gouvernement","le Sénat","Les cours et tribunaux" },//37
					{"César","Juvénal","Honce","Piaute","Quintillen" },//38
					{"A.d. XVI Kalendas Januarias","A.d. XII Kalendas Januarias","A.d. XV Kalendas Februarias","A.d. XVI Kalendas Februarias","A.d. XVII Kalendas Februarias" },//39
					{"qu'il n'est pas une personne, mais une chose (res).","qu'il doit avant tout être au service de son maître.","qu'il est un être humain.","qu'il n'a que des obligations.","qu'il est un ennemi."},//40
					{"Salluste","Tacite","Tite-Live","Lucrèce","Cicéron"},	 //41
					{"jus suffragii","jus sacrorum","jus provocationis","jus conubii","consus" },//42
					{"lex Rogata","la loi des XII tables","lex data","judicium publicum","judicium privatium" },	 //43
					{"Arcus-Funda","Parma-Galea","Basta-Cuirasse","Pilum-Gladius","Scutum-Contus"},//44
					{"amare, o, as, amavi, amatum, aimer.","capere, o, is, ceciai, cantatum, chanter","biandiri, ior, iris, blanditus sum, flatter.","debere, eo, es, debui, debitum, devoir.","dicere, o, is, dixi, dictum, dire (impératif : dic)."},//45
					{"Edit de caracalla.","Lex Julia.","Lex Papia.","Lex Plautia Papiria","Lex Pompela."},//46
					{"undeviginti","tredecim","decem","septem","quinque" },//47
					{"L'humanitisation du sort des esclaves","La réhabilitation des routes","Le principat.","Les guerres civiles.","Les lois agraires et frumentaires" },//48
					{"août","janvier","juillet","juin","octobre"},//49
					{"Bossuet","Cicéron","Descartes","Horace","l'Ecclesiaste"},//50
					{"60 : premier triumvirat.","451 : rédaction de la Loi des XII tables","89 : promulgation de la Lex Plautia Papiria.","43 : assassinat de César.","146 : destruction de Carthage par Scipion Emillien."},//51
					{"Passible","Passion","Patient","Patiner","Pape"},//52
					{"droit d'éligibilité.","droit de propriété.","nationalité","naturalisation","personnalité civile"},//53
					{"L'humanitisation du sort des esclaves","La réhabilitation des routes","Le principat","Les guerres civiles","Les lois agraires et frumentaires"},//54
					{"Edit de Caracalla","Lex Julia","Lex Papia","Lex Plautia Papiria","Lex Pompela"},//55
					{"Aegyptus clarus","Impeger scriba","Humus sicca","Nauta antiquus","Pulchra ficus"},//56
					{"Bossuet","Cicéron","Descartes","Ecclesiaste","Horace"},//57
					{"la démocratie","la dictature","la liberté","la rébellion","la révolution"},//58
					{"Augurium","Comitia","Ecclesia","Interim","Legio"},//59
					{"Auguste et Tibère","Claude et Nerva","Commode et Trajan","Domitien et Tite","Marc-Aurèle et Vespasien"},//60
					{"Jupiter","Mercure","Nepturne","Mars","Venus"},//61
					{"Tite-Live dans son \"AUC\"","Sénèque dans son \"Ad Lucilium, XLVII\"","TACITE dans son \"GERMANIA\"","Sénèque dans son \"Ad Lucilium, II\"","Pline le jeune dans son \"Epistulae\""},//62
					{"Confessionnes de St Augustin","Epistulae de Pline Le Jeune","Satires d'Horace.","Ad. Lucilium de Sénèque","Annales de Tacite"},//63
					{"La démocratie","La dictature","La liberté","La rébellion","La révolution"},//64
					{"Augurium","Comitia","Ecclesia","Interim","Legio"},//65
					{"La commission électorale nationale indépendante","Le parlement","Les charges du citoyen","Les cours et tribunaux","Les droits du citoyen"},//66
					{"Civitas","Civitatis donatio","jus conubii","jus honorum","jus suffragii"},//67
					{"La loi des XII tables","Le consul","Le Pater familias","le Roi","Les Pontifes"},//68
					{"L'éloquence","L'histoire","La poésie","La philosophie","La politique"},//69
					{"attribut","attributif","C de délit","COD","épithète"},//70
					{"Auguste","Caligula","César","Caton","Saint Augustin"},//71
					{"Audio,is,audivi,auditum,audire","Confiteor,eris,Confessus sum,Confiteri","Dico,is,dixi,dictum,dicere","Edo,is,edi,editum,edere","Soleo,es,solitus sum,solere"},//72
					{"L'ablatif et le datif","L'accusatif et l'ablatif","L'accusatif et le datif","Le datif et le génitif","Le nominatif seul"},//73
					{"Cap,capacité,capital,captivité","Capable,capitieux,captif,capture","Cape,capiteux,capitulation,capturer","Capitaine,capitale,capitole,chef","Capitalisme,capité,capituler,capter"},//74
					{"Droit au travail","Droit de mariage","Droit de nationalité","Droit de proprièté","Droit de vote"},//75
					{"La bénédiction nuptiale","La bénédiction papale","La mort et la résurrection de Jésus","La naissance de Jésus","Les épitaphes et les oraisons funèbres"},//76
					{"Un pamphlet","Un plaidoyer","Un panégyrique","Un réquisitoire","Une paidoirie"},//77
					{"60 : premier triumvirat","451 : rédaction de la loi des XII tables","89 : promulgation de la Lex Papia","43 : asssassinat de Cicéron","146 : destruction de Carthage par Scipion Emilien"},//78
					{"César,Crassus,Hégide","Hégide,César,Auguste","Octave,César,Antoine","Pompée,César,Antoine","César,Pompée,Crassus"},//79
					{"106 - 44 a.C.n","105 - 43 a.C.n","106 -43 a.C.n","43 - 106 a.C.n","106 - 43 p.C.n"},//80
					{"Audere","Cadere","Fateri","Ferre","Odi"},//81
					{"753 a.C.n","202 a.C.n","43 a.C.n","14 p.C.n","27 p.C.n"},//82
					{"Dignus","Natus","Paratus","Particeps","Utilis"},//83
					{"Commercii","Honorum","Provocationis","Sacrorum","Suffragii"},//84
					{"Consul","Dictateur","Edile","Préteur","Questeur"},//85
					{"Auguste","Domitien","Galba","Néron","Trajan"},//86
					{"César,Tacite,Tite-Live","Cicéron,Horace,Pline le jeune","Cicéron,Crassus,Hortensius","Epicure,Marc-Aurèle,Sénèque","Ménandre,Plaute,Térence"},//87
					{"an","ne","nec","nonne","num"},//88
					{"Un adjectif indefini","Un adjectif interrogatif","Une conjonction","Un pronom relatif","Un pronom relatif de liaison"},//89
					{"De traduire quelqu'un en justice","Le droit de cité","L'égalité entre patriciens et plébeiens","Une justice équitable","Le mariage mixte entre patriciens et plébeiens"},//90
					{"En ne remplissant plus ses obligations","En faisant le service millitaire","En payant régulièrement les impôts","En attaquant quelqu'un en justice","En se proclamant imperator"},//91
					{"Thales","Urance","Polyhymnie","Eratos","Clio"},//92
					{" e après v","i à la place de 0 u","u à la place de i","a à la place de e","0 à la place de i"},//93
					{"La prise en mariage par Salluste de la soeur de Cicéron","La prise en mariage par Salluste de l'ancienne femme de Cicéron","La mort de Catilina","L'appartenance de Salluste au parti 'populares'","L'appartenance de Cicéron aux républicains"},//94
					{"Il a épousé la reine Cléopâtre","Il était dictateur pour 6 mois,1 an, 10 ans et à vie","Il franchit le Rubicon","Il a accumulé tous les pouvoirs","Il conquis la gaule cisalpine et transalpine"},//95
					{"Les luttes politiques","L'étude des modèles grecs","La philosophie grecque","Un magnifique développement de l'éloquence politique et judiciaire","La philosophie romaine"},//96
					{"César et Pompée","César et Caligula","Pompée et Claude","Vespasien et Cicéron","César et Vespasien"},//97
					{"Politique","Rhodienne","Néo-attique","Asiatique","Toutes les réponses sont correctes"},//98
					{"35 av JC","55 av JC","45 av JC","63 av JC","54 av JC"},//99
					{"Le 15-02-44","15-03-44","Aux ides de juin 44","Le 28-01-44","Le 15-03-45"},//100
					{"En Egypte en 48","En Egypte en 46","Pharsale en 48","Pharsale en 46","Rome en 48"},//101
					{"Crassus et Pompée","Brutus et Pompée","Brutus et Cassius","Pompée et Cassius","Crassus et Brutus"},//102
					{"75","70-69","66","65-64","64"},//103
					{"Octave","Lépide","Antoine","Philippe de macédoine","Démosthène"},//104
					{"64","63","57","66","62"},//105
					{"Lépide,Octave,Antoine","Lépide,Crassus,Antoine","Lépide,Octave,César","Lépide,Antoine,César","Toutes les assertions sont correctes"},//106
					{"Les discours politiques ou les harrangues","les discours judiciaires ou les plaidoyers","Les traités de rhétorique","Les traités philosophiques","La correspondance en 864 lettres"},//107
					{"40","42","43","44","45"},//108
					{"Cicéron fut tué par Antoine et Octave","Octave et Antoine ont déposé Lépide en 36","C'est la paix de Brinde qui a déterminé la division du monde romain en trois parties (à Octave,Lépide et Antoine)","En 32 Octave déclare la guerre à Antoine","En 32 Antoine a répudiéOctave sa femme qui était la soeur d'Octave et cela en en faveur de la reine d'Egypte Cléopâtre"},//109
					{"Néron","Claudius","Tibérius","Auguste","Caligula"},//110
					{"Nerva","Trajan","Vitelius","Hadrien","Aucune bonne réponse"},//111
					{"Nerva","Trajan","Claude","Néron","Hadrien"},//112
					{"Un assemblage des mots qui forment plusieurs propositions autour d'un verbe principal","Une phrase complexe et difficile à comprendre construite avec deux propositions indépendantes","Un assemblage symétrique de plusieurs propositions concentriquement disposées autour d'une idée dominante qui en est le noyau","Une phrase longue et simple avec plusieurs idées","Une phrase simple et courte sans verbe"},//113
					{"Le sénat","Le plebiscitum","Senatus consultum","Comitia","Le contio"},//114
					{"Contio","Comitia tributa","Comitia curiata","Comitia centurlata","Concilias plebis"}};	//115

	/**
	 * Explanation shown for each bank question, aligned by index with question. Many entries are
	 * empty strings. Those are copied and shuffled exactly like the filled ones, since the code
	 * treats every entry the same way.
	 */
	private String[] commentaire={
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"La conjuration de catilina était unr révolte ou une rebellion contre les droits établies.",
			"C'est la légion; ce qui correspond à Legio.",
			"Une taxe est une charge du citoyen.",
			"Le droit de cité pour un romain : civitas.",
			"La lex Duodecim Tabularum qui établissait l'égalité entre patriciens et plébéiens.",
			"",
			"Hostem qualifie le COD Catilinam; c'est donc un attribut.",
			"Tirée du VII ème traité de Saint Augustin sur l'épitre de Jean; elle est à Saint Augustin.",
			"",
			"Construction personnelle : le nom de l'objet dont on a besoin est au nominatif.",
			"Capable,capitieux,captif,capture.",
			"Le droit de propriété.",
			"Qu'il se repose en paix, relatif au funéraille.",
			"Le discour de l'avocat de la défense est un plaidoyer.",
			"La lex Papia a été promulguée en 65.",
			"César,Pompée,Crassus.",
			"Entre 106 et 43 a.C.n.",
			"",
			"Le suicide d'Hannibal après sa defaite: 202 a.C.n",
			"Utilis régit le datif.",
			"Le droit d'éligibilié: jus honorum.",
			"Edile s'occupait de l'administration et de la sécurité interieure.",
			"Auguste l'empereur; après la victoire à Actium mettant fin à cent ans des guerres civiles.",
			"Epicure,Marc-Aurèle et Sénèque",
			"An(interrogation double),nonne(affirmative),num(négative)",
			"Conjonction de subordination",
			"L'égalité entre plébéiens et patriciens.",
			"Les obligations militia tributum census.",
			"Clio(histoire),Thalie(comédie),urance(astrologie),polyhymnie(rhétorique),eratos(poésie lyrique et élégiaque)",
			"optumo au lieu de optime.",
			"Terentia repudiée par Cicéron, est épousée par Salluste.",
			"Cumul de tous le pouvoir.",
			"Luttes politiques(Conjuration de catilina,pro murena pro oilone)",
			"César :Alea iacta est vespasien pecunia non olet.",
			"Ecole néo-attique",
			"César était assassiné en 44",
			"Les ides de mars",
			"En Egypte",
			"Brutus et Cassius",
			"le preteur de Cicéron: In verrem",
			"In Antonium Philippicarum libri",
			"",
			"Lépide;octave,antoine",
			"Plaidoyer en faveur de roscius pro roscio.",
			"Amnistie dont a bénéficié Horace et consécration du second triumvirat.",
			"Octave a confisqué le lot africain de Lépide.",
			"",
			"",
			"",
			"Longue phrase à deux parties : apodose et protase.",
			"",
			""
	};

	/**
	 * Size of the whole bank, taken from question.length. It stays fixed even when only a trial
	 * subset is drawn, so it can differ from questionLimite.
	 */
	private final int NB_QUESTION;
	/**
	 * Number of questions actually copied and drawn. This is also the length of every output
	 * array, and the bound used by both fill loops.
	 */
	private int questionLimite;

	/**
	 * Any value other than -1 selects trial mode, and only -1 selects the full bank. The order of
	 * steps matters: NB_QUESTION must be set before questionLimite; the lists must exist before
	 * fillListe adds to them; and the output arrays must be sized after fillListe has run, but
	 * before fillOrdreQuestion writes into them.
	 */
	public ItemOptionLit(int limite){

		this.NB_QUESTION = question.length;
		// Chooses how many questions to use. The value of limite matters only in its comparison
		// with -1. For example, limite of -1 uses all NB_QUESTION bank entries, while limite of 0,
		// 5 or 20 all use ConstantValue.NB_QUESTION_ESSAI. In trial mode that constant must not
		// exceed the bank size, or fillListe indexes past the arrays.
		this.questionLimite = (limite!=-1?ConstantValue.NB_QUESTION_ESSAI:NB_QUESTION);

		// Fresh empty lists for this instance. fillListe appends to them and fillOrdreQuestion
		// consumes them until they are empty again.
		this.listeQuestion = new ArrayList<String>();
		this.listeAssertion = new ArrayList<Assertion>();
		this.listeReponse = new ArrayList<Integer>();
		this.listeCommentaire = new ArrayList<String>();

		// Copies the first questionLimite bank entries in bank order. In trial mode the drawn
		// subset is therefore always taken from the start of the bank, and only its order is
		// random.
		this.fillListe();

		// These sizes come from the list sizes, which at this point all equal questionLimite.
		// Creating the arrays before fillListe would give zero-length arrays, and the first write
		// in fillOrdreQuestion would then fail.
		this.ordreQuestion = new String[listeQuestion.size()];
		this.ordreAssertion = new String[listeAssertion.size()][5];
		this.reponses = new int[listeQuestion.size()];
		this.commentaires = new String[listeCommentaire.size()];

		// Runs the random draw that fills the output arrays and leaves the four working lists
		// empty.
		this.fillOrdreQuestion();
	}

	/**
	 * Copies bank entries 0 through questionLimite-1 into the working lists. It appends to all
	 * four lists on every pass, so the lists stay the same length and aligned by index. Each
	 * option row is wrapped in an Assertion so that a single list entry carries all five strings.
	 */
	private void fillListe(){

		// Reads question, reponse, commentaire and assertion at the same index i. All four arrays
		// must hold at least questionLimite entries, or this loop throws
		// ArrayIndexOutOfBoundsException.
		for(int i=0;i<questionLimite;i++){

			listeQuestion.add(question[i]);
			listeReponse.add(reponse[i]);
			listeCommentaire.add(commentaire[i]);

			// Takes the five options in column order 0 to 4. fillOrdreQuestion unpacks them
			// through getAssertion1 to getAssertion5 in that same order, so the option positions,
			// and with them the answer index, are preserved.
			Assertion assertionItem = new Assertion(assertion[i][0],assertion[i][1],assertion[i][2],assertion[i][3],assertion[i][4]);
			listeAssertion.add(assertionItem);
		}
	}

	// Draws the remaining questions in random order.
	private void fillOrdreQuestion(){

		// Each pass moves one question from the working lists to output slot i. Slots are filled
		// strictly from 0 up to questionLimite-1, and every question is drawn exactly once. It
		// runs only from the constructor; because it empties the lists, a second run would find no
		// entries to draw.
		for(int i=0;i<questionLimite;i++){	

			// Picks a uniform position among the questionLimite-i entries still in the lists.
			// Math.random() lies in [0,1) and the int cast truncates, so the result ranges from 0
			// to remaining-1. For example, with questionLimite 4 and i 1, three entries remain,
			// and a random value of 0.7 gives 2.1, which truncates to position 2. On the last pass
			// one entry remains and the position is always 0.
			int position = (int) (Math.random()*(questionLimite-i));

			// Reads from every list at the same position before anything is removed. This keeps
			// the question, its answer index and its explanation together in output slot i.
			ordreQuestion[i] = listeQuestion.get(position);
			reponses[i] = listeReponse.get(position);
			commentaires[i] = listeCommentaire.get(position);

			// Removes the drawn entry from all three lists at the same position, so it cannot be
			// drawn again. Each list shrinks by one, matching the smaller range used in the next
			// pass. Removing from only some of the lists would shift the others out of alignment.
			listeQuestion.remove(position);
			listeReponse.remove(position);
			listeCommentaire.remove(position);

			// The assertion list has not yet been shortened, so position still points at the drawn
			// question's options here, even though the other three lists already dropped their
			// entry.
			Assertion assertionItem = listeAssertion.get(position);

			ordreAssertion[i][0]=assertionItem.getAssertion1();
			ordreAssertion[i][1]=assertionItem.getAssertion2();
			ordreAssertion[i][2]=assertionItem.getAssertion3();
			ordreAssertion[i][3]=assertionItem.getAssertion4();
			ordreAssertion[i][4]=assertionItem.getAssertion5();

			// Removed last, so the four lists end this pass with equal sizes and stay aligned for
			// the next draw.
			listeAssertion.remove(position);
		}
	}

	/**
	 * @return the nbQuestion
	 */
	public int getNbQuestion() {
		// Full bank size, regardless of trial mode. Code that walks the drawn arrays should use
		// getQuestionLimite for their length instead.
		return NB_QUESTION;
	}

	/**
	 * @return the questionLimite
	 */
	public int getQuestionLimite() {
		// Length of every array returned by getOrdreQuestion, getOrdreReponse, getOrdreAssertion
		// and getOrdreCommentaire.
		return questionLimite;
	}


	/**
	 * @return the ordreQuestion
	 */
	public String[] getOrdreQuestion() {
		// Question texts in drawn order. This is the live internal array, so changes a caller
		// makes to it are seen by this object and by later callers.
		return ordreQuestion;
	}


	/**
	 * @return the reponses
	 */
	public int[] getOrdreReponse() {
		// Correct option index for each drawn question. reponses[i] indexes into
		// getOrdreAssertion()[i], with values from 0 to 4.
		return reponses;
	}


	/**
	 * @return the assertion
	 */
	public String[][] getAssertion() {
		// Returns the option bank in bank order, not in drawn order, and including entries beyond
		// the trial limit. Row i here belongs to question[i], not to getOrdreQuestion()[i]. Code
		// that displays the quiz needs getOrdreAssertion instead.
		return assertion;
	}

	/**
	 * @return the commentaires
	 */
	public String[] getOrdreCommentaire() {
		// Explanations in drawn order, aligned with getOrdreQuestion. Entries can be empty
		// strings, exactly as they appear in the bank.
		return commentaires;
	}

}
