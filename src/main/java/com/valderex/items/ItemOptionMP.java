/*
 * Builds a randomly ordered quiz of multiple-choice questions from fixed tables of question texts,
 * five answer options per question, answer numbers and per-question remarks, all matched by index.
 * The constructor first copies the leading entries of these tables into working lists, then sizes
 * the output arrays from those lists. It then draws from the lists at random without replacement,
 * filling the "ordre" arrays so that entry i of each array describes the same question. The size
 * of the quiz is either the whole bank or a trial limit taken from ConstantValue. Callers read the
 * shuffled result through the getters once the constructor has returned.
 */
package com.valderex.items;

import java.util.ArrayList;
import java.util.List;

import com.valderex.features.ConstantValue;

/**
 * Holds the question bank as parallel arrays and one shuffled copy of it; each instance shuffles
 * once, in its constructor, and never again.
 */
public class ItemOptionMP {
    /**
     * Working copy of the question texts, filled by fillListe and emptied again by
     * fillOrdreQuestion; after construction it is always empty.
     */
    private List<String> listeQuestion = null;
    /**
     * Working copy of the option rows, wrapped as Assertion objects; it must stay index-aligned
     * with listeQuestion until every entry has been drawn.
     */
    private List<Assertion> listeAssertion = null;
    /**
     * Working copy of the answer numbers; being a List of Integer, removal by position relies on
     * the remove(int index) overload, not on removal by value.
     */
    private List<Integer> listeReponse = null;
    /**
     * Working copy of the per-question remarks, aligned by index with the other three working
     * lists.
     */
    private List<String> listeCommentaire = null;

    /**
     * Shuffled question texts; entry i here, row i of ordreAssertion, ordreReponse[i] and
     * ordreCommentaire[i] all come from the same source question.
     */
    private String[] ordreQuestion = null;
    /**
     * Shuffled option rows, one row of five strings per drawn question, copied out of the
     * Assertion drawn at the same step.
     */
    private String[][] ordreAssertion = null;
    /**
     * Shuffled answer numbers, unboxed from listeReponse at the same draw as the matching question
     * text.
     */
    private int[] ordreReponse = null;
    /**
     * Shuffled remarks, drawn at the same position as the matching question.
     */
    private String[] ordreCommentaire = null;

