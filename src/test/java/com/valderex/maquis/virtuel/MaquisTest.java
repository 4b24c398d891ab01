/*
 * Robolectric tests of the virtual "maquis": routing from `MainTryActivity`'s menu, sign-up,
 * login, the main list, categories, posting questions and replies. It also unit-checks the
 * adapter's date display, `GestionChamps` and `Preference`. Data is written to and read from the
 * Firebase Realtime Database through `ecrire`, `question`, `membre`, `lire` and `trouver`, each
 * followed by an idle of the main looper so listeners run. `u` gives every record a unique name,
 * and screens opened with `ouvrir` stay in `dernier` so a test can destroy them. Started intents
 * are taken one at a time with `suivant`, and toasts are read and reset with `toast`.
 */
package com.valderex.maquis.virtuel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.valderex.candi.MainTryActivity;
import com.valderex.candi.R;
import com.valderex.maquis.virtuel.adapters.AutresQuestionsAdapter;
import com.valderex.maquis.virtuel.config.GestionChamps;
import com.valderex.maquis.virtuel.config.Preference;
import com.valderex.maquis.virtuel.maquisvirtuel.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Le maquis virtuel. La base en memoire est commune a la JVM : noms uniques par test. */
@RunWith(RobolectricTestRunner.class)
public class MaquisTest {
    /**
     * `CLE` is the preference key holding the logged-in pseudo. `DATE` is the fixed `dateTime`
     * that `ecrire` puts on every record written by the tests.
     */
    private static final String CLE = "compteExistant", DATE = "2024-03-03 10:15";

    @Test
    public void leMenuProposeConnexionOuInscriptionSansCompteEtOuvreLeMaquisAvecUnCompte() {
        // With no account, the menu opens a dialog: "OUI" leads to login and "NON" to sign-up.
        assertEquals(AuthentificationActivity.class.getName(), menuMaquis("OUI").getComponent().getClassName());
        assertEquals(InscriptionActivity.class.getName(), menuMaquis("NON").getComponent().getClassName());
        prefs().edit().putString(CLE, u("moi")).commit();
        // With an account saved, no dialog appears and the menu opens the maquis directly.
        assertEquals(MainMaquisActivity.class.getName(), menuMaquis(null).getComponent().getClassName());
    }

    @Test
    public void lInscriptionEnregistreLeMembreEtOuvreLeMaquis() throws Exception {
        String pseudo = u("ins");
        InscriptionActivity a = ouvrir(menuMaquis("NON"));
        // The password " secret " with confirmation "secret" is accepted and stored as "secret",
        // so the password is trimmed before it is compared and saved.
        inscrire(a, pseudo, "0990", "Lycée Umoja", "Goma", " secret ", "secret");
        Map<?, ?> membre = (Map<?, ?>) lire("membres/" + pseudo);
        assertEquals(Arrays.asList(pseudo, "0990", "Lycée Umoja", "Goma", "secret"), Arrays.asList(membre.get("pseudo"),
                membre.get("tel"), membre.get("ecole"), membre.get("ville"), membre.get("pwd")));
        assertEquals(pseudo, prefs().getString(CLE, null));
        assertTrue(a.isFinishing());
        assertEquals(MainMaquisActivity.class.getName(), suivant().getComponent().getClassName());
    }

    @Test
    public void lInscriptionRefuseChampsVidesMotsDePasseDifferentsEtPseudoPris() throws Exception {
        String pris = u("pris");
        // An existing member with password "ancien", used below to check that a taken pseudo is
        // not overwritten.
        membre(pris, "ancien");
        InscriptionActivity a = ouvrir(menuMaquis("NON"));
        // A school made only of spaces counts as empty.
        inscrire(a, u("vide"), "0990", "   ", "Goma", "s", "s");
        assertEquals("Présence des champs vides", toast());
        // "s" and "S" do not match: the confirmation is case-sensitive.
        inscrire(a, u("diff"), "0990", "Lycée", "Goma", "s", "S");
        assertEquals("Les deux mots de passe sont diffèrents", toast());
        inscrire(a, pris, "0990", "Lycée", "Goma", "nouveau", "nouveau");
        assertEquals("Ce pseudo existe déjà!", toast());
        // The dot in "jean.k" triggers the forbidden-character message.
        inscrire(a, u("jean.k"), "0990", "Lycée", "Goma", "s", "s");
        assertEquals("Le pseudo ne doit contenir aucun de ces caractères : . # $ [ ]", toast());
        // The refused sign-up with the taken pseudo left the old password in place.
        assertEquals("ancien", ((Map<?, ?>) lire("membres/" + pris)).get("pwd"));
        assertNull(prefs().getString(CLE, null));
        assertNull(suivant());
    }

