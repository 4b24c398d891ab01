/*
 * Robolectric tests for the profile display, the profile editor and the comment screen, driven as
 * a user would drive them. Each screen is reached through a real click: `tiroir` picks an item in
 * the home screen's drawer and returns the intent it started, and `edition` goes through the
 * display screen's edit button. Saved values are checked in the default shared preferences.
 * Outgoing SMS are read from the shadow of the default `SmsManager`, which is emptied before each
 * test. The shared click helper `cliquer` comes from `PaiementTest`.
 */
package com.valderex.candi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.telephony.SmsManager;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import static com.valderex.candi.PaiementTest.cliquer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfilTest {

    /**
     * The tests write and read the default shared preferences directly. The first test shows that
     * the display screen takes its texts from the keys "pseudo" and "ecole" here.
     */
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    /**
     * Holds only the parameters of the last message sent, so each test checks at most one SMS
     * through it.
     */
    private final ShadowSmsManager sms = shadowOf(SmsManager.getDefault());

    @Before
    public void aucunSmsEnvoye() {
        // Without this, a message sent by an earlier test could make `assertNull` in the refusal
        // test fail.
        sms.clearLastSentTextMessageParams();
    }

    /** L'element du tiroir de l'accueil paye, touche par l'utilisateur : l'ecran qu'il ouvre. */
    private Intent tiroir(int element) {
        // `setup()` runs create, start and resume, so the drawer view exists before its menu is
        // used.
        MainActivity accueil = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) accueil.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(element, 0);
        // `getNextStartedActivity` pops the intent from the queue and returns null if nothing was
        // started.
        return shadowOf(accueil).getNextStartedActivity();
    }

    private String texte(Activity ecran, int id) {
        return ((TextView) ecran.findViewById(id)).getText().toString();
    }

    private void saisir(Activity ecran, int id, String valeur) {
        ((EditText) ecran.findViewById(id)).setText(valeur);
    }

    /**
     * The editor is built with the intent the edit button actually started, so any extras the
     * display screen puts in reach the editor as in the app.
     */
    private ProfilActivity edition() {
        AfficherProfilActivity profil = Robolectric.buildActivity(AfficherProfilActivity.class).setup().get();
        cliquer(profil, R.string.btn_modifier);
        return Robolectric.buildActivity(ProfilActivity.class, shadowOf(profil).getNextStartedActivity()).setup().get();
    }

    @Test
    public void monProfilAfficheLeProfilEtModifierOuvreLEdition() {
        // The controller is kept so the same screen can later be paused and resumed.
        ActivityController<AfficherProfilActivity> ecran =
                Robolectric.buildActivity(AfficherProfilActivity.class, tiroir(R.id.mon_profil)).setup();
        AfficherProfilActivity profil = ecran.get();
        // With nothing saved yet, the screen shows the labels "Pseudo" and "Ecole".
        assertEquals("Pseudo", texte(profil, R.id.pseudo));
        assertEquals("Ecole", texte(profil, R.id.nom_ecole));

        cliquer(profil, R.string.btn_modifier);
        assertEquals(ProfilActivity.class.getName(),
                shadowOf(profil).getNextStartedActivity().getComponent().getClassName());
        // `commit()` writes synchronously, so the values are in place before the resume below.
        prefs.edit().putString("pseudo", "Rija").putString("ecole", "Lycee Nord").commit();
        // After pause and resume the new values appear, which shows the screen reloads the
        // preferences on resume and not only on create.
        ecran.pause().resume();
        assertEquals("Rija", texte(profil, R.id.pseudo));
        assertEquals("Lycee Nord", texte(profil, R.id.nom_ecole));
    }

    @Test
    public void leProfilEnregistreLImageChoisieLePseudoEtLEcole() {
        ProfilActivity profil = edition();
        // The capture view starts an `ACTION_PICK` on external images, checked just below.
        profil.findViewById(R.id.capture).performClick();
        Intent choix = shadowOf(profil).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, choix.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, choix.getData());
        // L'image choisie : une que l'hote sait ouvrir (sa galerie est vide).
        Uri image = Uri.parse("android.resource://com.valderex.candi/" + R.drawable.profil);
        // `receiveResult` delivers the result to the activity as if the picker had returned this
        // URI.
        shadowOf(profil).receiveResult(choix, Activity.RESULT_OK, new Intent().setData(image));
        // Un second choix abandonné garde l'image choisie.
        profil.findViewById(R.id.capture).performClick();
        shadowOf(profil).receiveResult(shadowOf(profil).getNextStartedActivity(), Activity.RESULT_CANCELED, new Intent());

        saisir(profil, R.id.pseudo, "Rija");
        saisir(profil, R.id.nom_ecole, "ABC");
        cliquer(profil, R.string.btn_enregistrer);
        // A valid save shows a toast, finishes the editor and stores the pseudo, the school and
        // the image URI under "imgEleve".
        assertEquals("Enregistré", ShadowToast.getTextOfLatestToast());
        assertTrue(profil.isFinishing());
        assertEquals("Rija", prefs.getString("pseudo", ""));
        assertEquals("ABC", prefs.getString("ecole", ""));
        assertEquals(image.toString(), prefs.getString("imgEleve", ""));
    }

    @Test
    public void unProfilIncompletOuUneEcoleTropCourteEstRefuse() {
        ProfilActivity profil = edition();
        saisir(profil, R.id.pseudo, "Rija");
        // Only the school is empty here, so the "incomplete" message comes before any length
        // check.
        cliquer(profil, R.string.btn_enregistrer);
        assertEquals("Completer tous les champs!", ShadowToast.getTextOfLatestToast());
        // Two characters are refused, while "ABC" is accepted in the previous test, so three
        // characters is the shortest school name that passes.
        saisir(profil, R.id.nom_ecole, "AB");
        cliquer(profil, R.string.btn_enregistrer);
        assertEquals("Nom de l'école trop court!", ShadowToast.getTextOfLatestToast());
        // An empty pseudo is refused even when the school is long enough.
        saisir(profil, R.id.pseudo, "");
        saisir(profil, R.id.nom_ecole, "ABC");
        cliquer(profil, R.string.btn_enregistrer);
        assertEquals("Completer tous les champs!", ShadowToast.getTextOfLatestToast());

        assertFalse(profil.isFinishing());
        // None of the three refused attempts wrote anything to the preferences.
        assertFalse(prefs.contains("pseudo"));
    }

    @Test
    public void unCommentaireSignePartParSms() {
        CommentaireActivity commentaire =
                Robolectric.buildActivity(CommentaireActivity.class, tiroir(R.id.commentaires)).setup().get();
        // "Jean Rakot" has 10 characters counting the space, the shortest name the refusal test
        // accepts.
        saisir(commentaire, R.id.nom_complet, "Jean Rakot");
        saisir(commentaire, R.id.commentaire, "Bravo");
        cliquer(commentaire, R.string.btn_envoyer);

        // Every comment goes to this single fixed number.
        assertEquals("0990000000", sms.getLastSentTextMessageParams().getDestinationAddress());
        // The message is built as "COMMENT : " + comment + a blank line + "#" + full name.
        assertEquals("COMMENT : Bravo\n\n#Jean Rakot", sms.getLastSentTextMessageParams().getText());
        assertTrue(commentaire.isFinishing());
    }

    @Test
    public void unNomTropCourtOuUnChampVideEstRefuse() {
        // Opened directly, without the drawer, since only validation is checked.
        CommentaireActivity commentaire = Robolectric.buildActivity(CommentaireActivity.class).setup().get();
        saisir(commentaire, R.id.commentaire, "Bravo");
        // The name is still empty, so the screen shows the "incomplete" message.
        cliquer(commentaire, R.string.btn_envoyer);
        assertEquals("Completer tous les champs!", ShadowToast.getTextOfLatestToast());
        // "Jean Rako" has 9 characters and is refused as too short, while 10 pass in the previous
        // test.
        saisir(commentaire, R.id.nom_complet, "Jean Rako");
        cliquer(commentaire, R.string.btn_envoyer);
        assertEquals("Votre nom est trop court!", ShadowToast.getTextOfLatestToast());
        saisir(commentaire, R.id.nom_complet, "Jean Rakot");
        saisir(commentaire, R.id.commentaire, "");
        cliquer(commentaire, R.string.btn_envoyer);
        assertEquals("Completer tous les champs!", ShadowToast.getTextOfLatestToast());

        // No refused attempt sent an SMS; this relies on the clearing in `aucunSmsEnvoye`.
        assertNull(sms.getLastSentTextMessageParams());
        assertFalse(commentaire.isFinishing());
    }
}
