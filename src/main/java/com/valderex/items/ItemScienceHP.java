/*
 * Builds one quiz round from fixed tables of French science questions, each with five answer
 * options, an answer index and a comment. The constructor first copies the first questionLimite
 * rows into four parallel working lists, then sizes the ordre arrays from those lists and drains
 * the lists in random order into them, so the arrays end up holding the same questions shuffled.
 * Index j in every ordre array refers to the same question. The options inside each question keep
 * their table order; only the question order is randomised. Callers read the round back through
 * the getters once construction has finished.
 */
package com.valderex.items;

import java.util.ArrayList;
import java.util.List;

import com.valderex.features.ConstantValue;

public class ItemScienceHP
{
    /**
     * Working lists that stay aligned by position, so element k of each belongs to the same
     * question. fillListe fills them and fillOrdreQuestion empties them again, so after
     * construction all four are empty.
     */
    private List<String> listeQuestion = null;
    private List<Assertion> listeAssertion = null;
    private List<Integer> listeReponse = null;
    private List<String> listeCommentaire = null;

    /**
     * Shuffled output read by callers, and the only lasting state after the constructor. Row j of
     * ordreAssertion holds the five options for ordreQuestion[j], and ordreReponse[j] is that
     * question's answer value.
     */
    private String[] ordreQuestion = null;
    private String [][] ordreAssertion = null;
    private int[] ordreReponse = null;
    private String[] ordreCommentaire = null;

    /**
     * Source table of 52 questions. Its positions line up with reponse, assertion and commentaire,
     * which also have 52 entries each, so adding or removing a question means editing all four
     * tables at the same index.
     */
    private String[] question = {   "La cause principale de l'albinisme est l',la :",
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
                                    "Un point de masse ponctuelle, parcourt une circonférence de 1.5m de rayon à la fréquence de 120 trs/min. La vitesse linéaire de ce point vaut : (π = 3.14, π² = 10, h = 6.63 (10)^(-34)JS)",
                                    "Un oscillateur de 40g et de fréquence 50Hz décrit une circonférence de 35cm de rayon. Son énergie cinétique vaut : (π = 3.14, π² = 10, h = 6.63 (10)^(-34)JS)",
                                    "La quantité de chaleur reçue par une masse de 3kg, de chaleur massique 0.09Kcal/kg°C, lorsque la température passe de 20°C à 25°C vaut : (π = 3.14, π² = 10, h = 6.63 (10)^(-34)JS)",
                                    "Un circuit sinusoïdale de fréquence 50Hz, comprend un radiateur de 55ohms et une bobine de self d'induction 0.5 henry. L'impédance de ce circuit vaut : (π = 3.14, π² = 10, h = 6.63 (10)^(-34)JS)",
                                    "Une particule de masse 85 (10)^(-32)kg est animée d'une vitesse de 2.8 (10)^(8),/s². Sa longueur d'onde vaut :(π = 3.14, π² = 10, h = 6.63 (10)^(-34)JS)",
                                    "On a un circuit alimenté en courant alternatif où U = 110v, I = 1.4A et tg x = 0.75. La puissance réelle du courant dans ce cas vaut :",
                                    "La distance entre le ventre n°1 et le noeud n°6 d'un système d'ondes stationnaires est de 8.8cm. La longueur d'onde vaut :",
                                    "Une mitraillette tire des balles de 50g à une vitesse de 1000m/s. L'homme qui tient la mitraillette dans ses mains peut exercer un force de 160 N sur la mitraillette.En une minute,le nombre maximal des balles qu'il peut tirer est de :",
                                    "Un enfant de masse 45kg se trouve sur une balance pèse-personne. Il saute vers le haut. Sachant que l'aiguille atteint la graduation 50kg pendant l'elan, si g = 9.81m/s², l'accélération du mouvement de l'enfant vaut :",
                                    "Un enfant lance son ballon dont le centre d'inertie s'élève à 10m au-dessus du point de lancement. La masse du ballon est 600g. Le travail du poids du ballon lors de l'ascension est :(g = 10m/s²)",
                                    "Dans une bouteille thermos, 700g d'eau passent de 85°C à 30°C, en 13 heures.La fuite thermique moyenne vaut : (g = 10m/s²)",
                                    "Un transformateur utilisé dans un poste téléphonique possède un enroulement primaire de 220 spires et un enroulement secondzire de 40 spires. Ce transformateur étant alimenté par une source de 120v, on mesure un courant primaire de 0.6A. Le courant dans l'enroulement secondaire vaut : (g = 10m/s²)",
                                    "Les fours à micro-ondes utilisent des ondes éléctromagnétiques de fréquence 3750MHz qui se propagent à la vitesse de la lumière dans le vise. La longueur d'onde pour ces ondes est : (g = 10m/s²)",
                                    "Un dragster, propulsé par un moteur de fusée parcourt 300m avec un vitesse initiale de nulle en 3s. L'accélération de ce mouvement supposé uniformément accéléré vaut : (g = 10m/s²)",
                                    "On a un circuit alimenté en courant alternatif où U = 140v, I = 2A, et tg x = 0.75. La puissance réelle du courant dans ce cas vaut :",
                                    "La distance entre le ventre n°1 et le noeud n°6 d'un système d'ondes stationnaires est de 5.5cm. La longueur d'onde vaut :",
                                    "Une mitraillette tire des balles de 45g à une vitesse de 1000m/s. L'homme qui tient la mitraillette dans ses mains peut exercer un force de 180 N sur la mitraillette.En une minute,le nombre maximal des balles qu'il peut tirer est de :",
                                    "Un enfant de masse 45kg se trouve sur une balance pèse-personne. Il saute vers le haut. Sachant que l'aiguille atteint la graduation 49kg pendant l'elan, si g = 9.81m/s², l'accélération du mouvement de l'enfant vaut :"};