    /**
     * Question bank; index i here lines up with reponse[i], assertion[i] and commentaire[i], and
     * its length also sets NB_QUESTION.
     */
    private String[] question = {"La fonction  y = (e^x)(x²-1), dx et dy désignent respectivement la différencielle de x et de y. Le rapport dy/dx  vaut :",
            "La fonction f est définie par f(x) = (x-e^x)/(2x-lnx).La limite de f(x) lorsque x tend vers +∞ vaut :",
            "Dans R, l’équation  e^(3x+2)= e^(4x-1) a pour ensemble de solutions :",
            "L’ensemble des solutions de l’équation complexe x³+(3i-4)x²-2(6i+1)x+8=0 est :",
            "Dans R², on définit deux opérations * et T respectivement par (x,y)*(x’,y’) = (x+x’,y.y’) et (x,y)T(x’,y’) = (x-x’,y/y').Le couple (x,y) tel que : (x,y)*(-3,2) = (-3+y)T(2,x), (x,y) vaut :",
            "On définit dans R, l’opération * par : a*b = ab-a-b+2, ∀a,b∈R.Soit a' le symétrique de 4/3 par la loi *. Le reel x tel que : x*a’ = -5,x vaut :",
            "Soient les équations paramétriques x=4tgθ et y=4/cosθ.L’équation de la courbe définit paramétriquement est :",
            "Soient trois droites d1,d2 et d3 définies par les équations respectives d1≡x-y-8=0, d2≡2x-y-14=0 et d3≡3x-y-22=0. Le centre et le rayon dudit cercle valent respectivement :",
            "Soient trois droites d1,d2 et d3 définies par les équations respectives d1≡x-y-8=0, d2≡2x-y-14=0 et d3≡3x-y-22=0. L’équation du cercle circonscrit au triangle défini par les trois droites est :",
            "L’équation de l’hyperbole conjuguée à l’hyperbole passant par le point (4,6) ayant pour asymptotes y=±√3x est :",
            "Un point P(x,y) se déplace de telle sorte que sa distance du point Q(2,3) est toujours égale à sa distance à l’axe OY. L’équation du lieu est :",
            "Soient donnés la conique ᴦ ≡ x²+xy+y²-7x-5y+9=0 et un point P(-1,1).Les deux tangentes à la conique ᴦ comprenant le point P ont pour coefficients angulaires m1 et m2. Le produit de m1 et m2 vaut :",
            "Soient une conique ᴦ et une droite d d’équations respectives: ᴦ ≡ x²-(a-1)y²-(a+1)xy+2x+8y+1=0 et d≡x+y=0. Les coordonnées dudit centre valent :",
            "Soient une conique ᴦ et une droite d d’équations respectives: ᴦ ≡ x²-(a-1)y²-(a+1)xy+2x+8y+1=0 et d≡x+y=0.la valeur du reel a pour que le conique ait son centre sur la droite vaut :",
            "Une droite d et deux plans π et π’ ont pour équations respectivement d ≡ (x+3)/3=(y+2)/2=(z-8)/(-2), π ≡ 2x+3y+z-1=0  et π'≡ 2x+3y-4z-5=0. Le point A est l’intersection de d et π. L’équation de la droite d’ passant par A et perpendiculaire à π’ est :",
            "Le point P2(2,6) est l’extrémité d’un diamètre d’un cercle de centre P1(4,1). Les coordonnées du point P(x,y) de l’autre extrémité sont :",
            "Soient deux vecteurs U et V de coordonnées respectives : U (6,-1,4) et V (-3, a, b), avec a et b des réels. U et V sont colinéaires lorsque le couple (a, b) vaut :",
            "Soit f la fonction définie sur E par : f(x)=(x²+3)/(x-1) et C sa courbe représentative. Les réels a,b et c tels que f(x)=ax+b+(c/(x-1)) pour tout x de E valent :",
            "Soit f la fonction définie sur E par : f(x)=(x²+3)/(x-1) et C sa courbe représentative. La proposition fausse est :",
            "L’expression simplifiée de  E = e^(1+ln2) est :",
            "La limite quand x tend vers +∞ de la fonction  f(x)=√(x²+1)- ∛(x³-1) est :",
            "Les solution de l’inéquation  lnx ≥ 3-ln2  sont les nombres réels x tels que :",
            "La fonction f(x)= sin²2x   est périodique, de période :",
            "On considère les nombres complexes  Z1=(2-i)(1-3i) et Z2=(-0,5+3i)(-2-i).Le nombre complexe  Z1 + Z2 est de la forme a+bi. La valeur numérique de a/b est égale à :",

            "Le plan (P) est rapporté à un répère orthonormale (o,u,v). la nature et les caractéristiques de la transformation, présentée ici sous la forme complexe, définie par : Z→-Z sont :",
            "Soit la fonction définie par f(x)=ln∛cos2x, f'(π/8)= :",
            "L’aire S de l’ensemble des points M du plan limité par la courbe d’équation y=-x²+2x+3 et l’axe des abscisses est égale à :",
            "L’équation de la droite passant par le point A(3,2) et de paramètres directeurs γ=2/3 et μ=1/3 est :",
            "Le rayon du cercle d’équation polaire ρ²-4ρ(cosw-sinw)-8=0 est égale a :",
            "L’équation de la tangente à la parabole y²-4x=0 et parallèle à la droite x-2y=0 est :",
            "Soient les points du plans A(-2,-1) et B(3,3). Les coordonnées du point C sur le segment AB ou sur son prolongement tel que BC = 3AB  sont :",
            "Par un point P(1,-3) on fait passer une droite variable qui tourne autour de P. par le point A(-3,1) on mène la perpendiculaire à la droite variable. Le lieu du point d’intersection de ces droites est un cercle dont les coordonnées du centre sont :",
            "On considère les droites d’équation respectives  d1 ≡ x+y-4=0, d2 ≡ y-x-4=0, d1 ≡ x+2=0. Les points d’intersection de ces droites prises deux à deux forme un triangle :",
            "Soit la fonction définie sur R par f(x)=x+(2(e^x)+1)/((e^x)+1) et C sa courbe représentative. L’équation de son asymptote oblique est :",
            "L’ensemble des solutions de l’équation logarithmique : ln(2x²-3x) ≥ 2ln(6-x) est :",
            "La solution de l’équation éxponentielle :  2^x=3^(2x+1) est :",


            "(Cf) et (Cg) sont des courbes représentatives dans un répère orthonormal (o,i,j), des fonctions f et g définies sur [0,3] par f(x)=(x+2)/(x+1) et g(x)=(-x)/(x+1).L’aire du domaine D limité par ces courbes sur [0,3] vaut :",
            "Soient A,B et C les points de coordonnées respectives (3,1); (4,4); (1,9).Soit I le milieu du segment AC. les coordonnées du point D, symétrique de B par rapport à I sont :",
            "L’équation du cercle passant par les trois points (5,3); (6,2); (3,-1) est de la forme x²+y²+αx+βy+γ=0.La valeur numérique de l’éxpression α+β+γ est égale à :",
            "L’équation de la droite passant par le point A(-5,-3) et parallèle à la droite passant par les points B(5,2) et C(-2,-5) est de la forme my+nx+p = 0. La valeur du produit (m.n.p) esr égale à :",
            "Dans le plan complexe ,on considère l’ensemble (γ) des point M, d’affixe z tels que |z-2+i|=√5.Les coordonnées du centre et le rayon de ce cercle sont :",
            "Soit (γ) la courbe dont une équation dans un répère orthonormale (o,i,j) du plan est: 9x²-4y²-18x-16y-43=0.Le centre de cette courbe a la forme (a,b). La valeur numérique de l’éxpression a²+b²-ab vaut :",
            "Soit la conique ᴦ d’équation : 3x²-10xy+3y²+x-32=0 .cette équation est celle :",
            "Soient les points (x,y) dont la somme des carrés des distances à (2,3) et (-1,-2) est égale à 34.Le lieu de tels point est un cercle de centre  et de rayon respectifs de :",
            "La droite d passe par (2,3) telle que son abscisse à l’origine est deux fois son ordonné à l’origine. L’équation cartésienne de d vaut :",
            "Soit la fonction f définie par f(x)=Arc sin x/2.Sur son domaine de dérivabilité, la fonction est croissante sur l’intervalle :",
            "Soit la fonction f définie par (x)=Arc sin x/2. Au point d’abscisse 0, l’équation de la tangente vaut :",
            "Soit la fonction f(z)=z³+az²+bz+c où a,b et c sont des nombres complexes tels que: f(1)=8+16i, f(-1)=16-8i et f(i)=0. L’éxpression complexe a+b-c vaut :",
            "Dans l’ensemble R/{2}, on définit la loi * par : a*b = 2ab+4(a+b)+6. L’élément symétrique de 3/2 est :",
            "Dans Q on définit la loi de composition interne notée * par : x*y = y+x+yx.Si (-5*1/2)*m = m*2 alors m vaut :",
            "Soit Z un nombre complexe et Z’ son conjugué, si ZZ’+3(Z-Z’) = 13+18i alors z est égale à :",
            "F étant une fonction définie par: f(x)=ln(4+x²)+4arctg(1/2)x-2x.La érivée de la fonction f pour x=1 vaut :",
            "La valeur de y pour que la distance de la droite d’équation 3x+4y-5=0 au point A(2,y) soit 9 vaut :",
            "On donne un segment [AB] avec A(2,0) et B(0,2), l’équation du cercle ayant pour diamètre le segment [AB]  est :",
            "La conique ᴦ: 2y²-2xy+x²-2x+4y+6=0 est :",
            "Soit un parallélogramme ABCD dont on connait les sommets A(3,2); B(5,-3) et C(0,-2).Les coordonnées du sommet D et celles du centre M sont :",
            "Le lieu des points dont la différence des distance à A(5,0) et B(-5,0) vaut 6 est par définition l’hyperbole d’équation :",
            "Soit la conique ᴦ d’équation : 41x²-84xy+76y²-168=0 .cette équation est celle :",
            "Soient les points (x,y) dont la somme des carrés des distances à (2,3) et (-2,-1) est égale à 34.Le lieu de tels point est un cercle de centre  et de rayon respectifs de :",
            "La droite d passe par (2,3) telle que son abscisse est la moitié de son ordonné à l’origine. L’équation cartésienne de d vaut :",
            "Soit la fonction f définie par f(x)=Arc sin x².Sur son domaine de dérivabilité, la fonction est croissante sur l’intervalle :",
            "Soit la fonction f définie par (x)=Arc sin x/2. Au point d’abscisse 0, l’équation de la tangente vaut :",
            "Soit la fonction f(z)=z³+az²+bz+c où a,b et c sont des nombres complexes tels que: f(1)=8+16i, f(-1)=16-8i et f(i)=0. L’éxpression complexe a-b+c vaut :",
            "Dans l’ensemble R/{2}, on définit la loi * par : a*b = 2ab+4(a+b)+6.L’élément symétrique de -3/2 est :",
            "Dans l’ensemble R, on définit la loi * par: x*y = xy-3x-3y+12.L’élément involutif distinct du neutre pour la loi * dans R est :",
            "Dans l’ensemble C, l’ensemble-solution de l’équation Z²+|Z|²-8+2i=0 est :",

            "L’équation (lnx)²-lnx³+2=0 a pour ensemble-solution :",
            "La fonction f est définie dans R par f(x)=(e^x)/x+(x+1)/x.La limite lorsque x tend vers -∞ de f(x) est :",
            "Le triangle a pour sommets les points : A(-2,8), B(-6,1) et C(0,4).La base étant le segment AB, en unités de mesure, la hauteur et la surface de ce triangle valent respectivement :",
            "Trois droites d1, d2 et d3 ont pour équations respectives : d1 ≡ y-4x-1=0; d2 ≡ 2x-5y+3=0 et d3 ≡ x-3y-7=0.La droite d est parallèle à d1 et passe par l’intersection de d2 et d3.L’équation de d est :",
            "C est un cercle d’équation : C ≡ x²+y²-2ky=0, où k est un réel.La valeur de k pour laquelle la longueur de la tangente issue du point (5,4) au cercle C est égale à 1 vaut :",
            "Par une translation d’axes, la conique ᴦ d’équation : ᴦ ≡ 2x²+3y²-4y+12y-20=0 est ramenée à sa forme réduite la plus simple.L’équation réduite et la nature de ᴦ sont respectivement :",
            "Soit la conique ᴦ d’équation : x²-4xy+4y²-4=0 .cette équation est celle :",
            "Soient les points (x,y) dont la somme des carrés des distances à (2,3) et (-2,1) est égale à 34.Le lieu de tels point est un cercle de centre  et de rayon respectifs de :",
            "La droite d passe par (3,2) telle que son abscisse est la moitié de son ordonné à l’origine. L’équation cartésienne de d vaut :",
            "Soit la fonction f définie par f(x)=Arc cos x².Sur son domaine de dérivabilité, la fonction est croissante sur l’intervalle :",
            "Soit la fonction f(z)=z³+az²+bz+c où a,b et c sont des nombres complexes tels que: f(1)=8+16i, f(-1)=16-8i et f(i)=0. L’éxpression complexe a+b+c vaut :",
            "Dans l’ensemble R/{2}, on définit la loi * par : a*b = 2ab+4(a+b)+6.L’élément symétrique de -2/3 est :",

    };
    /**
     * Answer number for each question, by the same index as question; every value lies between 0
     * and 4, the same range as the column indexes of an assertion row.
     */
    private int[] reponse = {2,0, 1, 2, 0, 1, 3, 4, 3, 0, 0, 1, 1, 4, 3, 4, 2, 1, 4,
                             0, 2, 2, 3, 0, 2, 0, 3, 2, 0,
                             4,1, 4, 4, 3, 1, 0, 4,
                             1, 2, 2, 3, 3, 3, 1, 2,
                             2, 3, 1, 0, 2, 4, 1, 3,
                             4, 0, 3, 2, 2, 3, 1, 3,
                             3, 0, 4, 2, 1, 4, 3, 1,
                             0, 2, 4, 4, 4,
                             0, 1, 1, 2
                            };
    /**
     * Five answer options per question, one row per question index; fillListe reads columns 0 to 4
     * of each row it uses, so every such row needs at least five strings.
     */
    private String[][] assertion = {{"(e^x)(1-x²).", "-(e^x)(x²+2x-1)", "(e^x)(x²+2x-1)", "(e^x)(x²-1)", "-(e^x)(1-2x-2x²)"},

                                    {"-∞", "0", "1/2", "2", "+∞"},
                                    {"∅", "{3}", "{4}", "{5}", "{6}"},
                                    {"{-i,2i,4}", "{-i,i,1}", "{-2i,-i,4}", "{i,2i,2}", "{2i,1,4}"},
                                    {"(-2,0)", "(-1,1/2)", "(0,1/2)", "(1/2,0)", "(2,0)"},
                                    {"-4/3", "-1", "3/4", "7/4", "7/3"},
                                    {"x²+y²-16=0", "y²-x²+4=0", "x²+y²-4=0", "y²-x²-16=0", "x²+y²+8=0"},
                                    {"(2,3) et 5", "(-2,-3) et 5", "(3,-2) et 5", "(-3,2) et 5", "(3,2) et 5"},
                                    {"x²+y²+6x-4y-12=0", "x²+y²-4x-6y-12=0", "x²+y²+4x+6y-12=0", "x²+y²-6x-4y-12=0", "x²+y²-6x+4y-12=0"},
                                    {"(x²/4)-(y²/12)=1", "(x²/12)-(y²/4)=1", "(y²/12)-(x²/4)=1", "(y²/4)-(x²/12)=1", "(x²/3)-(y²/4)=1"},
                                    {"y²-6y-4x+13=0", "y²-8y-4x+13=0", "y²-4y-8x+13=0", "y²-4y-6x+13=0", "y²+x²-4y-6x+12=0"},
                                    {"-2", "-1/2", "1/2", "1", "2"},

                                    {"(0,2)", "(1,1)", "(2,0)", "(3.-1)", "(4,-2)"},
                                    {"-6", "-3 ou 1", "-1 ou 1/4", "-1/4 ou 1", "-5"},
                                    {"(x-2)/2=(y+3)/3=(z-6)/(-4)", "(x-3)/2=(y-2)/3=(z+6)/(-4)", "(x-1)/2=(y-3/2)/3=(z+6)/(-4)", "(x+3/2)/2=(y+1)/3=(z-7)/(-4)", "(x-1)/2=(y-3)/3=(z-5)/(-4)"},
                                    {"(-12,-4)", "(-10,-4)", "(-4,-4)", "(2,-4)", "(6,-4)"},
                                    {"(2,1)", "(1/2,-2)", "(-1/2,2)", "(-2,-1)", "(-2,1)"},
                                    {"a=-1,b=1,c=4", "a=1,b=1,c=4", "a=1,b=-1,c=4", "a=1,b=1,c=-4", "a=-1,b=-1,c=-4"},
                                    {"la droite d’équation x=1 est asymptote verticale à C,", "la droite d’équation y=x+1 est asymptote oblique à C,", "C est symétrique par rapport au point A(1,2),", "le point (1,2) est centre de symétrie de C,", "C admet au point 0 une demi-tangente à la droite définie par x=0 et y≥0."},
                                    {"2e", "3e/2", "e²/3", "e³", "1/e"},
                                    {"-∞", "0", "+∞", "1", "1/2"},
                                    {"0<x<9/e²", "x≤e²/3", "x≥e³/2", "-∞<x<1/e ", "x<e"},
                                    {"3π/z", "2π/3", "π/3", "π/2", "π"},

                                    {"-6/25", "6", "-18", "2", "5"},

                                    {"une translation de vecteur i – j,", "une rotation de centre 0, d’angle -π/2 ,", "une symétrie de centre 0,", "une rotation de centre 0, d’angle π/4,", "une rotation de centre (√2/2,√2/2), d’angle π/2."},

                                    {"-2/3", "2/3", "-(2√3)/3", "(3√2)/2", "-(2√3)/9"},
                                    {"21/2", "17/3", "9/2", "32/3", "19/2"},
                                    {"2y-x-8=0", "2y-x-5=0", "2y-x-1=0", "2y-x-4=0", "2y-x+1=0"},
                                    {"4", "3", "2√5", "5", "2"},

                                    {"3y-x-9=0", "2y-4x-1=0", "4y-x-16=0", "3y-6x-1=0", "2y-x-4=0"},
                                    {"(13,11)", "(18,15)", "(28,23)", "(21,17)", "(23,19)"},
                                    {"(-2,-1)", "(-1/2,-1)", "(-1,1)", "(-3/2,-1)", "(-1,-1)"},
                                    {"rectangle", "équilatéral", "isocèle", "scalène", "rectangle isocèle"},
                                    {"y=x+4", "y=x+5", "y=x+3", "y=x+2", "y=x-2"},
                                    {"{}", "]-∞,-12] U [3,6[", "[6,+∞[", "]-∞,0] U [3/2,6[", "]-12,0[ U [3/2,3["},
                                    {"ln3/(ln2-ln9)", "ln2/(ln3-ln4)", "ln4/(ln3-ln8)", "ln2/(ln2-9)", "ln2/(ln3-ln8)"},
                                    {"5", "9", "3", "12", "6"},
                                    {"(-2,-2)", "(0,6)", "(0,4)", "(6,0)", "(-14,-8)"},
                                    {"-3", "-17", "2", "-8", "4"},

                                    {"5", "2", "10", "78", "4"},
                                    {"(-2,-1) et √5", "(-2,1) et √5", "(2,1) et √5", "(2,-1) et √5", "(1,-2) et √5"},

                                    {"3", "4", "14", "7", "1"},
                                    {"d'un cercle", "de deux droites parallèles", "d'une ellipse", "d'une hyperbole", "d'une parabole"},

                                    {"(1,1) et √2", "(1/2,1/2) et (√34)/2", "(2,2) et 4", "(0,1) et 3", "(0,2) et 2√3"},
                                    {"y+2x-8=0", "y+2x-7=0", "2y+x-8=0", "2y+x-7=0", "2y+x-2=0"},

                                    {"∅", "]-1,0]", "]-2,2[", "[0,1[", "]0,2["},
                                    {"y-1=0", "y+x=0", "y=0", "2y-x=0", "2y+x-2=0"},
                                    {"17-8i", "7+16i", "-7-18i", "-17+8i", "-17+6i"},
                                    {"-27/14", "-61/32", "-29/16", "-5/3", "-3/2"},

                                    {"4/3", "13/15", "-1", "13/7", "1"},
                                    {"2+3i ou 2-3i", "2+3i ou 3+2i", "2-3i ou 3-2i", "2-3i ou 3i+2", "2+3i ou -2+3i"},
                                    {"1/2", "0", "-4/5", "-1/2", "-3/2"},
                                    {"-11", "-6", "6", "11", "13"},
                                    {"x²-y²-2x+2y=0", "x²+y²+x-5y+4=0", "x²+y²-x+5y-4=0", "x²+y²+x-2y-4=0", "x²+y²-2x-2y=0"},
                                    {"une ellipse réelle", "une ellipse imaginaire", "une hyperbole transverse", "une hyperbole non transverse", "une ellipse évanouissante"},

                                    {"D(-3,0) et M(1/2,1)", "D(1/2,1) et M(-3,0)", "D(3,-2) et M(0,3/2)", "D(-2,3) et M(3/2,0)", "D(-2,3) et M(1/2,1)"},
                                    {"(x²/25)-(y²/9)=1", "(y²/9)-(x²/16)=1", "(x²/9)-(y²/16)=1", "(x²/25)+(y²/9)=1", "(y²/25)-(x²/9)=1"},

                                    {"d'un cercle", "de deux droites parallèles", "d'une ellipse", "d'une hyperbole", "d'une parabole"},

                                    {"(1,1) et √2", "(1/2,1/2) et (√34)/2", "(2,2) et 4", "(0,1) et 3", "(0,2) et 2√3"},
                                    {"y+2x-8=0", "y+2x-7=0", "2y+x-8=0", "2y+x-7=0", "2y+x-2=0"},
                                    {"∅", "]-1,0]", "]-2,2[", "[0,1[", "]0,2["},
                                    {"y-1=0", "y+x=0", "y=0", "2y-x=0", "2y+x-2=0"},
                                    {"17-8i", "7+16i", "-7-18i", "-17+8i", "-17+6i"},
                                    {"-27/14", "-61/32", "-29/16", "-5/3", "-3/2"},
                                    {"0", "1", "2", "3", "4"},

                                    {"{-2-i,2+i}", "{-2+i/2,2-i/2}", "{-1/2-i,1/2+i}", "{-1+i/2,1-i/2}", "{1+i,1-i}"},
                                    {"{-1/2}", "{3}", "{-1,-1/2}", "{1,e^(-2/3)}", "{e,e²}"},
                                    {"-∞", "-1", "1/2", "1", "+∞"},
                                    {"(6√10)/5 et 12", "(6√65)/13 et 15", "37/5 et 37/2", "√29 et 29", "13√5 et 31"},

                                    {"y-4x-159=0", "4y-x+24=0", "y+4x+193=0", "4y-x-24=0", "4y+x+112=0"},
                                    {"√13", "4", "5", "9", "2√26"},

                                    {"3x²+4y²=0; un point(2,-1/2)", "3x²-4y²=12; hyperbole", "3x²-4y²=9; hyperbole", "x²+y²=25; cercle", "2x²+3y²=34; ellipse"},
                                    {"d'un cercle", "de deux droites parallèles", "d'une ellipse", "d'une hyperbole", "d'une parabole"},

                                    {"(1,1) et √2", "(1/2,1/2) et (√34)/2", "(2,2) et 4", "(0,1) et 3", "(0,2) et 2√3"},
                                    {"y+2x-8=0", "y+2x-7=0", "2y+x-8=0", "2y+x-7=0", "2y+x-2=0"},
                                    {"∅", "]-1,0]", "]-2,2[", "[0,1[", "]0,2["},
                                    {"17-8i", "7+16i", "-7-18i", "-17+8i", "-17+6i"},
                                    {"-27/14", "-61/32", "-29/16", "-5/3", "-3/2"},
                                   };
    /**
     * One remark per question index, copied alongside the question in both fillListe and
     * fillOrdreQuestion.
     */
    private String[] commentaire = {"", "", "", "", "", "",
                                    "", "", "", "", "", "",
                                    "", "", "", "", "", "",
                                    "", "", "", "", "", "",
                                    "", "", "", "", "",
                                    "", "", "", "", "", "",
                                    "", "", "", "", "", "",
                                    "", "", "", "", "",
                                    "", "", "", "",
                                    "", "", "", "", "", "",
                                    "", "", "", "", "", "",
                                    "", "", "", "", "", "",
                                    "", "", "", "", "", "",
                                    "", "", "", ""};

