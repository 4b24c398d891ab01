package com.valderex.candi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * Profil de l'eleve.
 *
 * Possibilité de mettre une image de profil, changé son pseudo et le nom
 * de son école.
 *
 * @see AppCompatActivity
 */
public class ProfilActivity extends AppCompatActivity {

    /**
     * Request code passed to startActivityForResult in capturer and matched in onActivityResult.
     * The two must stay equal.
     */
    private static final int PIC = 1;

    private ImageView capture = null;
    private EditText pseudo = null;
    private EditText nomEcole = null;

    /**
     * URI of the picked image, as a string. Empty means no image, and the default drawable is
     * shown. It is written to preferences only by enregistrer, so leaving without saving drops a
     * new pick.
     */
    private String dataImgEleve = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profil);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        capture = (ImageView) findViewById(R.id.capture);
        pseudo = (EditText) findViewById(R.id.pseudo);
        nomEcole = (EditText) findViewById(R.id.nom_ecole);

        // Charger le profil
        setInfoProfil();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Traiter seulement si le code est celle de la demande et que l'image a été choisie.
        if (requestCode == PIC && resultCode == RESULT_OK && data != null) {
            // Recuperer l'image selectionnè et l'afficher dans la capture
            Uri selectedImage = data.getData();
            // An abandoned pick (any other result code) keeps the current image.
            capture.setImageURI(selectedImage);
            capture.setScaleType(ImageView.ScaleType.CENTER_CROP);

            dataImgEleve = selectedImage.toString();
        }
    }

    /**
     *
     * Charger prefs dans les champs
     *
     * @see SharedPreferences
     */
    private void setInfoProfil() {
        // Recuperation des préfs
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // Image de profil
        dataImgEleve = prefs.getString("imgEleve", "");
        // An empty stored value falls back to the bundled profil drawable, fitted rather than
        // cropped.
        if (!dataImgEleve.isEmpty()) {
            capture.setImageURI(Uri.parse(dataImgEleve));
            capture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            capture.setImageResource(R.drawable.profil);
            capture.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        String dataPseudo = prefs.getString("pseudo", "");
        pseudo.setText(dataPseudo);

        String dataEcole = prefs.getString("ecole", "");
        nomEcole.setText(dataEcole);
    }

    /**
     *
     * Prendre une image dans la gallerie.
     *
     * @see Intent
     * @see MediaStore
     *
     * @param v
     */
    public void capturer(View v) {
        // Afficher la gallerie.
        Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        startActivityForResult(pickPhoto, PIC);
    }

    /**
     *
     * Enregistrer le profil
     *
     * @param v
     */
    public void enregistrer(View v) {
        // Tester si aucun champ n'est vide.
        if (pseudo.getText().length() > 0 && nomEcole.getText().length() > 0) {

            // Il faut que le nom de l'ecole soit sup a 2 caractères.
            if (nomEcole.getText().length() > 2) {
                // Recuperer les préférences
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                // Reached only with a non-empty pseudo and a school name of at least 3 characters:
                // "ABC" passes and "AB" does not. Spaces count toward both lengths.
                SharedPreferences.Editor editor = prefs.edit();

                // An empty value is stored as it is, so the default image shows on the next load.
                editor.putString("imgEleve", dataImgEleve);

                editor.putString("pseudo", pseudo.getText().toString());
                editor.putString("ecole", nomEcole.getText().toString());

                // commit writes synchronously, so the values are saved before finish closes the
                // page.
                editor.commit();

                // Message info
                Toast.makeText(this, "Enregistré", Toast.LENGTH_SHORT).show();

                // Ferme la page.
                finish();
            } else {
                Toast.makeText(this, "Nom de l'école trop court!", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Completer tous les champs!", Toast.LENGTH_SHORT).show();
        }
    }
}
