/*
 * Shows the stored profile (photo, pseudo and school) from the default shared preferences, and
 * opens ProfilActivity to edit it. setInfoProfil runs in onCreate and again in onResume, so coming
 * back from the edit screen repaints whatever was saved there without the activity being
 * recreated.
 */
package com.valderex.candi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class AfficherProfilActivity extends AppCompatActivity {

    private static final int PIC = 1;

    private ImageView capture = null;
    private TextView pseudo = null;
    private TextView nomEcole = null;
    /**
     * Image URI string last read from the "imgEleve" key; an empty string means no photo has been
     * saved.
     */
    private String dataImgEleve = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_afficher_profil);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Appel des elements de la vue.
        capture = (ImageView) findViewById(R.id.capture);
        pseudo = (TextView) findViewById(R.id.pseudo);
        nomEcole = (TextView) findViewById(R.id.nom_ecole);

        // Must come after the findViewById calls above, because setInfoProfil writes into these
        // three views.
        setInfoProfil();
    }



    /**
     * Reads three preference keys and pushes them into the views; missing keys fall back to an
     * empty image string, "Pseudo" and "Ecole".
     */
    private void setInfoProfil() {
        // Recuperation de l'image stockee dans les preferences.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        dataImgEleve = pref.getString("imgEleve", "");

        // Si l'image existait.
        if (!dataImgEleve.isEmpty()) {
            // A non-empty string is parsed as a URI and cropped to fill the view, while the
            // default drawable below uses FIT_CENTER so it is shown whole.
            capture.setImageURI(Uri.parse(dataImgEleve));
            capture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Image par defaut
        else {
            capture.setImageResource(R.drawable.profil);
            capture.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        // Recuperation du pseudo.
        String dataPseudo = pref.getString("pseudo", "Pseudo");
        pseudo.setText(dataPseudo);

        // Recuperation de l'ecole.
        String dataEcole = pref.getString("ecole", "Ecole");
        nomEcole.setText(dataEcole);
    }

    /**
     * Click handler that starts the editor without finishing this screen, so back returns here and
     * onResume reloads the edited values.
     */
    public void modifier(View v) {
        Intent intent = new Intent(AfficherProfilActivity.this, ProfilActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechargement des informations du profil depuis les preferences.
        setInfoProfil();
    }
}