    /**
     * Instance initializers run in textual order, so question is already assigned when this length
     * is read; the value is the size of the full bank, whatever limit is chosen.
     */
    private final int NB_QUESTION = question.length;
    /**
     * Number of questions actually used by this instance; it bounds both the copy loop in
     * fillListe and the draw loop in fillOrdreQuestion.
     */
    private int questionLimite;

    /**
     * Returns the shuffled option rows themselves, not a copy, so a change made by the caller is
     * visible to later calls.
     */
    public String[][] getOrdreAssertion() {
        return ordreAssertion;
    }

    /**
     * The order inside the constructor matters: the lists must be filled before the arrays are
     * sized from them, and the arrays must exist before fillOrdreQuestion writes into them.
     */
    public ItemOptionMP(int questionLimite) {

        // Only -1 selects the full bank; any other argument, for example 10 or 0, is ignored and
        // the trial limit from ConstantValue is used instead. The chosen limit must not exceed the
        // length of any of the four source arrays, or fillListe throws
        // ArrayIndexOutOfBoundsException.
        this.questionLimite = questionLimite != -1 ? ConstantValue.NB_QUESTION_ESSAI : NB_QUESTION;
        // New empty lists per instance, so two quizzes built one after the other never share
        // working state.
        listeQuestion = new ArrayList<String>();
        listeAssertion = new ArrayList<Assertion>();
        listeReponse = new ArrayList<Integer>();
        listeCommentaire = new ArrayList<String>();

        // After this call each working list holds exactly questionLimite entries, which
        // fillOrdreQuestion relies on to keep its random positions in range.
        fillListe();

        // Sizes are read from the lists before fillOrdreQuestion empties them; reading them
        // afterwards would give zero-length arrays.
        ordreQuestion = new String[listeQuestion.size()];
        // n rows of five nulls, each filled in by fillOrdreQuestion.
        ordreAssertion = new String[listeAssertion.size()][5];
        // Sized from listeQuestion rather than listeReponse; both hold questionLimite entries at
        // this point, so the lengths agree.
        ordreReponse = new int[listeQuestion.size()];
        ordreCommentaire = new String[listeCommentaire.size()];

        // Fills every slot of the ordre arrays; until this returns, the rows of ordreAssertion
        // hold only nulls.
        fillOrdreQuestion();
    }

