/*
 * Shows one question with its replies in a list and lets the user post a reply of their own.
 * onCreate rebuilds the question from intent extras and makes it the first row of the list. It
 * then attaches two listeners to the whole "reponses" node: a value listener that closes the
 * loading dialog, and a child listener that appends each reply whose questionKey matches this
 * question. send writes a new reply under a pushed key, and the child listener then delivers it
 * like any other reply, so the list refreshes without being edited locally.
 */
package com.valderex.maquis.virtuel.maquisvirtuel;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.valderex.candi.R;
import com.valderex.maquis.virtuel.adapters.ReponseAdapter;
import com.valderex.maquis.virtuel.config.Configuration;
import com.valderex.maquis.virtuel.config.Preference;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class ReplyActivity extends AppCompatActivity {

    private EditText newAnswer=null;
    private ListView lvAnswer=null;
    private ReponseAdapter adapter=null;
    private ArrayList<Reponse> listeReponse=null;
    private DatabaseReference refReponse;
    private FirebaseDatabase database;
    private Question question=null;
    private ProgressDialog pg;
    private ValueEventListener ecouteChargement;//retirés de "reponses" dans onDestroy
    private ChildEventListener ecouteReponses;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply);
        Toolbar toolbar =  findViewById(com.google.android.gms.R.id.toolbar);
        setSupportActionBar(toolbar);
        newAnswer=findViewById(R.id.new_answer);
        lvAnswer=findViewById(R.id.lv_answer);
        lvAnswer.setFocusable(true);
        newAnswer.requestFocus();



        //on récupère les données de la question à travers l'intent
        String questionKey=getIntent().getStringExtra("key");
        String questionContent=getIntent().getStringExtra("content");
        String questionDateTime=getIntent().getStringExtra("dateTime");
        String questionPseudo=getIntent().getStringExtra("pseudo");
        String questionThemeCorrespondant=getIntent().getStringExtra("categorie");

        //on transforme la chaine en date
        Date date=new Date();
        try {
            date=new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(questionDateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //on initialise la question en attribut de notre activité
        question=new Question(questionKey,questionThemeCorrespondant,questionContent,date,questionPseudo);
        // With pseudo "max" and category "sport", the title reads "max@sport".
        setTitle(question.getPseudo()+"@"+questionThemeCorrespondant);


        listeReponse=new ArrayList<>();
        // The question is wrapped as a Reponse whose key and questionKey are both the question
        // key, so it sits at row 0 above the replies and the adapter handles one row type.
        Reponse qReponse=new Reponse(question.getKey(),question.getKey(),question.getContent(),question.getDateTime(),question.getPseudo());
        listeReponse.add(qReponse);
        adapter=new ReponseAdapter(ReplyActivity.this,listeReponse);
        lvAnswer.setAdapter(adapter);

        //Ouverture de la référence
        database = FirebaseDatabase.getInstance();
        // The reference covers every reply of every question; filtering by question happens in
        // onChildAdded.
        refReponse=database.getReference("reponses");

        //chargement
        pg=new ProgressDialog(ReplyActivity.this);
        pg.setMessage("chargement...");
        pg.setCanceledOnTouchOutside(false);
        pg.show();

        // Closes the loading dialog after the first full read of "reponses"; every later change
        // calls dismiss again, until onDestroy removes it.
        ecouteChargement=refReponse.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                pg.dismiss();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                pg.dismiss();
                Toast.makeText(ReplyActivity.this,"Chargement impossible!",Toast.LENGTH_SHORT).show();
            }
        });

        // Firebase calls onChildAdded once for each reply already stored when the listener is
        // attached, then once for each reply added later, including the ones written by send.
        ecouteReponses=refReponse.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                String reponseKey=dataSnapshot.getKey();
                // Each reply child is read as a map with the string fields questionKey, content,
                // dateTime and pseudo.
                HashMap mapReponse=(HashMap) dataSnapshot.getValue();
                String questionKey=(String) mapReponse.get("questionKey");
                String reponseContent=(String) mapReponse.get("content");
                String  reponseDateTimeStr=(String) mapReponse.get("dateTime");
                // The same fallback to the current time applies when a stored reply date cannot be
                // parsed.
                Date reponseDateTime=new Date();
                try {
                    reponseDateTime=new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(reponseDateTimeStr);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String reponsePseudo=(String) mapReponse.get("pseudo");
                Reponse reponse=new Reponse(reponseKey,questionKey,reponseContent,reponseDateTime,reponsePseudo);
                // Both keys are trimmed, so surrounding spaces do not block a match; replies to
                // other questions are built and then dropped.
                if(question.getKey().trim().equals(questionKey.trim())) {
                    listeReponse.add(reponse);
                    adapter.notifyDataSetChanged();
                }
            }

            // Edits, deletions and moves are not applied, so the list only grows while the
            // activity is open.
            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }
    public void send(View view) {

        String questionKey=question.getKey();
        String answerContent=newAnswer.getText().toString().trim();

        //Récupération de la date et de l'heure du post
        String pattern = "yyyy-MM-dd HH:mm";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        // The format is the one onChildAdded parses, so the reply reads back with minute
        // precision.
        String dateTime = simpleDateFormat.format(new Date());

        // The pseudo stored in the preference named by Configuration.CLE_PREFERENCE is used as the
        // author.
        Preference pref = new Preference(ReplyActivity.this, Configuration.CLE_PREFERENCE);
        String pseudo=pref.getValeur().trim();

        // Content that is empty or only spaces is not sent; a prompt is shown instead.
        if(!answerContent.trim().isEmpty()) {
            database = FirebaseDatabase.getInstance();
            // push() only generates a unique, time-ordered key on the client; nothing is written
            // until setValue.
            String key = database.getReference("reponses").push().getKey();
            // The listeners stay on the "reponses" node from onCreate; this reassignment does not
            // move them, and onDestroy removes them from that node.
            refReponse=database.getReference("reponses").child(key);

            HashMap<String, Object> map = new HashMap<>();
            map.put("content", answerContent);
            map.put("dateTime", dateTime);
            map.put("pseudo", pseudo);
            map.put("questionKey", questionKey);

            //on enregistre la réponse dans firebase sous une nouvelle clé
            refReponse.setValue(map);
            // The field is cleared as soon as the write is issued, without waiting for the write
            // to finish.
            newAnswer.setText("");
        }
        else{
            Toast.makeText(ReplyActivity.this,"Quelle est votre réponse?",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //on retire les écouteurs posés dans onCreate
        database.getReference("reponses").removeEventListener(ecouteChargement);
        database.getReference("reponses").removeEventListener(ecouteReponses);
    }
}
