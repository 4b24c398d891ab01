/*
 * Robolectric tests of the two home screens and of the information screens. Each test builds an
 * activity and triggers a drawer entry, a button or an options-menu item, then reads from the
 * activity's shadow which screen was started next. For the paid home screen, preferences are
 * written first so that the drawer header has a profile to show.
 */
package com.valderex.candi;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.TextView;

import com.valderex.maquis.virtuel.maquisvirtuel.MainMaquisActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccueilTest {

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only the screen
     * started since the previous check; an action that starts nothing gives null here and
     * getComponent then fails.
     */
    private static String ecranOuvert(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void lAccueilPayeMontreLeProfilEtOuvreChaqueEcran() {
        // The stored pseudo and school must reappear word for word in the drawer header; commit
        // rather than apply writes them before the activity reads them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pseudo", "Kabila").putString("ecole", "Institut Lumumba")
                .putString("compteExistant", "Kabila").commit();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();

        NavigationView tiroir = a.findViewById(R.id.nav_view);
        View entete = tiroir.getHeaderView(0);
        assertEquals("Kabila", ((TextView) entete.findViewById(R.id.pseudo)).getText().toString());
        assertEquals("Institut Lumumba", ((TextView) entete.findViewById(R.id.ecole)).getText().toString());

        // These are parallel arrays: the i-th drawer item must open the i-th screen, so both
        // arrays keep the same order and length.
        int[] items = {R.id.performances, R.id.aide, R.id.nouveau_module, R.id.commentaires, R.id.billboard, R.id.mon_profil};
        Class<?>[] ecrans = {PerformancesActivity.class, AideActivity.class, AjouterBrancheActivity.class,
                CommentaireActivity.class, BillboardActivity.class, AfficherProfilActivity.class};
        for (int i = 0; i < items.length; i++) {
            tiroir.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(ecrans[i].getName(), ecranOuvert(a));
        }

        a.findViewById(R.id.button_game).performClick();
        assertEquals(BranchesActivity.class.getName(), ecranOuvert(a));

        shadowOf(a).clickMenuItem(R.id.apropos);
        assertEquals(AProposActivity.class.getName(), ecranOuvert(a));
        shadowOf(a).clickMenuItem(R.id.contact);
        // The contact entry opens a chooser; the mail intent itself is wrapped inside it as
        // EXTRA_INTENT, with a message/rfc822 type and a fixed subject.
        Intent choix = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, choix.getAction());
        Intent mail = choix.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals("CANDI-16-17", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        shadowOf(a).clickMenuItem(R.id.maquis);
        assertEquals(MainMaquisActivity.class.getName(), ecranOuvert(a));
    }

    @Test
    public void lAccueilDEssaiOuvreLePaiementEtLEssai() {
        MainTryActivity a = Robolectric.buildActivity(MainTryActivity.class).setup().get();
        // The handlers are called directly with a null View, which works only as long as they
        // never read their argument.
        a.payerCandi(null);
        assertEquals(AjouterBrancheActivity.class.getName(), ecranOuvert(a));
        a.essayer(null);
        assertEquals(BranchesTryActivity.class.getName(), ecranOuvert(a));
        shadowOf(a).clickMenuItem(R.id.apropos);
        assertEquals(AProposActivity.class.getName(), ecranOuvert(a));
    }

    @Test
    public void lesEcransDInformationMontrentLeurTexte() {
        Class<?>[] ecrans = {AProposActivity.class, AideActivity.class, BillboardActivity.class};
        int[] textes = {R.string.texte_apropos, R.string.texte_aide, R.string.texte_billboard};
        for (int i = 0; i < ecrans.length; i++) {
            // asSubclass turns the Class<?> entry into a Class of Activity so buildActivity
            // accepts it; each screen must show a TextView whose whole text equals its string
            // resource.
            Activity a = Robolectric.buildActivity(ecrans[i].asSubclass(Activity.class)).setup().get();
            String attendu = a.getString(textes[i]);
            assertTrue(ecrans[i].getSimpleName(), contientTexte(a.getWindow().getDecorView(), attendu));
        }
    }

    /**
     * This is a depth-first search from the decor view. The match is exact, so a TextView that
     * holds more than the expected text does not count.
     */
    private static boolean contientTexte(View v, String texte) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(texte)) {
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (contientTexte(g.getChildAt(i), texte)) {
                    return true;
                }
            }
        }
        return false;
    }
}
