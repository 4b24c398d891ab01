/*
 * Starts the app under Robolectric the way a phone's launcher does, and follows at most one screen
 * that the launcher activity starts. It prints the class of the screen reached and every visible,
 * non-empty text in its window, then renders that window into a 480x800 PNG in target. The main
 * looper is drained after setup, so the text dump and the capture see views changed by posted
 * tasks.
 */
package com.valderex.candi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Demarre l'appli dans son hote (Robolectric) comme le lanceur d'un telephone :
 * mvn test -Dtest=LanceurApp. Affiche l'ecran atteint et ses textes, et enregistre
 * target/ecran.png. Son nom n'est pas un nom de test, mvn test seul ne le lance pas.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LanceurApp {

    @Test
    public void lancer() throws Exception {
        Intent lancement = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.valderex.candi");
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // afterwards.
        Activity lanceur = Robolectric.buildActivity(classe(lancement), lancement).setup().get();
        // An activity started by the launcher during setup is queued on the application shadow;
        // only the first queued intent is taken.
        Intent suivant = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // When nothing was started, the launcher activity itself is the screen shown.
        Activity ecran = suivant == null ? lanceur
                : Robolectric.buildActivity(classe(suivant), suivant).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Ecran : " + ecran.getClass().getName());
        // The decor view is the window root, so anything the window adds around the content is
        // included.
        View racine = ecran.getWindow().getDecorView();
        afficherTextes(racine);

        Bitmap image = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        // EXACTLY forces the root to the bitmap's size whatever its layout params; draw needs
        // measure and layout first, or views keep a zero size.
        racine.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        racine.layout(0, 0, 480, 800);
        racine.draw(new Canvas(image));
        // The path is relative to the working directory; FileOutputStream throws
        // FileNotFoundException if target does not exist.
        File fichier = new File("target/ecran.png");
        try (FileOutputStream sortie = new FileOutputStream(fichier)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, sortie);
        }
        System.out.println("Capture : " + fichier.getAbsolutePath());
    }

    /**
     * Uses the intent's explicit component; an intent without one throws NullPointerException, and
     * a class that is not an Activity throws ClassCastException.
     */
    private static Class<? extends Activity> classe(Intent intent) throws ClassNotFoundException {
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    /**
     * Walks depth first in child order; every text gets the same two-space indent whatever its
     * depth.
     */
    private static void afficherTextes(View v) {
        // A hidden or gone view skips its whole subtree, since its children are not shown either.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and EditTexts extend TextView, so their labels and contents are printed too.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                afficherTextes(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
