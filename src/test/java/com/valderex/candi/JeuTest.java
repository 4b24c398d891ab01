/*
 * Plays the quiz end to end under Robolectric: choosing a branch from the paid or the trial list,
 * answering, reading comments, sharing a question, saving scores and showing them. The activity
 * shuffles its own copy of each bank. The tests therefore rebuild the whole bank by reflection and
 * look up the correct answer by the question text currently on screen. Helpers then click a
 * matching or a non-matching radio button and press the validate button. Scores and paid branches
 * live in the default shared preferences, which several tests preset before building the screen.
 */
package com.valderex.candi;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valderex.features.ConstantValue;
import com.valderex.items.ItemScienceMP;
import com.valderex.maquis.virtuel.maquisvirtuel.InscriptionActivity;
import com.valderex.maquis.virtuel.maquisvirtuel.QuestionPostActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import az.plainpie.PieView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JeuTest {

    /** Une branche : sa lettre payée, son libellé, sa banque (items/Item*), sa clé de score, sa carte et son camembert. */
    private static class Branche {
        /**
         * The letter is the one stored in the branches_payees preference string. The performance
         * test also uses lettre - 'a' as a number, so the letters must stay a to p, in order.
         */
        final char lettre; final String libelle, banque, cle; final int carte, camembert;
        Branche(char l, String lib, String b, String c, int carte, int cam) {
            lettre = l; libelle = lib; banque = b; cle = c; this.carte = carte; camembert = cam;
        }
    }

    /**
     * There are sixteen branches, one per letter from a to p; banque is the suffix appended to
     * com.valderex.items.Item to load the bank class by reflection.
     */
    private static final Branche[] BRANCHES = {
            new Branche('a', ConstantValue.LBL_CULTURE_GENERALE, "CultureGenerale", ConstantValue.PERF_CULTURE_GENERALE, R.id.perf_cg, R.id.pourc_cg),
            new Branche('b', ConstantValue.LBL_LANGUE, "Langue", ConstantValue.PERF_LANGUE, R.id.perf_lg, R.id.pourc_lg),
            new Branche('c', ConstantValue.LBL_OPTION_BC, "OptionBC", ConstantValue.PERF_OPTION_BC, R.id.perf_op_bc, R.id.pourc_op_bc),
            new Branche('d', ConstantValue.LBL_SCIENCE_BC, "ScienceBC", ConstantValue.PERF_SCIENCE_BC, R.id.perf_sc_bc, R.id.pourc_sc_bc),
            new Branche('e', ConstantValue.LBL_OPTION_MP, "OptionMP", ConstantValue.PERF_OPTION_MP, R.id.perf_op_mp, R.id.pourc_op_mp),
            new Branche('f', ConstantValue.LBL_SCIENCE_MP, "ScienceMP", ConstantValue.PERF_SCIENCE_MP, R.id.perf_sc_mp, R.id.pourc_sc_mp),
            new Branche('g', ConstantValue.LBL_OPTION_HP, "OptionHP", ConstantValue.PERF_OPTION_HP, R.id.perf_op_hp, R.id.pourc_op_hp),
            new Branche('h', ConstantValue.LBL_SCIENCE_HP, "ScienceHP", ConstantValue.PERF_SCIENCE_HP, R.id.perf_sc_hp, R.id.pourc_sc_hp),
            new Branche('i', ConstantValue.LBL_OPTION_CAD, "OptionCAD", ConstantValue.PERF_OPTION_CAD, R.id.perf_op_cad, R.id.pourc_op_cad),
            new Branche('j', ConstantValue.LBL_SCIENCE_CAD, "ScienceCAD", ConstantValue.PERF_SCIENCE_CAD, R.id.perf_sc_cad, R.id.pourc_sc_cad),
            new Branche('k', ConstantValue.LBL_OPTION_LIT, "OptionLit", ConstantValue.PERF_OPTION_LIT, R.id.perf_op_lit, R.id.pourc_op_lit),
            new Branche('l', ConstantValue.LBL_SCIENCE_LIT, "ScienceLit", ConstantValue.PERF_SCIENCE_LIT, R.id.perf_sc_lit, R.id.pourc_sc_lit),
            new Branche('m', ConstantValue.LBL_OPTION_MEC, "OptionMec", ConstantValue.PERF_OPTION_MEC, R.id.perf_op_mec, R.id.pourc_op_mec),
            new Branche('n', ConstantValue.LBL_SCIENCE_MEC, "ScienceMec", ConstantValue.PERF_SCIENCE_MEC, R.id.perf_sc_mec, R.id.pourc_sc_mec),
            new Branche('o', ConstantValue.LBL_OPTION_ELEC, "OptionElec", ConstantValue.PERF_OPTION_ELEC, R.id.perf_op_elec, R.id.pourc_op_elec),
            new Branche('p', ConstantValue.LBL_SCIENCE_ELEC, "ScienceElec", ConstantValue.PERF_SCIENCE_ELEC, R.id.perf_sc_elec, R.id.pourc_sc_elec)};

    /**
     * Ids of the five answer buttons in display order; the helpers scan all of them to find a
     * button by its text.
     */
    private static final int[] ASSERTIONS = {R.id.assertion1, R.id.assertion2, R.id.assertion3, R.id.assertion4, R.id.assertion5};

    /** La banque entière d'une branche : pour chaque question, sa bonne assertion et son commentaire. */
    private static class Banque {
        /**
         * Keyed by question text, so two identical questions in one bank would share an entry,
         * while taille still counts every question.
         */
        final Map<String, String[]> reponses = new HashMap<>();
        int taille;
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Default preferences of the test application, where the screens read paid branches, the
     * account and best scores.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Before
    public void preparer() {
        OutilsTest.sonsConnus();
    }

    private static Banque banque(String nom) throws Exception {
        // -1 asks for the full module rather than the trial set. The shuffled order of this
        // instance does not matter, because only question-to-answer pairs are kept.
        Object item = Class.forName("com.valderex.items.Item" + nom).getConstructor(int.class).newInstance(-1);
        String[] q = (String[]) item.getClass().getMethod("getOrdreQuestion").invoke(item);
        String[][] a = (String[][]) item.getClass().getMethod("getOrdreAssertion").invoke(item);
        int[] r = (int[]) item.getClass().getMethod("getOrdreReponse").invoke(item);
        String[] c = (String[]) item.getClass().getMethod("getOrdreCommentaire").invoke(item);
        Banque b = new Banque();
        b.taille = q.length;
        for (int i = 0; i < q.length; i++) {
            // a[i][r[i]] is the text of the correct assertion: r[i] is its index, from 0 to 4,
            // within the row of question i.
            b.reponses.put(q[i], new String[]{a[i][r[i]], c[i]});
        }
        return b;
    }

    private PlayActivity jeu(Intent intent) {
        return Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
    }

    private PlayActivity jeu(String branche, String mode) {
        // Mode "no" plays the full bank and "try" plays the five-question trial, matching the
        // extras the list screens send.
        return jeu(new Intent(app, PlayActivity.class).putExtra("brancheChoisie", branche).putExtra("try", mode));
    }

    private static String texte(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String[] attendu(PlayActivity jeu, Banque b) {
        String[] r = b.reponses.get(texte(jeu, R.id.question));
        // A null lookup means the screen shows a question text absent from the bank; the test then
        // fails with that text in the message.
        assertNotNull("question hors de la banque : " + texte(jeu, R.id.question), r);
        return r;
    }

    /** Le bouton qui porte la bonne assertion (juste) ou une autre. */
    private static RadioButton choix(PlayActivity jeu, Banque b, boolean juste) {
        String bonne = attendu(jeu, b)[0];
        for (int id : ASSERTIONS) {
            RadioButton bouton = jeu.findViewById(id);
            // Comparing the equality result with juste picks the first button carrying the correct
            // text when juste is true, and otherwise the first button carrying any other text.
            if (bouton.getText().toString().equals(bonne) == juste) {
                return bouton;
            }
        }
        // Reached when no button fits, for instance when the correct text is not among the five
        // shown.
        throw new AssertionError("bonne réponse non affichée : " + bonne);
    }

    /** Coche et valide ; après une faute, passe avec SUIVANT. */
    private static void repondre(PlayActivity jeu, Banque b, boolean juste) {
        choix(jeu, b, juste).performClick();
        jeu.findViewById(R.id.valider).performClick();
        // A correct answer advances at once. A wrong one leaves the button reading SUIVANT, and
        // this second click moves on to the next question.
        if (texte(jeu, R.id.valider).equals("SUIVANT")) {
            jeu.findViewById(R.id.valider).performClick();
        }
    }

    private static int score(PlayActivity jeu) {
        // The label reads "Score : N"; stripping the prefix leaves N, so "Score : 20" gives 20.
        return Integer.parseInt(texte(jeu, R.id.display_score).replace("Score : ", ""));
    }

    private static View vueDeTexte(View v, String t) {
        // The match ignores case, so a dialog button shown as "Oui" or "OUI" is found; the search
        // returns the first match depth-first, or null.
        if (v instanceof TextView && ((TextView) v).getText().toString().equalsIgnoreCase(t)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View trouvee = vueDeTexte(((ViewGroup) v).getChildAt(i), t);
            if (trouvee != null) {
                return trouvee;
            }
        }
        return null;
    }

    @Test
    public void uneBranchePayeeSeJoueEnEntierDepuisLaListe() {
        // Letters n, a, b and e pay for four branches, so the list must show exactly those four
        // labels; comparing TreeSets ignores the row order.
        prefs.edit().putString("branches_payees", "nabe").commit();
        BranchesActivity ecran = Robolectric.buildActivity(BranchesActivity.class).setup().get();
        ListView liste = ecran.findViewById(R.id.liste_branches);
        TreeSet<String> lignes = new TreeSet<>();
        int ligneMec = -1;
        for (int i = 0; i < liste.getAdapter().getCount(); i++) {
            lignes.add((String) liste.getAdapter().getItem(i));
            if (ConstantValue.LBL_SCIENCE_MEC.equals(liste.getAdapter().getItem(i))) {
                ligneMec = i;
            }
        }
        assertEquals(new TreeSet<>(java.util.Arrays.asList(ConstantValue.LBL_SCIENCE_MEC, ConstantValue.LBL_CULTURE_GENERALE,
                ConstantValue.LBL_LANGUE, ConstantValue.LBL_OPTION_MP)), lignes);

        // Clicking the Science Mec row must start a full game (try = "no") whose counter reads 1
        // out of 37.
        liste.performItemClick(liste.getAdapter().getView(ligneMec, null, liste), ligneMec, ligneMec);
        Intent partie = shadowOf(ecran).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), partie.getComponent().getClassName());
        assertEquals(ConstantValue.LBL_SCIENCE_MEC, partie.getStringExtra("brancheChoisie"));
        assertEquals("no", partie.getStringExtra("try"));
        assertEquals("Q : 1 / 37", texte(jeu(partie), R.id.display_question));

        ecran.findViewById(R.id.add_branche).performClick();
        assertEquals(AjouterBrancheActivity.class.getName(),
                shadowOf(ecran).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chaqueBrancheSEssaieSurCinqQuestions() {
        // No payment is stored, yet the trial list shows all sixteen labels; the last row then
        // starts a trial game of five questions.
        BranchesTryActivity ecran = Robolectric.buildActivity(BranchesTryActivity.class).setup().get();
        ListView liste = ecran.findViewById(R.id.liste_branches);
        TreeSet<String> lignes = new TreeSet<>(), toutes = new TreeSet<>();
        for (int i = 0; i < liste.getAdapter().getCount(); i++) {
            lignes.add((String) liste.getAdapter().getItem(i));
        }
        for (Branche b : BRANCHES) {
            toutes.add(b.libelle);
        }
        assertEquals(toutes, lignes);
        int ligne = liste.getAdapter().getCount() - 1;
        liste.performItemClick(liste.getAdapter().getView(ligne, null, liste), ligne, ligne);
        Intent partie = shadowOf(ecran).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), partie.getComponent().getClassName());
        assertEquals(liste.getAdapter().getItem(ligne), partie.getStringExtra("brancheChoisie"));
        assertEquals("try", partie.getStringExtra("try"));
        assertEquals("Q : 1 / 5", texte(jeu(partie), R.id.display_question));
    }

    @Test
    public void uneBonneReponseCompteEtUneFauteMontreLaBonneEtAttendSuivant() throws Exception {
        Banque cg = banque("CultureGenerale");
        PlayActivity jeu = jeu(ConstantValue.LBL_CULTURE_GENERALE, "no");
        // The full general-culture bank has fourteen questions, and each correct answer adds 10 to
        // the score.
        assertEquals("Q : 1 / 14", texte(jeu, R.id.display_question));
        repondre(jeu, cg, true);
        assertEquals("Score : 10", texte(jeu, R.id.display_score));
        assertEquals("Q : 2 / 14", texte(jeu, R.id.display_question));
        assertEquals("VALIDER", texte(jeu, R.id.valider));

        String question = texte(jeu, R.id.question);
        // Both buttons are found before validating so their state can be checked afterwards. After
        // a wrong answer, the question, the score and the locked buttons stay in place until
        // SUIVANT is pressed; only then do the five buttons become clickable, unchecked and black
        // again.
        RadioButton faux = choix(jeu, cg, false), juste = choix(jeu, cg, true);
        faux.performClick();
        jeu.findViewById(R.id.valider).performClick();
        assertEquals("SUIVANT", texte(jeu, R.id.valider));
        assertEquals(app.getColor(R.color.colorAccent), faux.getCurrentTextColor());
        assertEquals(app.getColor(R.color.colorSuccess), juste.getCurrentTextColor());
        for (int id : ASSERTIONS) {
            assertFalse(jeu.findViewById(id).isClickable());
        }
        assertEquals("Score : 10", texte(jeu, R.id.display_score));
        assertEquals(question, texte(jeu, R.id.question));

        jeu.findViewById(R.id.valider).performClick();
        assertEquals("VALIDER", texte(jeu, R.id.valider));
        assertEquals("Q : 3 / 14", texte(jeu, R.id.display_question));
        for (int id : ASSERTIONS) {
            RadioButton b = jeu.findViewById(id);
            assertTrue(b.isClickable() && !b.isChecked() && b.getCurrentTextColor() == Color.BLACK);
        }
    }

    @Test
    public void leCommentaireSOuvreEtCouteLePointDeSaQuestionSeulement() throws Exception {
        Banque cg = banque("CultureGenerale");
        PlayActivity jeu = jeu(ConstantValue.LBL_CULTURE_GENERALE, "no");
        // Questions with an empty comment hide the comment view. They are answered correctly until
        // one with a comment comes up, so the bank must hold at least one; otherwise the lookup
        // fails once the questions run out.
        while (attendu(jeu, cg)[1].isEmpty()) {
            assertEquals(View.GONE, jeu.findViewById(R.id.commentaire).getVisibility());
            repondre(jeu, cg, true);
        }
        String commentaire = attendu(jeu, cg)[1];
        assertEquals(View.VISIBLE, jeu.findViewById(R.id.commentaire).getVisibility());
        int avant = score(jeu);

        // Commentaire lu après une faute : la question suivante rapporte son point.
        choix(jeu, cg, false).performClick();
        jeu.findViewById(R.id.valider).performClick();
        jeu.findViewById(R.id.commentaire).performClick();
        Intent ouvert = shadowOf(jeu).getNextStartedActivity();
        assertEquals(CommentQuizActivity.class.getName(), ouvert.getComponent().getClassName());
        // The intent is replayed into a real CommentQuizActivity to check that it shows this
        // question's comment.
        CommentQuizActivity ecran = Robolectric.buildActivity(CommentQuizActivity.class, ouvert).setup().get();
        assertEquals(commentaire, texte(ecran, R.id.commentaire_quiz));
        // The button reads SUIVANT after the wrong answer, so this click only moves on; the next
        // correct answer must still add 10.
        jeu.findViewById(R.id.valider).performClick();
        repondre(jeu, cg, true);
        assertEquals(avant + 10, score(jeu));

        // Commentaire lu puis VALIDER sans choix : la bonne réponse de cette question ne compte pas.
        while (attendu(jeu, cg)[1].isEmpty()) {
            repondre(jeu, cg, true);
        }
        avant = score(jeu);
        // The comment is opened before any choice, and VALIDER is pressed with nothing ticked. The
        // correct answer given afterwards must leave the score unchanged, while the question on
        // screen still changes.
        jeu.findViewById(R.id.commentaire).performClick();
        jeu.findViewById(R.id.valider).performClick();
        String question = texte(jeu, R.id.question);
        repondre(jeu, cg, true);
        assertFalse(question.equals(texte(jeu, R.id.question)));
        assertEquals(avant, score(jeu));
    }

    @Test
    public void lEssaiDeScienceMPPeutFinirSurChacuneDeSesQuestions() {
        TreeSet<String> dernieres = new TreeSet<>();
        // There are 200 trial draws of five questions each. If every question were equally likely
        // to come last, a given question would never be last with probability 0.8^200, about
        // 4e-20, so all five must appear.
        for (int i = 0; i < 200; i++) {
            String[] q = new ItemScienceMP(5).getOrdreQuestion();
            dernieres.add(q[q.length - 1]);
        }
        assertEquals(5, dernieres.size());
    }

    /** Questions communes à plusieurs banques et leur bonne réponse, recalculée. */
    private static final String[][] CALCULEES = {
            {"graduation 50kg", "1.090 m/s²"}, // (50 - 45) × 9.81 / 45
            {"graduation 49kg", "0.872 m/s²"}, // (49 - 45) × 9.81 / 45
            {"brique de 56 kgP", "3293 J"}, // 56 × 9.8 × 6
            {"principe zéro", "L'équilibre thermique qui s'installe entre deux corps avec un troisième."},
            {"N'DJILI", "17.1s"}, // 6000 / (331 × √(305 / 273))
            {"le 2 mars 2015", "1er avril 2015"}, // 2 mars + 30 jours
            {"totalité de l'A.D.N.", "Génome."}};

    @Test
    public void lesQuestionsCalculeesRapportentLeurPointDansChaqueBanque() throws Exception {
        // Failures are collected over all sixteen banks and reported together by the final
        // assertion, instead of stopping at the first one.
        List<String> fautes = new ArrayList<>();
        int posees = 0;
        for (Branche b : BRANCHES) {
            Banque banque = banque(b.banque);
            PlayActivity jeu = jeu(b.libelle, "no");
            while (!jeu.isFinishing()) {
                String question = texte(jeu, R.id.question), juste = null;
                for (String[] c : CALCULEES) {
                    // Each question is matched by a text fragment; if several fragments occur in
                    // it, the last matching entry of CALCULEES wins.
                    juste = question.contains(c[0]) ? c[1] : juste;
                }
                if (juste == null) {
                    // Questions outside CALCULEES are simply answered correctly to reach the next
                    // one.
                    repondre(jeu, banque, true);
                    continue;
                }
                posees++;
                int avant = score(jeu);
                for (int id : ASSERTIONS) {
                    RadioButton bouton = jeu.findViewById(id);
                    // If no button carries the recomputed text, nothing is ticked, the validation
                    // earns nothing and the fault is recorded.
                    if (bouton.getText().toString().equals(juste)) {
                        bouton.performClick();
                    }
                }
                jeu.findViewById(R.id.valider).performClick();
                if (score(jeu) != avant + 10) {
                    fautes.add(b.libelle + " : " + juste);
                    // The extra click moves past a question that did not score, as SUIVANT does
                    // after a wrong answer.
                    jeu.findViewById(R.id.valider).performClick();
                }
            }
        }
        assertEquals("", String.join("\n", fautes));
        // In total, 6 × 5 + 2 × 7 = 44 calculated questions must come up across the banks.
        assertEquals(6 * 5 + 2 * 7, posees);
    }

    @Test
    public void retourDemandeConfirmationPuisGardeLeMeilleurScore() throws Exception {
        Banque cg = banque("CultureGenerale");
        // A previous best of 5 is stored first, so the saved value shows whether the game's result
        // replaced it.
        prefs.edit().putFloat(ConstantValue.PERF_CULTURE_GENERALE, 5f).commit();
        PlayActivity jeu = jeu(ConstantValue.LBL_CULTURE_GENERALE, "no");
        repondre(jeu, cg, true);
        jeu.onBackPressed();
        // Back only opens a confirmation dialog; the game stays open and the stored score is
        // untouched until OUI is clicked.
        assertFalse(jeu.isFinishing());
        assertEquals(5f, prefs.getFloat(ConstantValue.PERF_CULTURE_GENERALE, -1), 0);
        vueDeTexte(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OUI").performClick();
        assertTrue(jeu.isFinishing());
        // One correct answer out of 14 gives the integer division 100 / 14 = 7, which beats the
        // previous 5.
        assertEquals(100 / 14, prefs.getFloat(ConstantValue.PERF_CULTURE_GENERALE, -1), 0);

        jeu = jeu(ConstantValue.LBL_CULTURE_GENERALE, "no");
        jeu.onBackPressed();
        vueDeTexte(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OUI").performClick();
        assertTrue(jeu.isFinishing());
        // A second game quit with no answer leaves the stored 7 unchanged, so a lower result does
        // not replace the best one.
        assertEquals(100 / 14, prefs.getFloat(ConstantValue.PERF_CULTURE_GENERALE, -1), 0);
    }

    @Test
    public void partagerProposeLInscriptionSansCompteEtPublieAvecUnCompte() {
        // No account preference is set yet, so sharing first asks the user to register.
        PlayActivity jeu = jeu(ConstantValue.LBL_LANGUE, "try");
        jeu.findViewById(R.id.partager).performClick();
        AlertDialog boite = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(boite.isShowing());
        assertTrue(shadowOf(boite).getMessage().toString().contains("inscrire"));
        boite.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The main looper is drained so that the dialog click is fully handled before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(InscriptionActivity.class.getName(),
                shadowOf(jeu).getNextStartedActivity().getComponent().getClassName());

        prefs.edit().putString("compteExistant", "eleve-jeu").commit();
        jeu.findViewById(R.id.partager).performClick();
        Intent publier = shadowOf(jeu).getNextStartedActivity();
        assertEquals(QuestionPostActivity.class.getName(), publier.getComponent().getClassName());
        // The shared text is the question, a blank line, then the assertions numbered from 1, each
        // on its own line.
        assertTrue(publier.getStringExtra("question").startsWith(texte(jeu, R.id.question)
                + "\n\n1. " + texte(jeu, R.id.assertion1) + "\n2. "));
    }

    @Test
    public void chaqueBrancheSeJoueJusquAuBoutEtGardeSonScoreSousSaCle() throws Exception {
        List<String> fautes = new ArrayList<>();
        for (Branche b : BRANCHES) {
            Banque banque = banque(b.banque);
            for (String mode : new String[]{"no", "try"}) {
                // Preferences are cleared before each game, so the final map shows only what that
                // game saved.
                prefs.edit().clear().commit();
                PlayActivity jeu = jeu(b.libelle, mode);
                int questions = 0;
                while (!jeu.isFinishing()) {
                    repondre(jeu, banque, true);
                    questions++;
                }
                Intent fin = shadowOf(jeu).getNextStartedActivity();
                // One string gathers the question count, the end screen, the percentage sent to it
                // and the sorted preferences, so a mismatch reports all four at once.
                String obtenu = questions + " " + fin.getComponent().getShortClassName() + " "
                        + fin.getFloatExtra("performanceFin", -1) + " " + new TreeMap<>(prefs.getAll());
                // Full games must save 100.0 under the branch's own key and nothing else; trial
                // games of five questions save nothing.
                String voulu = (mode.equals("no") ? banque.taille : 5) + " .FinJeuActivity 100.0 "
                        + (mode.equals("no") ? "{" + b.cle + "=100.0}" : "{}");
                if (!obtenu.equals(voulu)) {
                    fautes.add(b.libelle + " (" + mode + ") : " + obtenu + " au lieu de " + voulu);
                }
            }
        }
        assertEquals("", String.join("\n", fautes));
    }

    @Test
    public void laFinDuJeuAfficheLePourcentageObtenu() throws Exception {
        Banque langue = banque("Langue");
        PlayActivity jeu = jeu(ConstantValue.LBL_LANGUE, "try");
        for (int i = 0; i < 5; i++) {
            // The first two answers are wrong and the last three correct: 3 out of 5 gives 60
            // percent on the pie.
            repondre(jeu, langue, i >= 2);
        }
        Intent fin = shadowOf(jeu).getNextStartedActivity();
        assertEquals(FinJeuActivity.class.getName(), fin.getComponent().getClassName());
        FinJeuActivity ecran = Robolectric.buildActivity(FinJeuActivity.class, fin).setup().get();
        assertEquals(60f, ((PieView) ecran.findViewById(R.id.pourcentage)).getPercentage(), 0);
    }

    @Test
    public void lesPerformancesMontrentUneCarteParBranchePayeeAvecSonMeilleurScore() {
        // Letters a, c, f, h, k, n and p are paid, so only their cards must be visible.
        String payees = "acfhknp";
        SharedPreferences.Editor e = prefs.edit().putString("branches_payees", payees);
        for (Branche b : BRANCHES) {
            if (b.lettre != 'b' && b.lettre != 'c') {
                // Every branch except b and c gets 10 + 5 × its index; for example f (index 5)
                // gets 35 and p (index 15) gets 85.
                e.putFloat(b.cle, 10 + (b.lettre - 'a') * 5);
            }
        }
        e.putFloat(ConstantValue.PERF_OPTION_BC, 0.4f).commit();
        PerformancesActivity ecran = Robolectric.buildActivity(PerformancesActivity.class).setup().get();
        for (Branche b : BRANCHES) {
            View carte = ecran.findViewById(b.carte);
            PieView camembert = ecran.findViewById(b.camembert);
            assertEquals(b.libelle, payees.indexOf(b.lettre) >= 0 ? View.VISIBLE : View.GONE, carte.getVisibility());
            // b has no stored score and c stores 0.4; both pies are expected to show 1.
            float voulu = b.lettre == 'b' || b.lettre == 'c' ? 1 : 10 + (b.lettre - 'a') * 5;
            assertEquals(b.libelle, voulu, camembert.getPercentage(), 0);
            View parent = camembert;
            // The loop climbs the parents of the pie until it meets the card or the root, which
            // checks that each pie sits inside its own card.
            while (parent != null && parent != carte) {
                parent = parent.getParent() instanceof View ? (View) parent.getParent() : null;
            }
            assertEquals(b.libelle, carte, parent);
        }
    }
}
