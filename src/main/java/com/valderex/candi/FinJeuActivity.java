/*
 * Shows a final score as an animated pie chart. The percentage comes from the "performanceFin"
 * float extra, the chart takes the app's primary and accent colors, and an angle animation draws
 * it.
 */
package com.valderex.candi;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import az.plainpie.PieView;
import az.plainpie.animation.PieAngleAnimation;

public class FinJeuActivity extends AppCompatActivity {

    private PieView pourcentage = null;
    /**
     * Stays 0 when the extra is missing, so the pie then shows zero percent.
     */
    private float pourc = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fin_jeu);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Appel du pourcentage de performance.
        pourc = getIntent().getFloatExtra("performanceFin", 0);

        // Appel de la vue PieView.
        pourcentage = (PieView) findViewById(R.id.pourcentage);

        // Appel des couleurs du l'app.
        pourcentage.setInnerBackgroundColor(
                Color.parseColor(
                        getString(R.color.colorPrimary)));

        pourcentage.setPercentageBackgroundColor(
                Color.parseColor(
                        getString(R.color.colorAccent)));

        // Insertion du pourcentage.
        pourcentage.setPercentage(pourc);

        // Animation.
        PieAngleAnimation animation = new PieAngleAnimation(pourcentage);
        // Duration is in milliseconds, so the chart animates over two seconds once the screen
        // opens.
        animation.setDuration(2000);
        pourcentage.startAnimation(animation);



    }
}
