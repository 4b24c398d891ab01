/*
 * Robolectric tests of the `DetailQuestion` screen against a local `ReponseControleur` server fed
 * from a temporary question file. The JVM's HTTP proxy properties point at that server's port, so
 * the app's plain HTTP requests end up there. The helper `poster` bypasses the proxy to seed
 * answers or read them back. The screen polls for answers on its own thread and makes its requests
 * in the background, so `attendre` waits in real time, with a limit, while running the main
 * looper. Each test starts the server, and teardown destroys any open screen, clears the static
 * `DetailQuestion.id` and the proxy properties, then stops the server.
 */
package com.valderex.maquis.virtuel;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valderex.candi.R;
import com.valderex.maquis.virtuel.maquisvirtuel.DetailQuestion;
import com.valderex.maquis.virtuel.serveur.ReponseControleur;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** DetailQuestion face au serveur des reponses, joint par le reglage de proxy de la JVM. */
@RunWith(RobolectricTestRunner.class)
public class DetailQuestionTest {
    /**
     * Created before each test and stopped after it, so tests share no answers.
     */
    private ReponseControleur serveur;
    /**
     * The port `demarrer` returned; used both for the proxy setting and for direct requests.
     */
    private int port;
    /**
     * Set by `ouvrir`; null when no screen is open or the test has already destroyed it.
     */
    private ActivityController<DetailQuestion> ecran;

    @Before
    public void demarrerLeServeur() throws Exception {
        // The questions live in a temporary file that is deleted when the JVM exits.
        File questions = File.createTempFile("questions", ".txt");
        questions.deleteOnExit();
        // Each line holds an id, a second field and the question text. Question 1 (second field 0)
        // stays open after one answer. Question 2 (second field 1) ends with its answer controls
        // disabled.
        Files.write(questions.toPath(), "1;0;Qu'est-ce qu'un atome ?\n2;1;Question close\n".getBytes(UTF_8));
        // The tests use the port `demarrer` returns, not the 0 given to the constructor.
        serveur = new ReponseControleur(questions, 0);
        port = serveur.demarrer();
        // `HttpURLConnection` honours these properties for http URLs, so requests from the app are
        // sent to the local server whatever host their URL names.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    @After
    public void arreterLeServeur() {
        // A test that already destroyed its screen sets `ecran` to null, so it is not destroyed
        // twice.
        if (ecran != null) {
            ecran.get().finish();
            ecran.pause().stop().destroy();
        }
        // `id` is static, so it would otherwise carry over into the next test.
        DetailQuestion.id = null;
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        // Stopped last, after the screen and its polling are gone.
        serveur.arreter();
    }

    @Test
    public void leDetailAfficheLesReponsesDuServeurEtEnvoieLaMienne() throws Exception {
        // The server replies "1" to a successful add; the answer exists before the screen opens.
        assertEquals("1", poster("action=add&idQuestion=1&pseudo=Kabila&contenu=Un+noyau+et+des+electrons"));
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("compteExistant", "Mbuyi").commit();
        DetailQuestion d = ouvrir("1");
        assertEquals("Qu'est-ce qu'un atome ?", texte(d.findViewById(R.id.question_view)));
        assertEquals(Arrays.asList("Un noyau et des electrons|Kabila"), reponses());
        EditText champ = d.findViewById(R.id.reponse);
        assertTrue(champ.isEnabled());
        champ.setText("Une particule");
        // `repondre` sends the typed answer; the new row appears only through the background
        // request and the next poll, hence the wait.
        d.repondre(null);
        attendre(() -> reponses().size() == 2);
        assertEquals("Une particule|Moi", reponses().get(1));
        // Read back from the server directly, to check the stored content and pseudo, not only the
        // display.
        assertTrue(poster("action=afficherReponse&idQuestion=1").contains("\"contenu\":\"Une particule\",\"pseudo\":\"Mbuyi\""));

        // L'ecran detruit, son releve s'arrete.
        Field fil = DetailQuestion.class.getDeclaredField("reponseProcess");
        fil.setAccessible(true);
        Thread releve = (Thread) fil.get(d);
        ecran.get().finish();
        ecran.pause().stop().destroy();
        ecran = null;
        // Waits up to 5 seconds; if the thread is still alive after destroy, the next assertion
        // fails.
        releve.join(5000);
        assertFalse(releve.isAlive());
    }

    @Test
    public void uneQuestionDejaRepondueBloqueLaReponse() throws Exception {
        // After this answer, question 2 shows its answer field and button disabled.
        assertEquals("1", poster("action=add&idQuestion=2&pseudo=Kabila&contenu=Voila"));
        DetailQuestion d = ouvrir("2");
        assertEquals("Question close", texte(d.findViewById(R.id.question_view)));
        assertFalse(d.findViewById(R.id.reponse).isEnabled());
        assertFalse(d.findViewById(R.id.btn_reponse).isEnabled());
    }

    /** Ouvre le detail d'une question et laisse son releve (chaque seconde) montrer la reponse deja la. */
    private DetailQuestion ouvrir(String id) throws InterruptedException {
        // Set before building, since the screen takes the question id from this static field.
        DetailQuestion.id = id;
        ecran = Robolectric.buildActivity(DetailQuestion.class).setup();
        // Returns only once the first poll has shown the single answer the test posted beforehand.
        attendre(() -> reponses().size() == 1);
        return ecran.get();
    }

    /** Le releve tourne sur son propre fil et la requete en arriere-plan : attente reelle bornee. */
    private static void attendre(BooleanSupplier condition) throws InterruptedException {
        // 10 seconds of wall-clock time; `assertTrue` fails with "delai depasse" once it is
        // exceeded.
        long limite = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("delai depasse", System.currentTimeMillis() < limite);
            Thread.sleep(50);
            // Runs what background threads posted to the main looper, so their view updates become
            // visible to the condition.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Chaque reponse affichee : "contenu|pseudo". */
    private List<String> reponses() {
        // Each row is a `ViewGroup` whose first child shows the content and second child the
        // pseudo.
        ViewGroup liste = ecran.get().findViewById(R.id.scroll_reponse);
        List<String> l = new ArrayList<>();
        for (int i = 0; i < liste.getChildCount(); i++) {
            ViewGroup r = (ViewGroup) liste.getChildAt(i);
            l.add(texte(r.getChildAt(0)) + "|" + texte(r.getChildAt(1)));
        }
        return l;
    }

    private static String texte(Object vue) {
        return ((TextView) vue).getText().toString();
    }

    /** Requete directe au serveur (sans passer par l'appli). */
    private String poster(String corps) throws Exception {
        // `Proxy.NO_PROXY` ignores the proxy properties and connects straight to the server's port
        // at the path the server serves.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port
                + "/Maquis_virtuel/controleur/ReponseControleur.php").openConnection(Proxy.NO_PROXY);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(corps.getBytes(UTF_8));
        }
        // Returns the whole response body as UTF-8 text.
        return new String(c.getInputStream().readAllBytes(), UTF_8);
    }
}