    @Test
    public void lAuthentificationRefuseLesMauvaisIdentifiantsPuisConnecte() throws Exception {
        String pseudo = u("auth");
        membre(pseudo, "secret");
        AuthentificationActivity a = ouvrir(menuMaquis("OUI"));
        // Wrong-case password, unknown pseudo, pseudo with a dot and empty pseudo all give the
        // same message.
        for (String[] faux : new String[][]{{pseudo, "Secret"}, {u("inconnu"), "secret"}, {"jean.k", "secret"}, {"", "secret"}}) {
            connecter(a, faux[0], faux[1]);
            assertEquals("Pseudo ou mot de passe incorrect!", toast());
        }
        assertNull(prefs().getString(CLE, null));
        // A leading space on the pseudo and a trailing space on the password still log in, so both
        // are trimmed.
        connecter(a, " " + pseudo, "secret ");
        assertEquals(pseudo, prefs().getString(CLE, null));
        assertTrue(a.isFinishing());
        assertEquals(MainMaquisActivity.class.getName(), suivant().getComponent().getClassName());
        // Une inscription ailleurs, après la connexion, ne rouvre pas le maquis.
        membre(u("autre"), "autre");
        assertNull(suivant());
        assertEquals(pseudo, prefs().getString(CLE, null));
    }