    /**
     * One answer value per question, aligned with question by position. Every value lies between 0
     * and 4, the same range as the five option slots in each assertion row.
     */
    private int[] reponse = {0, 0, 2, 3, 1, 3, 2, 3, 1, 0, 2, 3, 1, 1, 0, 4, 1, 0, 1, 3, 1, 3, 0, 4, 0, 1, 0, 0, 0, 1, 2, 3, 1, 0, 3, 2, 3, 0, 1, 0, 4, 2, 1, 2, 1, 2, 0, 0, 3, 0, 4, 2};


    /**
     * Five options per question, aligned with question by position. fillListe reads indices 0 to 4
     * of each row, so every row must keep exactly five entries.
     */
    private String[][] assertion =  {{"absence de la mélanine.", "absence de la dystrophie.", "absence de la fibrine.", "malformation de la rétine.", "substitution de l'acide glutanique par la valine."},
                                     {"01-04-2011", "02-04-2011", "15-04-2011", "16-04-2011", "17-04-2011"},
                                     {"bleuâtre x blanc", "blanc x noir", "bleuâtre x bleuâtre", "bleuâtre x noir", "blanc x blanc"},
                                     {"présence de deux agglutines.", "présence d'un seul agglutinime.", "présence de deux agglutinogènes.", "absence d'agglunogènes.", "absence d'agglutinines"},
                                     {"ère quaternaire.", "ère tertiaire.", "ère secondaire.", "ère primaire.", "précambrien."},
                                     {"Un espace de la planète où la vie est possible en permanence.", "Un regroupement d'êtres vivant dans un même milieu.", "Une population d'individus de même âge.", "Une communauté intégrée dans un environnement.", "Un composant de la terre qui entretient la vie des êtres vivants."},
                                     {"bifaces.", "silex.", "galets aménagés.", "outils en bois, os...", "outils divers"},
                                     {"0.", "1/4.", "3/4.", "1/2.", "1."},
                                     {"méïose.", "gamétogénèse.", "castration.", "fécondation.", "parthénogénèse."},
                                     {"La reconstruction de la membrane nucléaire.", "Les chromosomes fils se dirigent vers les pôles.", "Les chromosomes sont fissurés et les asters apparaissent.", "Les chromosomes sont alignés dans le plan médian.", "La reconstruction de la membrane cytoplasmique."},
                                     {"Gènes.", "Génome.", "Double hélice.", "Nucléotides.", "Caryotype."},
                                     {"15 mars 2015", "17 mars 2015", "30 mars 2015", "1er avril 2015", "2 avril 2015"},
                                     {"les bifaces.", "le silex.", "les galets aménagés.", "les outils en bois, os,...", "divers outils."},
                                     {"Gènes.", "Génome.", "Double hélice.", "Caryotype.", "Nucléotides."},
                                     {"Les chromosomes homologues s'apparient.", "Les centromères ne se divisent pas.", "Les chromosomes fils se dirigent vers les pôles.", "Les chromosomes sont alignés dans le plan médian.", "La membrane nucléaire se reconstruit."},
                                     {"10500 A/m", "12600 A/m", "14800 A/m", "18600 A/m", "20000 A/m"},
                                     {"65.3", "62.4", "57.1", "52.4", "50.0"},
                                     {"1.25 A", "1.36 A", "1.6 A", "1.72 A", "1.8 A"},
                                     {"156 10¯³ m", "164 10¯³ m", "224 10¯³ m", "225 10¯³ m", "228 10¯³ m"},
                                     {"56%", "53%", "50%", "48%", "47%"},
                                     {"385 N", "480 N", "493 N", "517.5 N", "614.4 N"},
                                     {"2274 J", "2313 J", "2646 J", "3293 J", "3910 J"},
                                     {"294 Hz", "300 Hz", "316.6 Hz", "361.6 Hz", "435 Hz"},
                                     {"0.78 m", "0.94 m", "3.13 m", "1.07 m", "1.16 m"},
                                     {"3s", "4s", "5s", "6s", "12s"},
                                     {"552 J", "473 J", "341 J", "202 J", "118 J"},
                                     {"L'équilibre thermique qui s'installe entre deux corps avec un troisième.", "La chaleur qui s'écoule toujours du corps chaud vers un corps froid.", "La température de deux corps est identique.", "Le transfert de l'énergie entre deux corps de même température.", "Aucun transfert de l'énergie de l'un à l'autre."},
                                     {"240 m/s", "200 m/s", "160 m/s", "120 m/s", "90 m/s"},
                                     {"17.1s", "17.4s", "17.6s", "17.8s", "18s"},
                                     {"V = 110√(2 sin 100πt)","V = 120√(2 sin 120πt)","154v", "168v", "176v"},
                                     {"123.2 W", "153.6 W", "187.2 W", "224 W", "244 W"},
                                     {"2cm", "2.2cm", "2.4cm", "2.8cm", "3.2cm"},
                                     {"176","180","192","216","240"},
                                     {"1.308 m/s²","1.090 m/s²","0.872 m/s²","0.764 m/s²", "0.654 m/s²"},
                                     {"37.38 m/s","31.40 m/s","28.26 m/s","18.84 m/s","18.80 m/s"},
                                     {"130 J","135 J","245 J","280 J","320 J"},
                                     {"180 (10)^(-2)Kcal","150 (10)^(-2)Kcal","144 (10)^(-2)Kcal","135 (10)^(-2)Kcal","108 (10)^(-2)Kcal"},
                                     {"167.4 ohms","169.1 ohms","170.9 ohms","198.9 ohms","199.8 ohms"},
                                     {"29 (10)^(-13)Kcal","27 (10)^(-13)Kcal","26 (10)^(-13)Kcal","25 (10)^(-13)Kcal","24 (10)^(-13)Kcal"},
                                     {"123.2 W", "153.6 W", "187.2 W", "224 W", "244 W"},
                                     {"2cm", "2.2cm", "2.4cm", "2.8cm", "3.2cm"},
                                     {"176","180","192","216","240"},
                                     {"1.308 m/s²","1.090 m/s²","0.872 m/s²","0.764 m/s²", "0.654 m/s²"},
                                     {"-20 J","-45 J","-60 J","-65 J","-75 J"},
                                     {"0.83 cal/s","0.82 cal/s","0.74 cal/s","0.65 cal/s","0.41 cal/s"},
                                     {"4.2 A","3.8 A","3.3 A","3.2 A","2.4 A"},
                                     {"8cm","10cm","11cm","12cm","13cm"},
                                     {"66.66 m/s²","65.30 m/s²","60.30 m/s²","56.25 m/s²","34.56 m/s²"},
                                     {"123.2 W", "153.6 W", "187.2 W", "224 W", "244 W"},
                                     {"2cm", "2.2cm", "2.4cm", "2.8cm", "3.2cm"},
                                     {"176","180","192","216","240"},
                                     {"1.308 m/s²","1.090 m/s²","0.872 m/s²","0.764 m/s²", "0.654 m/s²"}};

