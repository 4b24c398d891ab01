/*
 * Checks which home screen the launcher activity opens, depending on whether a payment is recorded
 * in the default shared preferences.
 */
package com.valderex.candi;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.valderex.features.ConstantValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DemarrageTest {

    /**
     * Builds DemarrageActivity from the package's launch intent, requires that it finishes itself,
     * and returns the class name of the screen it started.
     */
    private String ecranOuvertParLeLanceur() {
        Intent lancement = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.valderex.candi");
        DemarrageActivity lanceur = Robolectric.buildActivity(DemarrageActivity.class, lancement).setup().get();
        assertTrue(lanceur.isFinishing());
        return shadowOf(lanceur).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void sansPaiementLeLanceurOuvreLAccueilDEssai() {
        assertEquals(MainTryActivity.class.getName(), ecranOuvertParLeLanceur());
    }

    @Test
    public void apresUnPaiementLeLanceurOuvreLAccueilPaye() {
        // Writing PAIMENT_EFFECTUE under the PAIMENT key is the only difference from the first
        // test, which relies on a preference store with no payment entry.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt(ConstantValue.PAIMENT, ConstantValue.PAIMENT_EFFECTUE).commit();
        assertEquals(MainActivity.class.getName(), ecranOuvertParLeLanceur());
    }
}
