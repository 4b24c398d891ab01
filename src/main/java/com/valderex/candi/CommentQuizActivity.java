/*
 * Displays one text passed by the caller under the "commentaireQuiz" extra; if the extra is absent
 * the getter returns null and the TextView shows empty text.
 */
package com.valderex.candi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

public class CommentQuizActivity extends AppCompatActivity {

    private TextView commentaireQuiz = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_quiz);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // Recuperation du commentaire.
        String comment = getIntent().getStringExtra("commentaireQuiz");

        // Appel de la view action.
        commentaireQuiz = (TextView) findViewById(R.id.commentaire_quiz);

        // Integration du texte.
        commentaireQuiz.setText(comment);

    }
}
