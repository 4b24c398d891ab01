/*
 * Registers a new member in Firebase Realtime Database. The six fields are trimmed and then
 * checked in order: none empty, pseudo valid, and both passwords equal; the first failing check
 * shows its toast and makes no database call. The "membres" child named by the pseudo is then read
 * once. If it is absent, the member map is written there, the pseudo is stored through Preference,
 * and MainMaquisActivity replaces this screen. If it is present, the duplicate is reported.
 */
package com.valderex.maquis.virtuel.maquisvirtuel;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InscriptionActivity extends AppCompatActivity {
   private EditText pseudo,tel,ecole,ville,pwd_recup1,pwd_recup2;
   private List<String> listeSection;
   private ArrayAdapter<String> adapteur;
   private FirebaseDatabase database;
    private DatabaseReference databaseRef;

    public static String question_pub;
    /**
     * Stays null until a submission passes every local check.
     */
    private ProgressDialog pg=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inscription);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        pseudo = (EditText) findViewById(R.id.pseudo);
        tel = (EditText) findViewById(R.id.tel);
        ecole = (EditText) findViewById(R.id.ecole);
        ville = (EditText) findViewById(R.id.ville);
        pwd_recup1 = (EditText) findViewById(R.id.pwd_recup1);
        pwd_recup2 = (EditText) findViewById(R.id.pwd_recup2);


        init();

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    //initialiser la liste déroulante
    public void init(){
        listeSection=new ArrayList<>();

        listeSection.add("Humanité Pédagogique");
        listeSection.add("Biologie chimie");
        listeSection.add("Commerciale");
        listeSection.add("Math physique");
        listeSection.add("Mécanique générale");
        listeSection.add("Electricité");
        listeSection.add("Autre");


        adapteur=new ArrayAdapter<>(this,android.R.layout.simple_spinner_item,listeSection);
        adapteur.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);

    }


    //s'inscrire

    public void s_incrire(View v){

        // Trimmed values are written back, so the child key, the stored map and the preference all
        // see the same text.
        pseudo.setText(pseudo.getText().toString().trim());
        tel.setText(tel.getText().toString().trim());
        ecole.setText(ecole.getText().toString().trim());
        ville.setText(ville.getText().toString().trim());
        pwd_recup1.setText(pwd_recup1.getText().toString().trim());
        pwd_recup2.setText(pwd_recup2.getText().toString().trim());




        // The order of these checks decides which message the user sees first.
        if(!GestionChamps.champsVide(new EditText[]{pseudo,tel, ecole,ville, pwd_recup1,pwd_recup2})){
            // Firebase Realtime Database keys cannot contain these characters, and the pseudo is
            // used as a child key below.
            if(!GestionChamps.pseudoValide(pseudo)) Toast.makeText(getApplicationContext(),"Le pseudo ne doit contenir aucun de ces caractères : . # $ [ ]",Toast.LENGTH_LONG).show();
            else if(GestionChamps.pwdConfirme(pwd_recup1,pwd_recup2)){


                pg=new ProgressDialog(this);
                pg.setMessage("inscription...");
                pg.setCanceledOnTouchOutside(false);
                pg.show();


                database = FirebaseDatabase.getInstance();
                databaseRef = database.getReference("membres");

                // une seule lecture, du seul noeud du pseudo choisi
                databaseRef.child(pseudo.getText().toString()).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        if(!dataSnapshot.exists()){

                            HashMap<String,String> data=new HashMap<>();

                            data.put("pseudo",pseudo.getText().toString());
                            data.put("tel",tel.getText().toString());
                            data.put("ecole",ecole.getText().toString());
                            data.put("ville",ville.getText().toString());
                            // Only the first password is stored; the second serves only for
                            // confirmation.
                            data.put("pwd",pwd_recup1.getText().toString());

                            // The write is not awaited; the screen moves on without waiting for
                            // its completion.
                            databaseRef.child(pseudo.getText().toString()).setValue(data);

                            Preference preference=new Preference(getApplicationContext(),Configuration.CLE_PREFERENCE);
                            preference.setValeur(pseudo.getText().toString().trim());

                            pg.dismiss();
                            // finish() closes this screen after the new one starts, so Back does
                            // not return to the form.
                            finish();
                            startActivity(new Intent(getApplicationContext(), MainMaquisActivity.class));


                        }else{
                            pg.dismiss();
                            // The duplicate message appears only while the stored pseudo still
                            // equals Preference.VALEUR_PAR_DEFAUT; otherwise the dialog just
                            // closes.
                            if(new Preference(InscriptionActivity.this,Configuration.CLE_PREFERENCE).getValeur().equals(Preference.VALEUR_PAR_DEFAUT)){
                                Toast.makeText(getApplicationContext(),"Ce pseudo existe déjà!",Toast.LENGTH_SHORT).show();}
                        }

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        pg.dismiss();
                        // A failed or refused read leaves the form as it was so the user can
                        // resend.
                        Toast.makeText(getApplicationContext(),"Inscription impossible, réessayez!",Toast.LENGTH_SHORT).show();
                    }
                });




            }else Toast.makeText(getApplicationContext(),"Les deux mots de passe sont diffèrents",Toast.LENGTH_LONG).show();
        }else Toast.makeText(getApplicationContext(),"Présence des champs vides",Toast.LENGTH_LONG).show();
    }







}
