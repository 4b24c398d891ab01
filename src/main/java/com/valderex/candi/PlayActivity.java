/*
 * Runs one multiple-choice quiz session for the branch named in the launching intent, from loading
 * the questions to recording the result. onCreate fills four parallel arrays (question text, five
 * assertions, index of the correct assertion, optional comment) from the item class matching that
 * branch, sized for a trial or a full run. Each question is then shown by questionSuivante with
 * its assertions in one of five fixed orders. valider compares the checked button's text with the
 * correct assertion, updates the score and either moves on or shows the right answer and waits for
 * a second press. When the list runs out, or the user confirms leaving, the percentage is saved as
 * the branch's best score unless the run is a trial.
 */
package com.valderex.candi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valderex.features.ConstantValue;
import com.valderex.items.ItemCultureGenerale;
import com.valderex.items.ItemLangue;
import com.valderex.items.ItemOptionBC;
import com.valderex.items.ItemOptionCAD;
import com.valderex.items.ItemOptionElec;
import com.valderex.items.ItemOptionHP;
import com.valderex.items.ItemOptionLit;
import com.valderex.items.ItemOptionMP;
import com.valderex.items.ItemOptionMec;
import com.valderex.items.ItemScienceBC;
import com.valderex.items.ItemScienceCAD;
import com.valderex.items.ItemScienceElec;
import com.valderex.items.ItemScienceHP;
import com.valderex.items.ItemScienceLit;
import com.valderex.items.ItemScienceMP;
import com.valderex.items.ItemScienceMec;
import com.valderex.maquis.virtuel.config.Configuration;
import com.valderex.maquis.virtuel.config.Preference;
import com.valderex.maquis.virtuel.maquisvirtuel.InscriptionActivity;
import com.valderex.maquis.virtuel.maquisvirtuel.QuestionPostActivity;

import me.drakeet.materialdialog.MaterialDialog;

/**
 * Several click handlers feed this activity: the share button through onClick, and the public
 * methods valider and commentaire, which are not registered as listeners anywhere in this class.
 */
public class PlayActivity extends AppCompatActivity implements View.OnClickListener {


