/*
 * Collects a full name and a comment and sends them as one SMS through the default SmsManager,
 * then closes. Both fields must be non-empty and the name longer than nine characters; otherwise a
 * toast says what is wrong and the screen stays open.
 */
package com.valderex.candi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public class CommentaireActivity extends AppCompatActivity {

    private EditText nomComplet = null;
    private EditText commentaire = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commentaire);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // Appel des differents elements de la vue.
        nomComplet = (EditText) findViewById(R.id.nom_complet);
        commentaire = (EditText) findViewById(R.id.commentaire);
    }

    /**
     * Example: a ten-character name with a comment sends the SMS, while a nine-character name
     * skips the send and falls through to the short-name toast below.
     */
    public void envoyer(View v) {
        if (nomComplet.getText().length() > 0 && commentaire.getText().length() > 0) {
            if (nomComplet.getText().length() > 9) {
                // Envoi du message.
                SmsManager sms = SmsManager.getDefault();
                // Body is "COMMENT : " plus the comment, a blank line, then "#" and the name; no
                // sent or delivery intents are given, so the result is not reported back.
                sms.sendTextMessage("0990000000", null, "COMMENT : " + commentaire.getText().toString()
                        + "\n\n#" + nomComplet.getText(), null, null);
                finish();
                Toast.makeText(this, "Votre message est en cours d'envoi...", Toast.LENGTH_SHORT).show();
            }
            // finish above marks the activity as finishing, so this check suppresses the
            // short-name toast after a successful send.
            if (!isFinishing()) {
                Toast.makeText(this, "Votre nom est trop court!", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Completer tous les champs!", Toast.LENGTH_SHORT).show();

        }
    }

}
