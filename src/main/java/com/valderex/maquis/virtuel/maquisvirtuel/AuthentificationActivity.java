/*
 * Signs a member in by checking the typed pseudo and password against Firebase Realtime Database.
 * Both fields are trimmed, and an empty or rejected pseudo is refused locally. Otherwise the
 * "membres" child named by the pseudo is read once, and its "pwd" value is compared with the typed
 * password. On a match, the pseudo is stored through Preference under
 * Configuration.CLE_PREFERENCE, and this screen is replaced by MainMaquisActivity. A progress
 * dialog covers the asynchronous read and is dismissed in each branch of the listener.
 */
package com.valderex.maquis.virtuel.maquisvirtuel;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.valderex.candi.R;
import com.valderex.maquis.virtuel.config.GestionChamps;
import com.valderex.maquis.virtuel.config.Configuration;
import com.valderex.maquis.virtuel.config.Preference;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class AuthentificationActivity extends AppCompatActivity {
    private FirebaseDatabase database;
    private DatabaseReference databaseRef;
    /**
     * Kept as fields because both s_authentifier and its database callback read them.
     */
    private EditText pseudo,pwd;
    private ProgressDialog pg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentification);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        pseudo=(EditText) findViewById(R.id.pseudo);
        pwd=(EditText) findViewById(R.id.pwd);


    }


    //s'authentifier




    public void s_authentifier(View v){
        // Writing the trimmed text back means the child key, the password comparison and the
        // stored preference all use trimmed values, so " ana " becomes "ana".
        pseudo.setText(pseudo.getText().toString().trim());
        pwd.setText(pwd.getText().toString().trim());

        // aucun membre n'a un pseudo vide ou refusé par la base
        if(pseudo.getText().length()==0 || !GestionChamps.pseudoValide(pseudo)){
            // This is the same text shown below for an unknown pseudo or a wrong password.
            Toast.makeText(getApplicationContext(),"Pseudo ou mot de passe incorrect!",Toast.LENGTH_SHORT).show();
            return;
        }

        database = FirebaseDatabase.getInstance();
        databaseRef = database.getReference("membres");

        pg=new ProgressDialog(this);
        pg.setMessage("vérification...");
        // Outside taps cannot close the dialog while the read is pending; only the callbacks
        // dismiss it.
        pg.setCanceledOnTouchOutside(false);
        pg.show();


        // seul le noeud du membre est lu, pas ceux des autres membres
        databaseRef.child(pseudo.getText().toString()).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                if(dataSnapshot.exists()){
                    // Registration writes every member field as a String, which this cast relies
                    // on.
                    String pwdDatabase=(String) dataSnapshot.child("pwd").getValue();

                    // Both sides are trimmed before equals, so apart from surrounding spaces the
                    // match is exact and case-sensitive.
                    if(pwdDatabase.trim().equals(pwd.getText().toString().trim())) {
                        Preference preference=new Preference(getApplicationContext(),Configuration.CLE_PREFERENCE);
                        // The other screens compare against this stored pseudo to recognise the
                        // current member.
                        preference.setValeur(pseudo.getText().toString().trim());

                        pg.dismiss();
                        // finish() only marks this screen to close, so startActivity still runs,
                        // and Back from the main screen does not return here.
                        finish();
                        startActivity(new Intent(getApplicationContext(), MainMaquisActivity.class));
                    }else{

                        pg.dismiss();

                        Toast.makeText(getApplicationContext(),"Pseudo ou mot de passe incorrect!",Toast.LENGTH_SHORT).show();
                    }

                }else{
                    pg.dismiss();
                    Toast.makeText(getApplicationContext(),"Pseudo ou mot de passe incorrect!",Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                pg.dismiss();
                // A failed or refused read gets its own message, distinct from bad credentials.
                Toast.makeText(getApplicationContext(),"Connexion impossible, réessayez!",Toast.LENGTH_SHORT).show();
            }
        });



    }
}