    private TextView question = null, display_question, display_score;
    private RadioGroup questionGroupe = null;
    private RadioButton assertion1 = null ;
    private RadioButton assertion2 = null ;
    private RadioButton assertion3 = null ;
    private RadioButton assertion4 = null ;
    private RadioButton assertion5 = null ;
    private ImageButton commentaire = null;
    private ImageButton partager = null;
    private Animation questionAnim = null ;
    private Animation assertAnim = null ;
    /**
     * The next four arrays are indexed by the same question position, so they must have equal
     * lengths and stay in step; each listeAssertion row must hold at least five entries.
     */
    private String[] listeQuestion = null;
    private String[][] listeAssertion = null ;
    /**
     * Each entry is a column index into the matching listeAssertion row, telling which assertion
     * is correct.
     */
    private int[] listeReponse = null ;
    /**
     * A question whose entry is the empty literal gets its comment button hidden by
     * questionSuivante.
     */
    private String[] listeCommentaire = null ;
    /**
     * The number of questions already shown, which is also the index of the next one. While a
     * question is on screen its index is idQuestionPosee - 1.
     */
    private int idQuestionPosee = 0 ;
    /**
     * The count of correct answers, less one for each correct answer given after the comment was
     * opened. It never goes down, because a wrong answer changes nothing.
     */
    private int score = 0 ;
    private String brancheChoisie = "Culture générale";
    /**
     * Black, restored on all five assertions before each question, because the previous question
     * may have colored them.
     */
    private int couleurParDefaut = Color.parseColor("#000000");
    /**
     * Either 0 or -1. It is added to the point earned for a correct answer, so opening the comment
     * turns that point into zero.
     */
    private int clickComment = 0;
    /**
     * The SharedPreferences key for this branch's best score, set by the branch switch before any
     * score is recorded.
     */
    private String performance_branche;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);

        display_question = findViewById(R.id.display_question);
        display_score = findViewById(R.id.display_score);
        valider = findViewById(R.id.valider);
        // The button label doubles as the answer state: VALIDER means an answer is awaited, and
        // SUIVANT means a wrong answer is being shown.
        valider.setText(VALIDER);


        question = findViewById(R.id.question);
        questionGroupe = findViewById(R.id.assertiongroupe);
        assertion1 = findViewById(R.id.assertion1);
        assertion2 = findViewById(R.id.assertion2);
        assertion3 = findViewById(R.id.assertion3);
        assertion4 = findViewById(R.id.assertion4);
        assertion5 = findViewById(R.id.assertion5);
        commentaire = findViewById(R.id.commentaire);
        partager = findViewById(R.id.partager);

        questionAnim = AnimationUtils.loadAnimation(this, R.anim.question_anim);
        assertAnim = AnimationUtils.loadAnimation(this, R.anim.assertion_anim);

        //initialisation des questions réponses de la branche choisie
        if(getIntent().getStringExtra("try").contains("try")){
            // Trial and full runs fill the same fields; they differ only in the size argument
            // given to the item class. The "try" extra must be present, since contains is called
            // on it directly.
            tryQARC();
        }
        else{
            initQARC();
        }
        //Affichage de la première question et de ses assertions
        questionSuivante();

        // Only the share button gets this activity as its listener, so onClick always handles
        // sharing.
        partager.setOnClickListener(this);
    }

    /**
     * Either shows the question at idQuestionPosee or, when every question has been shown, ends
     * the game. The arrays must already be filled, so this cannot run before tryQARC or initQARC.
     */
    private void questionSuivante(){
        if(idQuestionPosee >= listeQuestion.length){
            // The percentage is computed in integer arithmetic and only then widened to float. For
            // example, 7 correct out of 9 gives 700 / 9 = 77, stored as 77.0. An empty question
            // list would divide by zero here.
            float performance = (score*100)/listeQuestion.length;

            // The result is saved before leaving, so FinJeuActivity and later sessions see the
            // updated best score.
            recordScore(performance);

            Intent intent = new Intent(this,FinJeuActivity.class);
            // The result screen reads the percentage from the "performanceFin" extra as a float.
            intent.putExtra("performanceFin",performance);
            finish();
            startActivity(intent);
        }
        else{
            // Clears the previous selection. Without this, the old checked button would still be
            // checked and would be judged against the new question.
            questionGroupe.clearCheck();
            // Re-enables the buttons that colorerBonneReponse disabled after a wrong answer.
            assertion1.setClickable(true);
            assertion2.setClickable(true);
            assertion3.setClickable(true);
            assertion4.setClickable(true);
            assertion5.setClickable(true);
            // The comment penalty belongs to the question it was read on; it ends here.
            clickComment = 0;
            animationShow();
            question.setText(listeQuestion[idQuestionPosee]);
            // The question index is passed before the increment below, so the assertions match the
            // question text just set.
            afficherAssertion(idQuestionPosee);
            if(listeCommentaire[idQuestionPosee]==""){
                commentaire.setVisibility(View.GONE);
            }
            else{
                commentaire.setVisibility(View.VISIBLE);
            }
            // After this, idQuestionPosee points one past the question on screen. That is why
            // valider, colorerBonneReponse and commentaire all read index idQuestionPosee - 1.
            idQuestionPosee++;
        }
        // This runs in both branches, and after the increment the counter reads as a 1-based
        // position: the first question displays "Q : 1 / n".
        display_question.setText("Q : "+idQuestionPosee+" / "+listeQuestion.length);
        // The visible score is ten times the internal count, so 3 net correct answers show as
        // "Score : 30".
        display_score.setText("Score : "+score*10);
    }

    //conserve la meilleure performance de la branche (sauf en mode essai)
    private void recordScore(float performance){
        // Reads the same "try" extra as onCreate, so a trial run never overwrites a stored best
        // score.
        if(!getIntent().getStringExtra("try").contains("try")){
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = pref.edit();
            // Missing keys read as 0, so the first finished run for a branch is always written.
            Float ancienne_performance = pref.getFloat(performance_branche,0);

            // Keeps the larger value. For example, a stored 60 and a new 45 leave 60; a new 80
            // replaces it.
            if(performance > ancienne_performance){
                editor.putFloat(performance_branche, performance);
            }
            else {
                editor.putFloat(performance_branche, ancienne_performance);
            }
            // commit writes synchronously, so the value is on disk before the activity finishes.
            editor.commit();
        }
    }

    /**
     * Replays the entry animations each time a question is shown; the two views use separate
     * animation resources.
     */
    private void animationShow(){
        question.startAnimation(questionAnim);
        questionGroupe.startAnimation(assertAnim);
    }

    /**
     * Fills the five buttons in one of five fixed orders. Answers are later checked by comparing
     * text, never by button position, so the order chosen here does not affect scoring.
     */
    private void afficherAssertion(int idquestion){
        assertion1.setTextColor(couleurParDefaut);
        assertion2.setTextColor(couleurParDefaut);
        assertion3.setTextColor(couleurParDefaut);
        assertion4.setTextColor(couleurParDefaut);
        assertion5.setTextColor(couleurParDefaut);

        //ordre d'affichage des assertions tiré au hasard
        int val = (int)(Math.random() * 5);
        // Math.random() * 5 is in [0, 5), so val is 0 to 4. For val 0, with a correct index of 0,
        // the correct text lands on assertion3; with index 4 it lands on assertion5.
        if(val == 0){
            assertion1.setText(listeAssertion[idquestion][1]);
            assertion2.setText(listeAssertion[idquestion][2]);
            assertion3.setText(listeAssertion[idquestion][0]);
            assertion4.setText(listeAssertion[idquestion][3]);
            assertion5.setText(listeAssertion[idquestion][4]);
        }
        else if(val == 1){
            assertion1.setText(listeAssertion[idquestion][4]);
            assertion2.setText(listeAssertion[idquestion][3]);
            assertion3.setText(listeAssertion[idquestion][0]);
            assertion4.setText(listeAssertion[idquestion][2]);
            assertion5.setText(listeAssertion[idquestion][1]);
        }
        else if(val == 2){
            assertion1.setText(listeAssertion[idquestion][0]);
            assertion2.setText(listeAssertion[idquestion][2]);
            assertion3.setText(listeAssertion[idquestion][4]);
            assertion4.setText(listeAssertion[idquestion][1]);
            assertion5.setText(listeAssertion[idquestion][3]);
        }
        else if(val == 3){
            assertion1.setText(listeAssertion[idquestion][3]);
            assertion2.setText(listeAssertion[idquestion][4]);
            assertion3.setText(listeAssertion[idquestion][0]);
            assertion4.setText(listeAssertion[idquestion][2]);
            assertion5.setText(listeAssertion[idquestion][1]);
        }
        else{
            // Reached only for val 4, which shows the assertions in their stored order.
            assertion1.setText(listeAssertion[idquestion][0]);
            assertion2.setText(listeAssertion[idquestion][1]);
            assertion3.setText(listeAssertion[idquestion][2]);
            assertion4.setText(listeAssertion[idquestion][3]);
            assertion5.setText(listeAssertion[idquestion][4]);
        }
    }

    /**
     * Trial mode. It is identical to initQARC except that every item set is built with
     * NB_QUESTION_ESSAI instead of -1.
     */
    private void tryQARC(){
        //initialisation des questions et assertions
        brancheChoisie = getIntent().getStringExtra("brancheChoisie");
        // The branch name must exactly match one of these case labels, accents included. Otherwise
        // no array is assigned and the first questionSuivante call fails on a null list.
        switch (brancheChoisie){
            case "Culture générale":
                ItemCultureGenerale item = new ItemCultureGenerale(ConstantValue.NB_QUESTION_ESSAI);
                listeQuestion = item.getOrdreQuestion();
                listeAssertion = item.getOrdreAssertion();
                listeReponse = item.getOrdreReponse();
                listeCommentaire = item.getOrdreCommentaire();
                // Trial and full runs of a branch share this key, but recordScore only writes it
                // for full runs.
                performance_branche = "perf_culture_generale";
                break;
            case "Langue":
                ItemLangue itemlg = new ItemLangue(ConstantValue.NB_QUESTION_ESSAI);
                listeQuestion = itemlg.getOrdreQuestion();
                listeAssertion = itemlg.getOrdreAssertion();
                listeReponse = itemlg.getOrdreReponse();
                listeCommentaire = itemlg.getOrdreCommentaire();
                performance_branche = "perf_langue";
                break;
            case "Option Biologie-Chimie":
                ItemOptionBC item_op_bc = new ItemOptionBC(ConstantValue.NB_QUESTION_ESSAI);
                listeQuestion = item_op_bc.getOrdreQuestion();
                listeAssertion = item_op_bc.getOrdreAssertion();
                listeReponse = item_op_bc.getOrdreReponse();
                listeCommentaire = item_op_bc.getOrdreCommentaire();
                performance_branche = "perf_option_bc";
                break;
            case "Option Commerciale":
                ItemOptionCAD item_op_cad = new ItemOptionCAD(ConstantValue.NB_QUESTION_ESSAI);
                listeQuestion = item_op_cad.getOrdreQuestion();
                listeAssertion = item_op_cad.getOrdreAssertion();
                listeReponse = item_op_cad.getOrdreReponse();
                listeCommentaire = item_op_cad.getOrdreCommentaire();
                performance_branche = "perf_option_cad";
                break;
            case "Option Electricité":
                ItemOptionElec item_op_elec = new ItemOptionElec(ConstantValue.NB_QUESTION_ESSAI);
                listeQuestion = item_op_elec.getOrdreQuestion();
                listeAssertion = item_op_elec.getOrdreAssertion();
                listeReponse = item_op_elec.getOrdreReponse();
                listeCommentaire = item_op_elec.getOrdreCommentaire();
                performance_branche = "perf_option_elec";
                break;
            case "Option Humanité Pédagogique":
                ItemOptionHP item_op_hp = new ItemOptionHP(ConstantValue.NB_QUESTION_ESSAI);
                listeQuestion = item_op_hp.getOrdreQuestion();
                listeAssertion = item_op_hp.getOrdreAssertion();
                listeReponse = item_op_hp.getOrdreReponse();
                listeCommentaire = item_op_hp.getOrdreCommentaire();
                performance_branche = "perf_option_hp";
                break;
            case "Option Litteraire":
                ItemOptionLit item_op_lit = new ItemOptionLit(ConstantValue.NB_QUESTION_ESSAI);
                listeQuestion = item_op_lit.getOrdreQuestion();
                listeAssertion = item_op_lit.getOrdreAssertion();
                listeReponse = item_op_lit.getOrdreReponse();
                listeCommentaire = item_op_lit.getOrdreCommentaire();
                performance_branche = "perf_option_lit";
                break;
            case "Option Mécanique":
                ItemOptionMec item_op_mec = new ItemOptionMec(ConstantValue.NB_QUESTION_ESSAI);
                listeQuestion = item_op_mec.getOrdreQuestion();
                listeAssertion = item_op_mec.getOrdreAssertion();
                listeReponse = item_op_mec.getOrdreReponse();
                listeCommentaire = item_op_mec.getOrdreCommentaire();
                performance_branche = "perf_option_mec";
                break;
            case "Option Math-Physique":
                ItemOptionMP item_op_mp = new ItemOptionMP(ConstantValue.NB_QUESTION_ESSAI);
                listeQuestion = item_op_mp.getOrdreQuestion();
                listeAssertion = item_op_mp.getOrdreAssertion();
                listeReponse = item_op_mp.getOrdreReponse();
                listeCommentaire = item_op_mp.getOrdreCommentaire();
                performance_branche = "perf_option_mp";
                break;
            case "Science Biologie-Chimie":
                ItemScienceBC item_sc_bc = new ItemScienceBC(ConstantValue.NB_QUESTION_ESSAI);
                listeQuestion = item_sc_bc.getOrdreQuestion();
                listeAssertion = item_sc_bc.getOrdreAssertion();
                listeReponse = item_sc_bc.getOrdreReponse();
                listeCommentaire = item_sc_bc.getOrdreCommentaire();
                performance_branche = "perf_science_bc";
                break;
            case "Science Commerciale":
                ItemScienceCAD item_sc_cad = new ItemScienceCAD(ConstantValue.NB_QUESTION_ESSAI);
                listeQuestion = item_sc_cad.getOrdreQuestion();
                listeAssertion = item_sc_cad.getOrdreAssertion();
                listeReponse = item_sc_cad.getOrdreReponse();
                listeCommentaire = item_sc_cad.getOrdreCommentaire();
                performance_branche = "perf_science_cad";
                break;
            case "Science Electricité":
                ItemScienceElec item_sc_elec = new ItemScienceElec(ConstantValue.NB_QUESTION_ESSAI);
                listeQuestion = item_sc_elec.getOrdreQuestion();
                listeAssertion = item_sc_elec.getOrdreAssertion();
                listeReponse = item_sc_elec.getOrdreReponse();
                listeCommentaire = item_sc_elec.getOrdreCommentaire();
                performance_branche = "perf_science_elec";
                break;
            case "Science Humanité Pédagogique":
                ItemScienceHP item_sc_hp = new ItemScienceHP(ConstantValue.NB_QUESTION_ESSAI);
                listeQuestion = item_sc_hp.getOrdreQuestion();
                listeAssertion = item_sc_hp.getOrdreAssertion();
                listeReponse = item_sc_hp.getOrdreReponse();
                listeCommentaire = item_sc_hp.getOrdreCommentaire();
                performance_branche = "perf_science_hp";
                break;
            case "Science Litteraire":
                ItemScienceLit item_sc_lit = new ItemScienceLit(ConstantValue.NB_QUESTION_ESSAI);
                listeQuestion = item_sc_lit.getOrdreQuestion();
                listeAssertion = item_sc_lit.getOrdreAssertion();
                listeReponse = item_sc_lit.getOrdreReponse();
                listeCommentaire = item_sc_lit.getOrdreCommentaire();
                performance_branche = "perf_science_lit";
                break;
            case "Science Mécanique":
                ItemScienceMec item_sc_mec = new ItemScienceMec(ConstantValue.NB_QUESTION_ESSAI);
                listeQuestion = item_sc_mec.getOrdreQuestion();
                listeAssertion = item_sc_mec.getOrdreAssertion();
                listeReponse = item_sc_mec.getOrdreReponse();
                listeCommentaire = item_sc_mec.getOrdreCommentaire();
                performance_branche = "perf_science_mec";
                break;
            case "Science Math-Physique":
                ItemScienceMP item_sc_mp = new ItemScienceMP(ConstantValue.NB_QUESTION_ESSAI);
                listeQuestion = item_sc_mp.getOrdreQuestion();
                listeAssertion = item_sc_mp.getOrdreAssertion();
                listeReponse = item_sc_mp.getOrdreReponse();
                listeCommentaire = item_sc_mp.getOrdreCommentaire();
                performance_branche = "perf_science_mp";
                break;
        }
    }

    private void initQARC(){
        //initialisation des questions et assertions
        brancheChoisie = getIntent().getStringExtra("brancheChoisie");
        // Each case builds its branch's item class and copies out the four arrays that the rest of
        // the activity reads. It also sets the score key, so every case must assign all five
        // fields.
        switch (brancheChoisie){
            case "Culture générale":
                ItemCultureGenerale item = new ItemCultureGenerale(-1);
                listeQuestion = item.getOrdreQuestion();
                listeAssertion = item.getOrdreAssertion();
                listeReponse = item.getOrdreReponse();
                listeCommentaire = item.getOrdreCommentaire();
                performance_branche = "perf_culture_generale";
                break;
            case "Langue":
                ItemLangue itemlg = new ItemLangue(-1);
                listeQuestion = itemlg.getOrdreQuestion();
                listeAssertion = itemlg.getOrdreAssertion();
                listeReponse = itemlg.getOrdreReponse();
                listeCommentaire = itemlg.getOrdreCommentaire();
                performance_branche = "perf_langue";
                break;
            case "Option Biologie-Chimie":
                ItemOptionBC item_op_bc = new ItemOptionBC(-1);
                listeQuestion = item_op_bc.getOrdreQuestion();
                listeAssertion = item_op_bc.getOrdreAssertion();
                listeReponse = item_op_bc.getOrdreReponse();
                listeCommentaire = item_op_bc.getOrdreCommentaire();
                performance_branche = "perf_option_bc";
                break;
            case "Option Commerciale":
                ItemOptionCAD item_op_cad = new ItemOptionCAD(-1);
                listeQuestion = item_op_cad.getOrdreQuestion();
                listeAssertion = item_op_cad.getOrdreAssertion();
                listeReponse = item_op_cad.getOrdreReponse();
                listeCommentaire = item_op_cad.getOrdreCommentaire();
                performance_branche = "perf_option_cad";
                break;
            case "Option Electricité":
                ItemOptionElec item_op_elec = new ItemOptionElec(-1);
                listeQuestion = item_op_elec.getOrdreQuestion();
                listeAssertion = item_op_elec.getOrdreAssertion();
                listeReponse = item_op_elec.getOrdreReponse();
                listeCommentaire = item_op_elec.getOrdreCommentaire();
                performance_branche = "perf_option_elec";
                break;
            case "Option Humanité Pédagogique":
                ItemOptionHP item_op_hp = new ItemOptionHP(-1);
                listeQuestion = item_op_hp.getOrdreQuestion();
                listeAssertion = item_op_hp.getOrdreAssertion();
                listeReponse = item_op_hp.getOrdreReponse();
                listeCommentaire = item_op_hp.getOrdreCommentaire();
                performance_branche = "perf_option_hp";
                break;
            case "Option Litteraire":
                ItemOptionLit item_op_lit = new ItemOptionLit(-1);
                listeQuestion = item_op_lit.getOrdreQuestion();
                listeAssertion = item_op_lit.getOrdreAssertion();
                listeReponse = item_op_lit.getOrdreReponse();
                listeCommentaire = item_op_lit.getOrdreCommentaire();
                performance_branche = "perf_option_lit";
                break;
            case "Option Mécanique":
                ItemOptionMec item_op_mec = new ItemOptionMec(-1);
                listeQuestion = item_op_mec.getOrdreQuestion();
                listeAssertion = item_op_mec.getOrdreAssertion();
                listeReponse = item_op_mec.getOrdreReponse();
                listeCommentaire = item_op_mec.getOrdreCommentaire();
                performance_branche = "perf_option_mec";
                break;
            case "Option Math-Physique":
                ItemOptionMP item_op_mp = new ItemOptionMP(-1);
                listeQuestion = item_op_mp.getOrdreQuestion();
                listeAssertion = item_op_mp.getOrdreAssertion();
                listeReponse = item_op_mp.getOrdreReponse();
                listeCommentaire = item_op_mp.getOrdreCommentaire();
                performance_branche = "perf_option_mp";
                break;
            case "Science Biologie-Chimie":
                ItemScienceBC item_sc_bc = new ItemScienceBC(-1);
                listeQuestion = item_sc_bc.getOrdreQuestion();
                listeAssertion = item_sc_bc.getOrdreAssertion();
                listeReponse = item_sc_bc.getOrdreReponse();
                listeCommentaire = item_sc_bc.getOrdreCommentaire();
                performance_branche = "perf_science_bc";
                break;
            case "Science Commerciale":
                ItemScienceCAD item_sc_cad = new ItemScienceCAD(-1);
                listeQuestion = item_sc_cad.getOrdreQuestion();
                listeAssertion = item_sc_cad.getOrdreAssertion();
                listeReponse = item_sc_cad.getOrdreReponse();
                listeCommentaire = item_sc_cad.getOrdreCommentaire();
                performance_branche = "perf_science_cad";
                break;
            case "Science Electricité":
                ItemScienceElec item_sc_elec = new ItemScienceElec(-1);
                listeQuestion = item_sc_elec.getOrdreQuestion();
                listeAssertion = item_sc_elec.getOrdreAssertion();
                listeReponse = item_sc_elec.getOrdreReponse();
                listeCommentaire = item_sc_elec.getOrdreCommentaire();
                performance_branche = "perf_science_elec";
                break;
            case "Science Humanité Pédagogique":
                ItemScienceHP item_sc_hp = new ItemScienceHP(-1);
                listeQuestion = item_sc_hp.getOrdreQuestion();
                listeAssertion = item_sc_hp.getOrdreAssertion();
                listeReponse = item_sc_hp.getOrdreReponse();
                listeCommentaire = item_sc_hp.getOrdreCommentaire();
                performance_branche = "perf_science_hp";
                break;
            case "Science Litteraire":
                ItemScienceLit item_sc_lit = new ItemScienceLit(-1);
                listeQuestion = item_sc_lit.getOrdreQuestion();
                listeAssertion = item_sc_lit.getOrdreAssertion();
                listeReponse = item_sc_lit.getOrdreReponse();
                listeCommentaire = item_sc_lit.getOrdreCommentaire();
                performance_branche = "perf_science_lit";
                break;
            case "Science Mécanique":
                ItemScienceMec item_sc_mec = new ItemScienceMec(-1);
                listeQuestion = item_sc_mec.getOrdreQuestion();
                listeAssertion = item_sc_mec.getOrdreAssertion();
                listeReponse = item_sc_mec.getOrdreReponse();
                listeCommentaire = item_sc_mec.getOrdreCommentaire();
                performance_branche = "perf_science_mec";
                break;
            case "Science Math-Physique":
                ItemScienceMP item_sc_mp = new ItemScienceMP(-1);
                listeQuestion = item_sc_mp.getOrdreQuestion();
                listeAssertion = item_sc_mp.getOrdreAssertion();
                listeReponse = item_sc_mp.getOrdreReponse();
                listeCommentaire = item_sc_mp.getOrdreCommentaire();
                performance_branche = "perf_science_mp";
                break;
        }
    }

    /**
     * These two labels are compared against the button text in valider to decide between checking
     * an answer and moving on.
     */
    private static final String VALIDER = "VALIDER";
    private static final String SUIVANT = "SUIVANT";
    private Button valider = null;

    /**
     * Moves the button into its second state, so the next press on it calls questionSuivante
     * instead of judging an answer again.
     */
    private void temps(){
        valider.setText(SUIVANT);
    };

    /**
     * Locks the five choices so the answer cannot change while the right one is shown, then colors
     * the button holding the correct text. If two buttons hold identical text, only the first of
     * them in order 1 to 5 is colored.
     */
    private void colorerBonneReponse(){
        assertion1.setClickable(false);
        assertion2.setClickable(false);
        assertion3.setClickable(false);
        assertion4.setClickable(false);
        assertion5.setClickable(false);

        // The button text is trimmed before comparing, while the stored assertion is compared as
        // it is.
        if(assertion1.getText().toString().trim().equals(listeAssertion[idQuestionPosee-1][listeReponse[idQuestionPosee-1]])){
            assertion1.setTextColor(Color.parseColor(getString(R.color.colorSuccess)));
        }
        else if(assertion2.getText().toString().trim().equals(listeAssertion[idQuestionPosee-1][listeReponse[idQuestionPosee-1]])){
            assertion2.setTextColor(Color.parseColor(getString(R.color.colorSuccess)));
        }
        else if(assertion3.getText().toString().trim().equals(listeAssertion[idQuestionPosee-1][listeReponse[idQuestionPosee-1]])){
            assertion3.setTextColor(Color.parseColor(getString(R.color.colorSuccess)));
        }
        else if(assertion4.getText().toString().trim().equals(listeAssertion[idQuestionPosee-1][listeReponse[idQuestionPosee-1]]))
            assertion4.setTextColor(Color.parseColor(getString(R.color.colorSuccess)));
        else if(assertion5.getText().toString().trim().equals(listeAssertion[idQuestionPosee-1][listeReponse[idQuestionPosee-1]]))
            assertion5.setTextColor(Color.parseColor(getString(R.color.colorSuccess)));
    }

    /**
     * Does nothing when no button is checked. A correct answer goes straight to the next question
     * while the label stays VALIDER. A wrong answer marks the chosen button, reveals the right one
     * and switches the label to SUIVANT.
     */
    public void valider(View v){
        // In the SUIVANT state the checked button is not looked at again, so the score for this
        // question cannot change twice.
        if(valider.getText().toString().equals(SUIVANT)){
            valider.setText(VALIDER);
            questionSuivante();
        }
        else {

            if(assertion1.isChecked()){
                if(assertion1.getText().toString().trim().equals(listeAssertion[idQuestionPosee-1][listeReponse[idQuestionPosee-1]])){
                    // Net gain is 1, or 0 if the comment was opened for this question. For
                    // example, a score of 4 with clickComment -1 stays 4.
                    score = score +1;
                    score = score + clickComment;

                    goodReponse();
                    // Correct answers skip the SUIVANT step and advance at once, so the success
                    // sound plays over the next question's animation.
                    questionSuivante();
                }
                else{
                    // The wrong choice is colored before colorerBonneReponse runs, so both the
                    // chosen and the correct button stand out at once.
                    assertion1.setTextColor(Color.parseColor(getString(R.color.colorAccent)));
                    colorerBonneReponse();
                    badReponse();
                    temps();
                }
            }
            else if(assertion2.isChecked()){
                if (assertion2.getText().toString().trim().equals(listeAssertion[idQuestionPosee-1][listeReponse[idQuestionPosee-1]])){
                    score = score +1;
                    score = score + clickComment;

                    goodReponse();
                    questionSuivante();
                }
                else{
                    assertion2.setTextColor(Color.parseColor(getString(R.color.colorAccent)));
                    colorerBonneReponse();
                    badReponse();
                    temps();
                }
            }
            else if(assertion3.isChecked()) {
                if (assertion3.getText().toString().trim().equals(listeAssertion[idQuestionPosee - 1][listeReponse[idQuestionPosee - 1]])) {
                    score = score + 1;
                    score = score + clickComment;

                    goodReponse();
                    questionSuivante();
                } else {
                    assertion3.setTextColor(Color.parseColor(getString(R.color.colorAccent)));
                    colorerBonneReponse();
                    badReponse();
                    temps();
                }
            }
            else if(assertion4.isChecked()) {
                if (assertion4.getText().toString().trim().equals(listeAssertion[idQuestionPosee - 1][listeReponse[idQuestionPosee - 1]])) {
                    score = score + 1;
                    score = score + clickComment;

                    goodReponse();
                    questionSuivante();
                } else {
                    assertion4.setTextColor(Color.parseColor(getString(R.color.colorAccent)));
                    colorerBonneReponse();
                    badReponse();
                    temps();
                }
            }
            else if(assertion5.isChecked()) {
                if (assertion5.getText().toString().trim().equals(listeAssertion[idQuestionPosee - 1][listeReponse[idQuestionPosee - 1]])) {
                    score = score + 1;
                    score = score + clickComment;

                    goodReponse();
                    questionSuivante();
                } else {
                    assertion5.setTextColor(Color.parseColor(getString(R.color.colorAccent)));
                    colorerBonneReponse();
                    badReponse();
                    temps();
                }
            }
        }
    }

    /**
     * Sets the penalty before opening the comment screen, so opening it counts even if the user
     * answers correctly afterwards. questionSuivante clears it for the next question.
     */
    public void commentaire(View v){
        //consulter le commentaire annule le point de la question
        clickComment = -1;
        Intent intent = new Intent(this, CommentQuizActivity.class);
        // Shows the comment of the question currently on screen, which sits one below
        // idQuestionPosee.
        intent.putExtra("commentaireQuiz",listeCommentaire[idQuestionPosee-1]);
        startActivity(intent);
    }

    //libère le lecteur d'un son une fois celui-ci joué
    private final MediaPlayer.OnCompletionListener libererSon = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // One shared listener serves every sound. Each player is released once its sound has
            // finished, so each call to goodReponse or badReponse can create a fresh player.
            mp.release();
        }
    };

    /**
     * Plays the success sound on a new player created from the raw resource, without waiting for
     * it to finish.
     */
    private void goodReponse(){
        MediaPlayer mp = MediaPlayer.create(PlayActivity.this,R.raw.good);
        mp.setOnCompletionListener(libererSon);
        mp.start();
    }

    /**
     * Same as goodReponse, but with the failure sound.
     */
    private void badReponse(){
        MediaPlayer mp = MediaPlayer.create(PlayActivity.this,R.raw.bad);
        mp.setOnCompletionListener(libererSon);
        mp.start();
    }

    /**
     * Replaces the default back action with a confirmation, so back never closes the quiz without
     * a choice being made.
     */
    @Override
    public void onBackPressed() {
        final MaterialDialog mMaterialDialog = new MaterialDialog(this);
        mMaterialDialog.setMessage("Voulez-vous vraiment quitter ?")
                .setPositiveButton("OUI", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unanswered questions count as wrong, because the divisor is the full
                        // list length. For example, 3 correct after 4 of 10 questions records 30.
                        float performance = (score*100)/listeQuestion.length;

                        recordScore(performance);

                        mMaterialDialog.dismiss();
                        // Leaves without opening FinJeuActivity; only the score recording is kept
                        // from the normal end path.
                        finish();
                    }
                })
                .setNegativeButton("NON", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Keeps the session exactly as it was; no counters are touched.
                        mMaterialDialog.dismiss();
                    }
                });
        mMaterialDialog.show();
    }

    /**
     * Handles the share button. It packs the visible question and its five assertions into one
     * text, then either opens the posting screen or offers registration.
     */
    @Override
    public void onClick(View v) {
        // This local variable hides the question field, which is why the field is reached through
        // this.question.
        String question = this.question.getText().toString();
        String assert1 = assertion1.getText().toString();
        String assert2 = assertion2.getText().toString();
        String assert3 = assertion3.getText().toString();
        String assert4 = assertion4.getText().toString();
        String assert5 = assertion5.getText().toString();

        // Lists the assertions in their on-screen order, numbered 1 to 5, below the question and a
        // blank line. The correct answer is not marked.
        String contenu = question+"\n\n1. "+assert1+"\n2. "+assert2+"\n3. "+assert3+"\n4. "+assert4+"\n5. "+assert5;

        Preference preference = new Preference(this,Configuration.CLE_PREFERENCE);

        // Opens the posting screen only when the value stored under Configuration.CLE_PREFERENCE
        // differs from Preference.VALEUR_PAR_DEFAUT; otherwise it shows the registration prompt.
        if(!preference.getValeur().equals(Preference.VALEUR_PAR_DEFAUT)){
            Intent intent = new Intent(this,QuestionPostActivity.class);
            intent.putExtra("question", contenu);
            startActivity(intent);
        }
        else{
            AlertDialog.Builder box = new AlertDialog.Builder(this);
            // The prompt can only be closed through one of its two buttons.
            box.setCancelable(false);
            box.setMessage("Vous n'avez pas encore de compte maquis virtuel.\n\nVoulez-vous vous inscrire pour publier votre question?");
            box.setPositiveButton("Oui", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Opens registration on top of the quiz; the quiz stays in its current state
                    // underneath.
                    startActivity(new Intent(PlayActivity.this,InscriptionActivity.class));
                }
            });
            box.setNegativeButton("Non", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            box.show();
        }

    }
}
