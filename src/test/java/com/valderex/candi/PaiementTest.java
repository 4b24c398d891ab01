/*
 * Drives the purchase of branches screen by screen as a user would: the payment button on the home
 * screen, the list of checkable branches, the payment screen with its code field, then the
 * money-sending screen. Each step builds the next activity from the intent the previous one queued
 * on its shadow, so a broken hand-off fails at that step. The SMS inbox is served from the rows in
 * OutilsTest.BoiteSms.MESSAGES. Results are read from shared preferences, the latest toast, the
 * shadowed SmsManager and the intents each screen started.
 */
package com.valderex.candi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PaiementTest {

    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    private final ShadowSmsManager sms = shadowOf(SmsManager.getDefault());

    /** Appuie sur le bouton qui porte ce texte, comme l'utilisateur. */
    static void cliquer(Activity ecran, int texte) {
        ArrayList<View> vues = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, ignoring case, so
        // labels and fields can match as well as buttons.
        ecran.getWindow().getDecorView().findViewsWithText(vues, ecran.getString(texte), View.FIND_VIEWS_WITH_TEXT);
        // Keeps only buttons, so a label showing the same words is never clicked instead.
        vues.removeIf(v -> !(v instanceof Button));
        // The first remaining match is clicked; if no button carries the text, get(0) throws
        // IndexOutOfBoundsException.
        vues.get(0).performClick();
    }

    @Before
    public void boiteVide() {
        sms.clearLastSentTextMessageParams();
        // MESSAGES is static and outlives each test, so it is emptied before every test.
        OutilsTest.BoiteSms.MESSAGES.clear();
        Robolectric.setupContentProvider(OutilsTest.BoiteSms.class, "sms");
    }

    private AjouterBrancheActivity listeOuverte() {
        MainTryActivity accueil = Robolectric.buildActivity(MainTryActivity.class).setup().get();
        cliquer(accueil, R.string.btn_payer);
        // The home screen's pay button must have queued the branch list; that intent is used to
        // build it.
        return Robolectric.buildActivity(AjouterBrancheActivity.class,
                shadowOf(accueil).getNextStartedActivity()).setup().get();
    }

    private PaiementActivity paiementDe(int... lignes) {
        AjouterBrancheActivity liste = listeOuverte();
        for (int ligne : lignes) {
            ((ListView) liste.findViewById(R.id.liste_nouvelles_branches)).setItemChecked(ligne, true);
        }
        // The checked rows are confirmed, and the payment screen is built from the intent the list
        // queued.
        cliquer(liste, R.string.btn_confirmer);
        return Robolectric.buildActivity(PaiementActivity.class,
                shadowOf(liste).getNextStartedActivity()).setup().get();
    }

    private void payer(PaiementActivity paiement, String saisie) {
        ((EditText) paiement.findViewById(R.id.pwd_compte)).setText(saisie);
        cliquer(paiement, R.string.btn_payer);
    }

    static void assertRedemarrageAuLanceur(Intent i) {
        assertEquals(DemarrageActivity.class.getName(), i.getComponent().getClassName());
        int drapeaux = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with both flags checks that each is set while allowing any other flags.
        assertEquals(drapeaux, i.getFlags() & drapeaux);
    }

    @Test
    public void lesBranchesCocheesSontMisesEnAttenteDePaiement() {
        prefs.edit().putString("branches_payees", "a").commit();
        AjouterBrancheActivity liste = listeOuverte();
        ListView lignes = liste.findViewById(R.id.liste_nouvelles_branches);
        // With "a" already paid, the list still shows 11 rows and row 0 reads "Langue".
        assertEquals(11, lignes.getCount());
        assertEquals("Langue", lignes.getItemAtPosition(0));

        cliquer(liste, R.string.btn_confirmer);
        // Confirming with no row checked only shows a toast and starts nothing.
        assertEquals("Aucune branche sélectionnée!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(liste).getNextStartedActivity());

        lignes.setItemChecked(0, true);
        lignes.setItemChecked(3, true);
        cliquer(liste, R.string.btn_confirmer);
        // Rows 0 and 3 become the pending string "bi"; the list then opens the payment screen and
        // finishes itself.
        assertEquals("bi", prefs.getString("branches_a_payer", ""));
        assertEquals(PaiementActivity.class.getName(),
                shadowOf(liste).getNextStartedActivity().getComponent().getClassName());
        assertTrue(liste.isFinishing());
    }

    @Test
    public void unCodeRecuDuVendeurActiveSesBranchesEtRedemarre() {
        prefs.edit().putString("branches_payees", "b").commit();
        // The inbox holds a message from 0970000002 whose body contains the typed code among other
        // segments.
        OutilsTest.BoiteSms.MESSAGES.add(new String[]{"0970000002", "Code *#@*cg*#@*lg*#@*opmec"});
        PaiementActivity paiement = paiementDe(0);
        payer(paiement, "*#@*cg");

        // The existing "b" plus the activated branches gives "bam"; the pending list is emptied.
        assertEquals("bam", prefs.getString("branches_payees", ""));
        assertEquals(1, prefs.getInt("paiement", 0));
        assertEquals("", prefs.getString("branches_a_payer", "?"));
        // The OK reply goes to 0970000002, the number whose inbox message held the code.
        assertEquals("0970000002", sms.getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("C-15.16-OK", sms.getLastSentTextMessageParams().getText());
        assertTrue(paiement.isFinishing());
        assertRedemarrageAuLanceur(shadowOf(paiement).getNextStartedActivity());
    }

    @Test
    public void unCodeAbsentDeLaBoiteOuDUnAutreNumeroEstErrone() {
        // The exact code sits only in a message from another number, and the message from
        // 0970000002 lacks the prefix, so the typed code matches neither.
        OutilsTest.BoiteSms.MESSAGES.add(new String[]{"0911111111", "*#@*cg"});
        OutilsTest.BoiteSms.MESSAGES.add(new String[]{"0970000002", "Bonjour cg"});
        PaiementActivity paiement = paiementDe(0);
        payer(paiement, "*#@*cg");

        assertEquals("Code erroné!", ShadowToast.getTextOfLatestToast());
        // A refused code clears the field, stores nothing, sends nothing and keeps the screen
        // open.
        assertEquals("", ((EditText) paiement.findViewById(R.id.pwd_compte)).getText().toString());
        assertEquals("", prefs.getString("branches_payees", ""));
        assertNull(sms.getLastSentTextMessageParams());
        assertFalse(paiement.isFinishing());
    }

    @Test
    public void unCodeSecretDe4A9CaracteresEnvoieLOrdreAirtelMoney() {
        // 4 and 9 characters are the shortest and longest codes the test expects to be accepted.
        for (String pin : new String[]{"1234", "123456789"}) {
            // Each pass opens a new flow, because the previous payment screen has finished.
            PaiementActivity paiement = paiementDe(0, 2);
            payer(paiement, pin);

            assertEquals("436", sms.getLastSentTextMessageParams().getDestinationAddress());
            // With rows 0 and 2 checked, the order sent to 436 carries the amount 2, followed by
            // the typed code.
            assertEquals("cash 0990000004 2 " + pin, sms.getLastSentTextMessageParams().getText());
            assertEquals(EnvoiArgentActivity.class.getName(),
                    shadowOf(paiement).getNextStartedActivity().getComponent().getClassName());
            assertTrue(paiement.isFinishing());
        }
    }

    @Test
    public void unMauvaisMotDePasseOuUneSaisieVideEstRefuse() {
        PaiementActivity paiement = paiementDe(0);
        // 3 and 10 characters give "Mauvais mot de passe", while an empty field gives a different
        // message.
        payer(paiement, "123");
        assertEquals("Mauvais mot de passe", ShadowToast.getTextOfLatestToast());
        payer(paiement, "");
        assertEquals("Taper un mot de passe", ShadowToast.getTextOfLatestToast());
        payer(paiement, "1234567890");
        assertEquals("Mauvais mot de passe", ShadowToast.getTextOfLatestToast());

        // None of the three attempts may send an SMS, start a screen or close the payment screen.
        assertNull(sms.getLastSentTextMessageParams());
        assertNull(shadowOf(paiement).getNextStartedActivity());
        assertFalse(paiement.isFinishing());
    }

    @Test
    public void sansAirtelMoneyOnComposeLeNumeroDuSupport() {
        PaiementActivity paiement = paiementDe(0);
        cliquer(paiement, R.string.btn_no_airtel_money);
        Intent appel = shadowOf(paiement).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        assertEquals(Intent.ACTION_DIAL, appel.getAction());
        assertEquals("tel:0970000001", appel.getDataString());
    }

    @Test
    public void apresLEnvoiDeLArgentLAppliRedemarreAuLanceur() {
        PaiementActivity paiement = paiementDe(0);
        payer(paiement, "1234");
        EnvoiArgentActivity envoi = Robolectric.buildActivity(EnvoiArgentActivity.class,
                shadowOf(paiement).getNextStartedActivity()).setup().get();

        // Time moves only through idleFor, so the screen is still open after 9 s and finishing
        // after 10 s, which puts its delay in (9 s, 10 s].
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertFalse(envoi.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(envoi.isFinishing());
        assertRedemarrageAuLanceur(shadowOf(envoi).getNextStartedActivity());
    }
}
