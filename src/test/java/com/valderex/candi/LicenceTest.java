/*
 * Checks how the app reacts to incoming SMS by sending them as the system SMS_RECEIVED broadcast,
 * so the receiver declared in the manifest handles them. Each case feeds messages through
 * recevoir, then reads the default shared preferences (branches_payees, branches_a_payer,
 * paiement, messageairtel) and the last SMS the app sent, as captured by Robolectric's SmsManager
 * shadow. The cases cover activation and deactivation texts from one number, the same text from
 * another number, and Airtel Money replies from 436.
 */
package com.valderex.candi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LicenceTest {

    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    private final ShadowSmsManager sms = shadowOf(SmsManager.getDefault());

    @Before
    public void aucunSmsEnvoye() {
        sms.clearLastSentTextMessageParams();
    }

    /** Le telephone annonce un SMS entrant ; le recepteur du manifeste le recoit. */
    private void recevoir(String expediteur, String texte) {
        // The "pdus" extra carries an array of raw PDUs; here it holds a single one, built by
        // OutilsTest.pdu from the sender and text.
        Intent recu = new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{OutilsTest.pdu(expediteur, texte)});
        RuntimeEnvironment.getApplication().sendBroadcast(recu);
        // The broadcast is only queued by sendBroadcast; draining the main looper runs the
        // receiver before the assertions read its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertReponse(String texte) {
        // Every reply checked here must go to 0900000001, even after messages from 436 (see the
        // last test), not to the sender of the incoming message.
        assertEquals("0900000001", sms.getLastSentTextMessageParams().getDestinationAddress());
        assertEquals(texte, sms.getLastSentTextMessageParams().getText());
    }

    @Test
    public void seulLeSmsDActivationDuVendeurActiveSesBranches() {
        // The same text from 0911111111 is ignored: nothing is stored, paiement stays 0 and no
        // reply is sent.
        recevoir("0911111111", "*#@*cg*#@*opmec");
        assertEquals("", prefs.getString("branches_payees", ""));
        assertEquals(0, prefs.getInt("paiement", 0));
        assertNull(sms.getLastSentTextMessageParams());

        recevoir("0900000001", "*#@*cg*#@*opmec");
        // From 0900000001 the single message stores "am", sets paiement to 1 and triggers the OK
        // reply.
        assertEquals("am", prefs.getString("branches_payees", ""));
        assertEquals(1, prefs.getInt("paiement", 0));
        assertReponse("C-15.16-OK");
    }

    @Test
    public void leSmsDeDesactivationRetireLaBranche() {
        // commit writes synchronously, so the receiver sees "am" and paiement 1 when the broadcast
        // runs.
        prefs.edit().putString("branches_payees", "am").putInt("paiement", 1).commit();
        recevoir("0900000001", "@@#@cg");
        // Removing "a" leaves "m"; paiement stays 1 because a branch remains, and the reply ends
        // in "-D".
        assertEquals("m", prefs.getString("branches_payees", ""));
        assertEquals(1, prefs.getInt("paiement", 0));
        assertReponse("C-15.16-D");

        recevoir("0900000001", "@@#@opmec");
        // The defaults "?" and 1 differ from the expected values, so these checks prove the keys
        // were written as "" and 0 rather than merely missing.
        assertEquals("", prefs.getString("branches_payees", "?"));
        assertEquals(0, prefs.getInt("paiement", 1));
    }

    @Test
    public void lesReponsesAirtelMoneyDu436SontGardeesPuisLaConfirmationActive() {
        recevoir("436", "Balance insuffisante. Veuillez crediter votre compte.");
        // A 436 message that is not a confirmation is kept lowercased under messageairtel and does
        // not change paiement.
        assertEquals("balance insuffisante. veuillez crediter votre compte.", prefs.getString("messageairtel", ""));
        assertEquals(0, prefs.getInt("paiement", 0));

        // A pending "bd" stands for an order already sent; the confirmation text moves it to
        // branches_payees, empties branches_a_payer, sets paiement to 1 and sends the OK reply.
        prefs.edit().putString("branches_a_payer", "bd").commit();
        recevoir("436", "Trans. ID 123. Vous avez envoye 2 au 900000003. Votre solde disponible est 5. Cout 0.");
        assertEquals("bd", prefs.getString("branches_payees", ""));
        assertEquals("", prefs.getString("branches_a_payer", "?"));
        assertEquals(1, prefs.getInt("paiement", 0));
        assertReponse("C-15.16-OK");
    }
}
