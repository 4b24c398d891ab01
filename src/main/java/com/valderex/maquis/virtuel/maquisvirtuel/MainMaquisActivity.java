/*
 * Home screen of the virtual maquis: it shows the user's own questions through a fragment, lists
 * the categories read from a string-array resource, and opens the screen for posting a question.
 * Tapping a category starts QuestionCategorieActivity and passes the chosen category name as the
 * "categorie" extra, so that screen receives a plain string, not an index.
 */
package com.valderex.maquis.virtuel.maquisvirtuel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.valderex.candi.R;
import com.valderex.maquis.virtuel.fragments.Fragment1;

/**
 * Accueil du maquis virtuel : mes questions, les categories et la publication d'une question.
 */
public class MainMaquisActivity extends AppCompatActivity {

    private ListView lvCategories;//liste des categories
    private String[] categories;//memes categories que la liste deroulante de QuestionPostActivity

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_maquis);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //mes questions
        if (savedInstanceState == null) {
            // This runs only on a first creation. After a configuration change the fragment
            // manager restores Fragment1 by itself, and adding it again would stack a second copy
            // in the container.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.conteneur_mes_questions, new Fragment1())
                    .commit();
        }

        //les categories, chacune ouvre les questions des autres membres
        categories = getResources().getStringArray(R.array.categories);
        lvCategories = (ListView) findViewById(R.id.lv_categories);
        lvCategories.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, categories));
        lvCategories.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainMaquisActivity.this, QuestionCategorieActivity.class);
                // position indexes the same array the adapter was built from, so the row tapped
                // and the string sent always agree.
                intent.putExtra("categorie", categories[position]);
                startActivity(intent);
            }
        });
    }

    //poser une question
    public void poserQuestion(View v) {
        // The method is public and takes a View, the shape a layout onClick attribute needs; it
        // starts the posting screen with no extras.
        startActivity(new Intent(this, QuestionPostActivity.class));
    }
}