    @Test
    public void leMaquisListeMesQuestionsEtOuvreCategoriesEtPublication() throws Exception {
        String moi = u("moi"), mienne = u("Ma question"), sienne = u("Sa question");
        question(moi, "Langue", mienne);
        question(u("lui"), "Langue", sienne);
        MainMaquisActivity m = maquis(moi);
        // Only questions whose pseudo is the logged-in one appear in "my questions".
        assertEquals(Collections.singletonList(mienne), contenus(m.findViewById(R.id.lv_mes_questions)));
        // Item 2 of the category list opens the category screen with entry 2 of
        // `R.array.categories` as the "categorie" extra.
        shadowOf((ListView) m.findViewById(R.id.lv_categories)).performItemClick(2);
        Intent i = suivant();
        assertEquals(QuestionCategorieActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(m.getResources().getStringArray(R.array.categories)[2], i.getStringExtra("categorie"));
        m.poserQuestion(null);
        assertEquals(QuestionPostActivity.class.getName(), suivant().getComponent().getClassName());
        // Vue de Fragment1 refaite (détacher puis rattacher) : une nouvelle question n'y paraît qu'une fois.
        FragmentManager fm = m.getSupportFragmentManager();
        Fragment f = fm.findFragmentById(R.id.conteneur_mes_questions);
        fm.beginTransaction().detach(f).commitNow();
        fm.beginTransaction().attach(f).commitNow();
        idle();
        String nouvelle = u("Nouvelle");
        question(moi, "Langue", nouvelle);
        assertEquals(Arrays.asList(mienne, nouvelle), contenus(m.findViewById(R.id.lv_mes_questions)));
    }

    @Test
    public void uneQuestionEstPublieeAvecSaCategorieSonAuteurEtSaDate() throws Exception {
        String moi = u("moi"), texte = u("Comment equilibrer ");
        // A four-character value is accepted here, while the three-character "abc" is refused in
        // the next test.
        prefs().edit().putString("branches_payees", "abcd").commit();
        // Spinner position 2 is saved as the category "Biologie-Chimie".
        QuestionPostActivity q = poser(moi, texte, 2);
        Map<?, ?> publiee = trouver("questions", texte);
        assertEquals("Biologie-Chimie", publiee.get("categorie"));
        assertEquals(moi, publiee.get("pseudo"));
        String jour = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The date is today's, as "yyyy-MM-dd HH:mm"; the actual value is the failure message.
        assertTrue((String) publiee.get("dateTime"), ((String) publiee.get("dateTime")).matches(jour + " \\d\\d:\\d\\d"));
        assertEquals("Question publiée...", toast());
        assertTrue(q.isFinishing());
    }

    @Test
    public void sansQuatreModulesOuSansTexteLaQuestionEstRefusee() throws Exception {
        String texte = u("Refusee ");
        prefs().edit().putString("branches_payees", "abc").commit();
        // Category 0 with too few modules: refused before anything is written.
        QuestionPostActivity q = poser(u("moi"), texte, 0);
        assertEquals("Pour poster une question, vous devez au moins activer 4 modules!", toast());
        assertNull(trouver("questions", texte));
        assertFalse(q.isFinishing());
        // Spaces alone count as no question.
        saisir(q, R.id.maQuestion, "   ");
        q.envoyer(null);
        assertEquals("Quelle est votre question?", toast());
    }

    @Test
    public void uneCategorieListeLesQuestionsDesAutresEtOuvreLaReponse() throws Exception {
        String moi = u("moi"), lui = u("lui"), sienne = u("Sienne"), mienne = u("Mienne"), ailleurs = u("Ailleurs");
        String cle = question(lui, "Langue", sienne);
        question(moi, "Langue", mienne);
        question(lui, "Commerciale", ailleurs);
        // Item 1 of the categories is "Langue". The list shows the other member's question there,
        // but not the user's own or one from another category.
        shadowOf((ListView) maquis(moi).findViewById(R.id.lv_categories)).performItemClick(1);
        ListView lv = ouvrir(suivant()).findViewById(R.id.lv_autres_questions);
        List<String> vues = contenus(lv);
        assertTrue(vues.contains(sienne));
        assertFalse(vues.contains(mienne) || vues.contains(ailleurs));
        shadowOf(lv).performItemClick(vues.indexOf(sienne));
        Intent r = suivant();
        assertEquals(ReplyActivity.class.getName(), r.getComponent().getClassName());
        // A tapped question passes key, text, date, author and category to the reply screen.
        assertEquals(Arrays.asList(cle, sienne, DATE, lui, "Langue"), Arrays.asList(r.getStringExtra("key"),
                r.getStringExtra("content"), r.getStringExtra("dateTime"), r.getStringExtra("pseudo"), r.getStringExtra("categorie")));
        // Écran fermé : il ne reçoit plus les nouvelles questions.
        int avant = lv.getAdapter().getCount();
        // After destroy, a new question in the same category must leave the adapter's count
        // unchanged.
        dernier.pause().stop().destroy();
        question(lui, "Langue", u("Apres"));
        assertEquals(avant, lv.getAdapter().getCount());
    }

    @Test
    public void laReponseAfficheLaQuestionPuisSesReponsesEtEnvoieLaMienne() throws Exception {
        String moi = u("moi"), texte = u("Question"), sienne = u("Sa reponse"), mienne = u("Ma reponse");
        String cle = question(moi, "Langue", texte);
        // One answer to the chosen question and one to another question; only the first must be
        // shown.
        ecrire(FirebaseDatabase.getInstance().getReference("reponses").push(), "questionKey", cle, "content", sienne, "pseudo", u("lui"));
        String ailleurs = question(u("lui"), "Langue", u("Autre"));
        ecrire(FirebaseDatabase.getInstance().getReference("reponses").push(), "questionKey", ailleurs, "content", u("Hors sujet"), "pseudo", moi);
        ListView mes = maquis(moi).findViewById(R.id.lv_mes_questions);
        shadowOf(mes).performItemClick(0);
        ReplyActivity r = ouvrir(suivant());
        ListView lv = r.findViewById(R.id.lv_answer);
        // The question is the first row, followed by its answers only.
        assertEquals(Arrays.asList(texte, sienne), contenus(lv));
        saisir(r, R.id.new_answer, mienne);
        r.send(null);
        idle();
        assertEquals(Arrays.asList(texte, sienne, mienne), contenus(lv));
        // The sent reply is stored with the question's key and the logged-in pseudo.
        assertEquals(Arrays.asList(cle, moi), Arrays.asList(trouver("reponses", mienne).get("questionKey"), trouver("reponses", mienne).get("pseudo")));
        // The field is empty after the first send, so a second send only shows the prompt.
        r.send(null);
        assertEquals("Quelle est votre réponse?", toast());
        // Écran fermé : il ne reçoit plus les nouvelles réponses.
        dernier.pause().stop().destroy();
        ecrire(FirebaseDatabase.getInstance().getReference("reponses").push(), "questionKey", cle, "content", u("Apres"), "pseudo", u("lui"));
        // Three rows remain: the question and two answers, not the one written after destroy.
        assertEquals(3, lv.getAdapter().getCount());
    }

    @Test
    public void laDateDuJourAfficheLHeureEtUnAutreJourLeJourEtLeMois() {
        Date now = new Date();
        // If today is 3 March, 4 March is used instead, so the second date is never today.
        int jour = now.getMonth() == 2 && now.getDate() == 3 ? 4 : 3;
        AutresQuestionsAdapter a = new AutresQuestionsAdapter(app(), new ArrayList<>(Arrays.asList(
                new Question("k1", "Langue", "t", new Date(now.getYear(), now.getMonth(), now.getDate(), 9, 5), "p"),
                new Question("k2", "Langue", "t", new Date(now.getYear(), 2, jour, 9, 5), "p"))));
        // A date from today shows only the time, with no leading zero on the hour.
        assertEquals("9:05", texte(a.getView(0, null, null), R.id.date_time));
        // Any other day shows the day and the French month name.
        assertEquals(jour + " Mars", texte(a.getView(1, null, null), R.id.date_time));
    }

    @Test
    public void lesChampsVidesLesMotsDePasseEtLesPreferencesSuiventLeursRegles() {
        // A field counts as empty when it holds only spaces; " b c " does not.
        assertTrue(GestionChamps.champsVide(new EditText[]{champ("a"), champ("   ")}));
        assertFalse(GestionChamps.champsVide(new EditText[]{champ("a"), champ(" b c ")}));
        assertTrue(GestionChamps.pwdConfirme(champ("Secret"), champ("Secret")));
        assertFalse(GestionChamps.pwdConfirme(champ("Secret"), champ("secret")));
        Preference p = new Preference(app(), "cle_test");
        // A key never set reads back as the string "null".
        assertEquals("null", p.getValeur());
        p.setValeur("valeur");
        // A new instance with the same key reads the saved value, so it persists beyond the
        // object.
        assertEquals("valeur", new Preference(app(), "cle_test").getValeur());
    }

    // --- Outils ---

    private static int n;
    /**
     * Kept so a test can pause, stop and destroy the last opened screen itself.
     */
    private static ActivityController<? extends Activity> dernier; // le dernier écran ouvert

    private static String u(String prefixe) {
        // `nanoTime` plus a counter keeps names distinct even when two calls get the same time.
        return prefixe + System.nanoTime() + (n++);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent suivant() {
        // `getNextStartedActivity` removes the intent it returns, so each one is seen once; null
        // when the queue is empty.
        return shadowOf(app()).getNextStartedActivity();
    }

    private static String toast() {
        // Idles first so toasts posted from callbacks have been shown; the reset lets the next
        // call return null if no new toast appears.
        idle();
        String t = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return t;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T ouvrir(Intent i) throws Exception {
        // The activity class comes from the intent's component, and the intent itself is passed so
        // its extras reach the screen.
        dernier = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup();
        T a = (T) dernier.get();
        // Lets database listeners and posted work fill the screen before the test reads it.
        idle();
        return a;
    }

    /** Menu "maquis" de l'accueil d'essai ; bouton : celui du dialogue a toucher (null : pas de dialogue). */
    private static Intent menuMaquis(String bouton) {
        while (suivant() != null) ;
        // The loop above empties leftover intents, so the one returned is produced by this menu
        // click on a fresh home screen.
        shadowOf(Robolectric.buildActivity(MainTryActivity.class).setup().get()).clickMenuItem(R.id.maquis);
        if (bouton != null) {
            ArrayList<View> vues = new ArrayList<>();
            // The dialog button is found by its text in the latest dialog's view tree.
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(vues, bouton, View.FIND_VIEWS_WITH_TEXT);
            // Nothing may start before the dialog button is tapped.
            assertNull(suivant());
            vues.get(0).performClick();
        }
        return suivant();
    }

    private static MainMaquisActivity maquis(String moi) throws Exception {
        // With the pseudo saved, `menuMaquis(null)` opens the maquis with no dialog.
        prefs().edit().putString(CLE, moi).commit();
        return ouvrir(menuMaquis(null));
    }

    private static QuestionPostActivity poser(String moi, String texte, int categorie) throws Exception {
        // Goes through the maquis button to open the post screen, as a user would.
        maquis(moi).poserQuestion(null);
        QuestionPostActivity q = ouvrir(suivant());
        saisir(q, R.id.maQuestion, texte);
        ((Spinner) q.findViewById(R.id.spin_categorie)).setSelection(categorie);
        q.envoyer(null);
        idle();
        return q;
    }

    private static void inscrire(InscriptionActivity a, String... valeurs) {
        // The values follow this order: pseudo, phone, school, city, password, confirmation.
        int[] ids = {R.id.pseudo, R.id.tel, R.id.ecole, R.id.ville, R.id.pwd_recup1, R.id.pwd_recup2};
        for (int i = 0; i < ids.length; i++) saisir(a, ids[i], valeurs[i]);
        a.s_incrire(null);
        idle();
    }

    private static void connecter(AuthentificationActivity a, String pseudo, String pwd) {
        saisir(a, R.id.pseudo, pseudo);
        saisir(a, R.id.pwd, pwd);
        a.s_authentifier(null);
        idle();
    }

    private static void saisir(Activity a, int id, String texte) {
        ((EditText) a.findViewById(id)).setText(texte);
    }

    private static EditText champ(String texte) {
        EditText e = new EditText(app());
        e.setText(texte);
        return e;
    }

    private static String texte(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Textes (R.id.content) des lignes d'une liste, tels que ses vues les montrent. */
    private static List<String> contenus(ListView lv) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) l.add(texte(lv.getAdapter().getView(i, null, lv), R.id.content));
        return l;
    }

    private static void ecrire(DatabaseReference ref, String... champs) {
        Map<String, String> m = new HashMap<>();
        // Fields come in name/value pairs; an odd count throws `ArrayIndexOutOfBoundsException`.
        for (int i = 0; i < champs.length; i += 2) m.put(champs[i], champs[i + 1]);
        m.put("dateTime", DATE);
        // Idling after the write lets listeners react. The reset drops any toast they show, so it
        // does not leak into the next `toast()` check.
        ref.setValue(m);
        idle();
        ShadowToast.reset();
    }

    private static String question(String pseudo, String categorie, String texte) {
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference("questions").push();
        ecrire(ref, "pseudo", pseudo, "categorie", categorie, "content", texte);
        // The key generated by `push`, as passed to the reply screen in the "key" extra.
        return ref.getKey();
    }

    private static void membre(String pseudo, String pwd) {
        // Members are stored under their pseudo, which is the path `lire("membres/" + pseudo)`
        // reads.
        ecrire(FirebaseDatabase.getInstance().getReference("membres").child(pseudo),
                "pseudo", pseudo, "tel", "0810", "ecole", "Lycée", "ville", "Bukavu", "pwd", pwd);
    }

    private static Object lire(String chemin) {
        Object[] valeur = new Object[1];
        // The listener stays registered. Only the value it got during the idle below is returned,
        // or null if it had not run by then.
        FirebaseDatabase.getInstance().getReference(chemin).addValueEventListener(new ValueEventListener() {
            public void onDataChange(DataSnapshot s) {
                valeur[0] = s.getValue();
            }

            public void onCancelled(DatabaseError e) {
            }
        });
        idle();
        return valeur[0];
    }

    /** L'enfant du noeud dont le champ content vaut texte (null s'il n'y en a pas). */
    private static Map<?, ?> trouver(String noeud, String texte) {
        Map<?, ?> tout = (Map<?, ?>) lire(noeud);
        // A node with no data is treated as having no children, so the result is null.
        for (Object enfant : tout == null ? Collections.emptyList() : tout.values())
            if (texte.equals(((Map<?, ?>) enfant).get("content"))) return (Map<?, ?>) enfant;
        return null;
    }
}