    /**
     * Copies the entries at indexes 0 up to questionLimite - 1 from each source array, so a trial
     * quiz only ever draws from the start of the bank, in random order.
     */
    private void fillListe() {
        // All four lists receive one entry per pass, which keeps them the same length and aligned
        // by index.
        for (int i = 0; i < questionLimite; i++) {
            listeQuestion.add(question[i]);
            listeReponse.add(reponse[i]);
            listeCommentaire.add(commentaire[i]);
            // Wraps row i of the option table into one Assertion so that its five options move as
            // a single list element during the shuffle.
            Assertion uneAssertion = new Assertion(assertion[i][0], assertion[i][1], assertion[i][2], assertion[i][3], assertion[i][4]);
            listeAssertion.add(uneAssertion);
        }

    }

    /**
     * Picks the questions one at a time in random order, removing each from the working lists so
     * that none is drawn twice and every question appears exactly once in the output.
     */
    private void fillOrdreQuestion() {
        // At pass i the lists hold questionLimite - i entries, so the draw range shrinks by one
        // each time. With questionLimite 3 and Math.random() returning 0.7, the first position is
        // (int)(0.7 * 3) = 2; two entries then remain, and the next draw covers positions 0 and 1.
        for (int i = 0; i < questionLimite; i++) {
            // Tire au hasard une des questions restantes puis la retire des listes
            int position = (int) (Math.random() * (questionLimite - i));
            // Math.random() is below 1, so the computed position is always below the current list
            // size and get never goes out of bounds.
            ordreQuestion[i] = listeQuestion.get(position);
            ordreReponse[i] = listeReponse.get(position);
            ordreCommentaire[i] = listeCommentaire.get(position);
            // Each removal shifts later entries down by one; removing at the same position in all
            // four lists keeps them aligned for the next draw.
            listeQuestion.remove(position);
            listeReponse.remove(position);
            listeCommentaire.remove(position);

            // The Assertion is read before its removal at the end of the pass; removing it first
            // would make position point at a different question's options.
            Assertion uneAssertion = listeAssertion.get(position);

            // The five options are copied into row i in getter order, so column j of the output
            // row holds the option passed in position j + 1 to the Assertion constructor in
            // fillListe.
            ordreAssertion[i][0] = uneAssertion.getAssertion1();
            ordreAssertion[i][1] = uneAssertion.getAssertion2();
            ordreAssertion[i][2] = uneAssertion.getAssertion3();
            ordreAssertion[i][3] = uneAssertion.getAssertion4();
            ordreAssertion[i][4] = uneAssertion.getAssertion5();

            // Removed last, after its options have been copied, so listeAssertion stays the same
            // length as the other three lists at the end of each pass.
            listeAssertion.remove(position);
        }
    }

    /**
     * Returns the size of the full bank, which can differ from getQuestionLimite when the trial
     * limit was chosen.
     */
    public int getNbQuestion() {
        return NB_QUESTION;
    }

    /**
     * Number of questions in this quiz and the length of every ordre array.
     */
    public int getQuestionLimite() {
        return questionLimite;
    }

    /**
     * Shuffled question texts; the array is returned directly, not copied.
     */
    public String[] getOrdreQuestion() {
        return ordreQuestion;
    }

    /**
     * Answer numbers in the shuffled order, aligned by index with getOrdreQuestion.
     */
    public int[] getOrdreReponse() {
        return ordreReponse;
    }

    /**
     * Returns the unshuffled source table in bank order, not aligned with the ordre arrays; use
     * getOrdreAssertion for options that match getOrdreQuestion.
     */
    public String[][] getAssertion() {
        return assertion;
    }

    /**
     * Remarks in the shuffled order, aligned by index with getOrdreQuestion and getOrdreReponse.
     */
    public String[] getOrdreCommentaire() {
        return ordreCommentaire;
    }
}