    /**
     * One comment per question, all empty here. There are 52 entries so that commentaire[j] exists
     * for every question index fillListe reads.
     */
    private String[] commentaire = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                                    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                                    "", "", "", ""};

    /**
     * Instance initializers run in textual order, so this only works because question is declared
     * above it. If it were moved above question, it would dereference null during construction.
     * Its value is 52.
     */
    private int NB_QUESTION = question.length;
    /**
     * Number of questions actually used in this round, set once in the constructor. It must not
     * exceed NB_QUESTION, or fillListe indexes past the tables.
     */
    private int questionLimite;

    /**
     * Returns the internal array itself, so any change a caller makes alters this object's
     * shuffled options.
     */
    public String[][] getOrdreAssertion() { return ordreAssertion;}

    /**
     * Steps must stay in this order. The lists are filled first, the ordre arrays are sized from
     * the filled lists, and only then are the lists drained. Sizing after fillOrdreQuestion would
     * give zero-length arrays, because the lists are empty by then.
     */
    public ItemScienceHP(int num)
    {
        // Any value other than -1 limits the quiz to 5 questions; -1 uses them all
        questionLimite = num;
        // The argument is only compared with -1; its value is otherwise discarded and replaced by
        // either the trial count or the full table length.
        if(questionLimite != -1)
            questionLimite = ConstantValue.NB_QUESTION_ESSAI;
        else
            questionLimite = NB_QUESTION;
        // Fresh lists for each instance, so two ItemScienceHP objects never share working state.
        listeQuestion = new ArrayList<String>();
        listeAssertion = new ArrayList<Assertion>();
        listeReponse = new ArrayList<Integer>();
        listeCommentaire = new ArrayList<String>();
        // Puts exactly questionLimite entries in each list, which the array sizes below depend on.
        fillListe();
        // All four sizes come from lists that fillListe filled to the same length, so every ordre
        // array has questionLimite slots.
        ordreQuestion = new String[listeQuestion.size()];
        // The fixed second dimension matches the five options read per row.
        ordreAssertion = new String[listeAssertion.size()][5];
        ordreReponse = new int[listeQuestion.size()];
        ordreCommentaire = new String[listeCommentaire.size()];
        fillOrdreQuestion();
    }

    /**
     * Copies rows 0 to questionLimite-1 of each table into the working lists. With a limit, the
     * round therefore always draws from the first questions of the tables, and only their order
     * varies.
     */
    private void fillListe()
    {
        // Reads question[j], reponse[j], commentaire[j] and assertion[j] with the same j, so the
        // lists start aligned by position.
        for(int j = 0; j < questionLimite; j++)
        {
            listeQuestion.add(question[j]);

            listeReponse.add(reponse[j]);
            listeCommentaire.add(commentaire[j]);

            // Each row is packed into one Assertion so that its five options move as a unit during
            // the shuffle, in their original order.
            Assertion assertionItem = new Assertion(assertion[j][0], assertion[j][1], assertion[j][2], assertion[j][3], assertion[j][4]);
            listeAssertion.add(assertionItem);
        }
    }

    // Draws the questions in random order, removing each picked entry from the lists
    private void fillOrdreQuestion()
    {
        // Position picked in the shrinking lists on each pass.
        int index;

        // Every pass moves one question from the lists into slot j and removes it, so after
        // questionLimite passes each question has been placed exactly once.
        for(int j=0; j<questionLimite; j++)
        {
            // Exactly questionLimite - j entries remain on pass j, so this yields an index from 0
            // to that count minus one. For example, with 5 questions and Math.random() returning
            // 0.73 on pass 0, 0.73 * 5 = 3.65 is truncated to 3. On pass 4 only one entry is left,
            // and the index is always 0.
            index = (int)(Math.random()*(questionLimite-j));

            // All three reads use the same index before any removal, so they fetch the values of
            // one question.
            ordreQuestion[j] = listeQuestion.get(index);
            ordreReponse[j] = listeReponse.get(index);
            ordreCommentaire[j] = listeCommentaire.get(index);

            // Removing at the same index from every list keeps the remaining entries aligned.
            // Skipping any one removal would shift that list and pair later questions with the
            // wrong answers, comments or options.
            listeQuestion.remove(index);
            // The argument is a primitive int, so Java selects List.remove(int) and removes by
            // position. Passing an Integer would instead remove the first element equal to that
            // answer value.
            listeReponse.remove(index);
            listeCommentaire.remove(index);

            // The assertion is read before its removal below, because after removal the same index
            // points at a different question.
            Assertion assertionItem = listeAssertion.get(index);

            ordreAssertion[j][0] = assertionItem.getAssertion1();
            ordreAssertion[j][1] = assertionItem.getAssertion2();
            ordreAssertion[j][2] = assertionItem.getAssertion3();
            ordreAssertion[j][3] = assertionItem.getAssertion4();
            ordreAssertion[j][4] = assertionItem.getAssertion5();

            // Removed last so that the options copied above come from the same question as the
            // other three values.
            listeAssertion.remove(index);
        }
    }

    /**
     * Full table size, not the number of questions in this round; getQuestionLimite gives the
     * round size.
     */
    public int getNbQuestion() {return NB_QUESTION;}
    public int getQuestionLimite() { return questionLimite;}
    /**
     * These getters hand out the internal arrays directly, so callers share and can modify the
     * round's state.
     */
    public String[] getOrdreQuestion() { return ordreQuestion;}
    public int[] getOrdreReponse() { return ordreReponse;}
    /**
     * Returns the unshuffled source table, whose row order does not match getOrdreQuestion.
     */
    public String[][] getAssertion() { return assertion;}
    public String[] getOrdreCommentaire() { return ordreCommentaire;}
}
