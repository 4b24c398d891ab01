/*
 * Lists the questions of one category from the Firebase "questions" node, leaving out those posted
 * by the stored member. onCreate takes the category from the intent and attaches two listeners. A
 * value listener only dismisses the loading dialog. A child listener turns each child into a
 * Question and appends it when its category matches and its author differs. Tapping a row opens
 * ReplyActivity with the question's fields, the date formatted as "yyyy-MM-dd HH:mm". onDestroy
 * removes both listeners.
 */
package com.valderex.maquis.virtuel.maquisvirtuel;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.valderex.candi.R;
import com.valderex.maquis.virtuel.adapters.AutresQuestionsAdapter;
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

public class QuestionCategorieActivity extends AppCompatActivity {

    private ListView lvAutresQuestions;//liste de toutes les autres questions
    private ArrayList<Question> listeAutresQuestions=null;//liste questions
    private AutresQuestionsAdapter adapter;//adapteur des autres questions
    /**
     * This default is overwritten in onCreate by the "categorie" intent extra.
     */
    private String categorie="Autres";//catégorie de la question
    //firebase variable
    private FirebaseDatabase database;
    private DatabaseReference refQuestion;
    private ProgressDialog pg;
    /**
     * Both listener references are kept so onDestroy can detach them from refQuestion.
     */
    private ValueEventListener ecouteChargement;//retirés dans onDestroy
    private ChildEventListener ecouteQuestions;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_categorie);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);



        categorie=this.getIntent().getStringExtra("categorie");//categorie de la quetion
        QuestionCategorieActivity.this.setTitle(categorie);

        lvAutresQuestions=(ListView)findViewById(R.id.lv_autres_questions);

        listeAutresQuestions=new ArrayList<>();
        // The adapter wraps this same list object, so adding to it and calling
        // notifyDataSetChanged updates the rows.
        adapter=new AutresQuestionsAdapter(QuestionCategorieActivity.this,listeAutresQuestions);

        lvAutresQuestions.setAdapter(adapter);


        lvAutresQuestions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes listeAutresQuestions directly, because the adapter is built
                // over that list.
                Question question=listeAutresQuestions.get(position);
                String myFormat="yyyy-MM-dd HH:mm";//format de la date
                //Declaration et initialisation du simple date format
                SimpleDateFormat sdf=new SimpleDateFormat(myFormat);
                // Uses the same pattern as the parse below, so ReplyActivity gets the stored
                // shape; seconds are dropped.
                String date=sdf.format(question.getDateTime());

                Intent intent=new Intent(QuestionCategorieActivity.this,ReplyActivity.class);
                intent.putExtra("key",question.getKey());
                intent.putExtra("content",question.getContent());
                intent.putExtra("dateTime",date);
                intent.putExtra("pseudo",question.getPseudo());
                intent.putExtra("categorie",question.getCategorie());
                startActivity(intent);
            }
        });



        //database initialisation
        database=FirebaseDatabase.getInstance();
        refQuestion=database.getReference("questions");

        //dialog initialisation
        pg=new ProgressDialog(this);
        pg.setMessage("chargement...");
        pg.setCanceledOnTouchOutside(false);
        pg.show();


        // This listener stays attached and fires on every later change as well; it only closes the
        // dialog, which is already closed after the first call.
        ecouteChargement=refQuestion.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                pg.dismiss();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                pg.dismiss();
                Toast.makeText(QuestionCategorieActivity.this,"Chargement impossible!",Toast.LENGTH_SHORT).show();
            }
        });


        //ecouteur de changement
        ecouteQuestions=refQuestion.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {

                String key=dataSnapshot.getKey();//identifiant de la question

                // Each question is stored as a map of strings with content, dateTime, pseudo and
                // categorie, the keys QuestionPostActivity writes.
                HashMap<String, String> value = (HashMap<String, String>) dataSnapshot.getValue();//hashmap de la question


                String content=value.get("content");//la question

                // If parsing fails, the question keeps the time it was loaded rather than the
                // stored one.
                Date dateTime=new Date();//initialisation de la date(instance de date)

                try {
                    dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(value.get("dateTime"));//modification de la date
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                String pseudo=value.get("pseudo");//pseudo de la personne qui a posé la question
                String categorie_question =value.get("categorie");//categorie de la question

                Question question=new Question(key,categorie_question,content,dateTime,pseudo);//encapsulation dans un objet

                //ajout à la liste des autres question
                if(categorie.trim().equals(categorie_question.trim())){
                    // The member's own questions are skipped; the stored pseudo is read again for
                    // each child.
                    if(!(new Preference(QuestionCategorieActivity.this, Configuration.CLE_PREFERENCE).getValeur().trim().equals(pseudo.trim()))){

                        listeAutresQuestions.add(question);
                        adapter.notifyDataSetChanged();

                    }
                }

            }

            // Edits, removals and moves are not reflected; the list only grows while the screen is
            // open.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //on retire les écouteurs de la base
        refQuestion.removeEventListener(ecouteChargement);
        refQuestion.removeEventListener(ecouteQuestions);
    }
}
