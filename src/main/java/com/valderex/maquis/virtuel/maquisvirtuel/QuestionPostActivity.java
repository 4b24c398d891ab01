package com.valderex.maquis.virtuel.maquisvirtuel;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.valderex.candi.R;
import com.valderex.maquis.virtuel.config.Configuration;
import com.valderex.maquis.virtuel.config.Preference;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class QuestionPostActivity extends AppCompatActivity {

    private EditText maQuestion;//éditeur de question
    private String contentQuestion;//contenu de la question

    //firebase
    private FirebaseDatabase database;
    private DatabaseReference refQuestions;


    private Spinner spinCategorie;//liste déroulant qui permet de choisir la categorie de la question
    private ProgressDialog pg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_post);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        maQuestion=(EditText)findViewById(R.id.maQuestion);
        spinCategorie=(Spinner)findViewById(R.id.spin_categorie);

        //recuperer question venant de reply
        contentQuestion=getIntent().getExtras()!=null?getIntent().getStringExtra("question"):"";
        maQuestion.setText(contentQuestion);

        //database initialisation
        database=FirebaseDatabase.getInstance();

    }

    //envoyer

    public void envoyer(View v){

        String content=maQuestion.getText().toString().trim();//récupération du contenu du editext dans une variable(contenu)
        String categorie=spinCategorie.getSelectedItem().toString().trim();//récuperer catégorie de la question

        //récuperer la date actuelle
        String myFormat="yyyy-MM-dd HH:mm";//format de la date
        SimpleDateFormat sdf=new SimpleDateFormat(myFormat);//initialisation de la classe SimpleDateFormat()
        String dateTime=sdf.format(new Date());//récupérer la date actuel; a noter ici nous avons format l'objet new Date qui contient la date actuelle

        String pseudo=new Preference(this,Configuration.CLE_PREFERENCE).getValeur().trim();//récupérer mon pseudo
        if(!content.trim().isEmpty()){

            pg=new ProgressDialog(this);
            pg.setMessage("patienter...");
            pg.setCanceledOnTouchOutside(false);
            pg.show();

            String key=database.getReference("questions").push().getKey();//récupérer la clé



            refQuestions=database.getReference("questions").child(key);

            HashMap<String, String> data=new HashMap<>();//encapsulation de toutes ces données dans une hashmap

            data.put("content",content);
            data.put("dateTime",dateTime);//date de la question
            data.put("pseudo",pseudo);
            data.put("categorie",categorie);

            //Récupérer la liste des branches payeés
            String b_exist= PreferenceManager.getDefaultSharedPreferences(this).getString("branches_payees","");

            if(b_exist.trim().length()>=4){

                refQuestions.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        refQuestions.setValue(data);//enrégistrement des données sur firebase
                        pg.dismiss();
                        Toast.makeText(getApplicationContext(),"Question publiée...",Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        pg.dismiss();
                        Toast.makeText(getApplicationContext(),"Question non publiée, réessayez!",Toast.LENGTH_SHORT).show();
                    }
                });

            }else{

                pg.dismiss();
                Toast.makeText(getApplicationContext(),"Pour poster une question, vous devez au moins activer 4 modules!",Toast.LENGTH_LONG).show();
            }



        }else{

            Toast.makeText(this,"Quelle est votre question?",Toast.LENGTH_SHORT).show();

        }





    }
}
