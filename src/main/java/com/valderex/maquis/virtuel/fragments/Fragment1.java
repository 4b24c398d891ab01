/*
 * Lists the signed-in user's own questions from the database's "questions" node and opens a reply
 * screen for the one tapped. onCreateView builds the list and its adapter, shows a progress
 * dialog, and attaches two listeners to the same node. The value listener only dismisses the
 * dialog once data arrives or loading fails. The child listener turns each child into a Question
 * and keeps those whose pseudo matches the stored account. Both listeners are kept in fields so
 * onDestroyView can detach them from the reference they were added to.
 */
package com.valderex.maquis.virtuel.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.valderex.candi.R;
import com.valderex.maquis.virtuel.adapters.MesQuestionAdapter;
import com.valderex.maquis.virtuel.config.Configuration;
import com.valderex.maquis.virtuel.config.Preference;
import com.valderex.maquis.virtuel.maquisvirtuel.Question;
import com.valderex.maquis.virtuel.maquisvirtuel.ReplyActivity;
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

public class Fragment1 extends Fragment {

    private ListView lvMesQuestions;
    private FirebaseDatabase database;
    private DatabaseReference refQuestion;
    /**
     * The same list object is handed to the adapter. onChildAdded appends to it and then notifies
     * the adapter.
     */
    private ArrayList<Question> listeMesQuestions=null;
    private MesQuestionAdapter adapter = null;
    private ProgressDialog pg;
    private ValueEventListener ecouteChargement;//retirés dans onDestroyView
    private ChildEventListener ecouteQuestions;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment1_layout, container, false);
        lvMesQuestions = v.findViewById(R.id.lv_mes_questions);
        listeMesQuestions = new ArrayList<>();
        adapter = new MesQuestionAdapter(getContext(), listeMesQuestions);
        lvMesQuestions.setAdapter(adapter);
        lvMesQuestions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes listeMesQuestions directly, because the adapter shows that
                // list in order.
                Question question = listeMesQuestions.get(position);
                // The date is sent as text in the same pattern that onChildAdded parses, so the
                // receiving screen can read it back the same way.
                final String pattern = "yyyy-MM-dd HH:mm";
                SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
                String dateTime = dateFormat.format(question.getDateTime());

                Intent intent = new Intent(getContext(), ReplyActivity.class);
                intent.putExtra("key", question.getKey());
                intent.putExtra("content", question.getContent());
                intent.putExtra("dateTime", dateTime);
                intent.putExtra("pseudo", question.getPseudo());
                intent.putExtra("categorie", question.getCategorie());

                startActivity(intent);
            }
        });

        database = FirebaseDatabase.getInstance();
        refQuestion = database.getReference("questions");
        pg = new ProgressDialog(getContext());
        pg.setMessage("chargement...");
        // Touching outside the dialog does not close it. It stays until one of the value
        // listener's callbacks dismisses it.
        pg.setCanceledOnTouchOutside(false);
        pg.show();
        // This fires once the node's current content is loaded. Any later change to the node calls
        // dismiss again on the already-closed dialog.
        ecouteChargement = refQuestion.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                pg.dismiss();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                pg.dismiss();
                Toast.makeText(getContext(), "Chargement impossible!", Toast.LENGTH_SHORT).show();
            }
        });

        // Called once for every existing question and then for each new one, until onDestroyView.
        // The list only grows; edits and removals are not applied here.
        ecouteQuestions = refQuestion.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                String key = dataSnapshot.getKey();
                // Each question child is read as a map of string fields: content, dateTime, pseudo
                // and categorie.
                HashMap<String, String> data = (HashMap<String, String>) dataSnapshot.getValue();
                String content = data.get("content");

                // If the stored text cannot be parsed, the question keeps the time at which it was
                // loaded.
                Date dateTime = new Date();
                try {
                    dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(data.get("dateTime"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                String pseudo = data.get("pseudo");
                String categorie = data.get("categorie");

                Question question = new Question(key, categorie, content, dateTime, pseudo);

                // getContext is null once the fragment is detached. A child that arrives then is
                // dropped, not queued.
                if (getContext() != null)
                    if (new Preference(getContext(), Configuration.CLE_PREFERENCE).getValeur().trim().equals(pseudo.trim())) {
                        // Both sides are trimmed before comparing, so a pseudo stored with a
                        // trailing space still matches.
                        listeMesQuestions.add(question);
                        adapter.notifyDataSetChanged();
                    }
            }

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

        return v;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The listeners are detached with the view, because their callbacks touch the adapter and
        // dialog built for it.
        super.onDestroyView();
        // The next onCreateView adds its own listeners.
        refQuestion.removeEventListener(ecouteChargement);
        refQuestion.removeEventListener(ecouteQuestions);
    }
}
