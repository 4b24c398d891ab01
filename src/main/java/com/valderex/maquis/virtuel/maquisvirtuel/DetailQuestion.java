/*
 * Shows one question and its answers by polling a PHP endpoint with POST requests. onCreate starts
 * a thread that, every second, issues an "afficherReponse" request from the UI thread. Each JSON
 * reply goes to gererVue, which sets the question text, disables input once the question is
 * answered, and appends one card per answer whose id is not yet in list_id. repondre posts a new
 * answer with the stored pseudo, and that answer shows up through a later poll. onDestroy
 * interrupts the thread, which makes it return.
 */
package com.valderex.maquis.virtuel.maquisvirtuel;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.valderex.candi.R;
import com.valderex.maquis.virtuel.config.GestionNewItem;
import com.valderex.maquis.virtuel.config.Configuration;
import com.valderex.maquis.virtuel.config.Preference;
import com.kosalgeek.genasync12.AsyncResponse;
import com.kosalgeek.genasync12.PostResponseAsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailQuestion extends AppCompatActivity{

   /**
    * Static, so the value is shared across instances and is read by both requests instead of
    * coming from the intent.
    */
   public static String question,id;
    TextView questionView;
    EditText reponse;
    LinearLayout scrollReponse;
    ImageButton btnReponse;
    Thread reponseProcess;
    JSONArray jsonArray;
    ScrollView scroll;
    int nbreReponse;
    /**
     * Ids of answers already rendered; each reply is checked against it so a card is built only
     * once.
     */
    List<String> list_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_question);

        list_id=new ArrayList<>();
        questionView=(TextView)findViewById(R.id.question_view);
        scrollReponse=(LinearLayout)findViewById(R.id.scroll_reponse);
        reponse=(EditText)findViewById(R.id.reponse);
        scroll=(ScrollView)findViewById(R.id.scroll);
        btnReponse=(ImageButton)findViewById(R.id.btn_reponse);

        nbreReponse=0;

        // The thread is kept so onDestroy can interrupt it.
        reponseProcess=processReponse();
        reponseProcess.start();


    }

    //récupérer les réponses
    public void recupererReponses(){

        HashMap<String,String>method_data=new HashMap<>();
        method_data.put("action","afficherReponse");
        // The question is identified only by the static id.
        method_data.put("idQuestion",DetailQuestion.id);

        PostResponseAsyncTask request=new PostResponseAsyncTask(this,method_data,false,new AsyncResponse() {
            @Override
            public void processFinish(String s) {

                gererVue(s);


            }
        });

        request.execute("http://api.example/Maquis_virtuel/controleur/ReponseControleur.php");
    }

    //répondre
    public void repondre(View v){

        HashMap<String,String>method_data=new HashMap<>();
        method_data.put("action","add");
        // The pseudo is the one stored at login or registration.
        method_data.put("pseudo",new Preference(this,Configuration.CLE_PREFERENCE).getValeur());
        method_data.put("idQuestion",id);
        method_data.put("contenu",reponse.getText().toString());

        PostResponseAsyncTask request=new PostResponseAsyncTask(this,method_data,new AsyncResponse() {
            @Override
            public void processFinish(String s) {

                // Only the exact reply "1" counts as success; any other body shows the toast.
                if(!s.equals("1")){

                    Toast.makeText(getApplicationContext(),"Reponse non envoyée",Toast.LENGTH_LONG).show();}
            }
        });


        request.execute("http://api.example/Maquis_virtuel/controleur/ReponseControleur.php");

        // The field is cleared right after sending, before the reply arrives, and is not refilled
        // if sending fails.
        reponse.setText("");

    }


    /**
     * Builds the polling thread but does not start it; onCreate does that.
     */
    public Thread processReponse(){

        Thread   thread=new Thread(new Runnable() {
            @Override
            public void run() {


                while(true){

                    // The request is started on the UI thread; this thread only sets the pace.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            recupererReponses();
                        }
                    });


                    try {
                        // A new request goes out each second whether or not the previous one has
                        // answered, so replies can overlap; list_id keeps overlapping replies from
                        // adding the same answer twice.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        //onDestroy arrête le relevé
                        return;
                    }
                }



            }
        });

        return thread;

    }

    //gérer la vue
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void gererVue(String s){

        try {



            jsonArray=new JSONArray(s);

            // Element 0 supplies the question text and the answered flag, so an empty array throws
            // here, is caught below, and leaves the screen unchanged.
            JSONObject jsonObject=jsonArray.getJSONObject(0);

            questionView.setText(jsonObject.getString("question"));

            // Only the string "1" disables input, and nothing in this class re-enables it.
            if(jsonObject.getString("estRepondu").equals("1")){
                reponse.setEnabled(false);
                btnReponse.setEnabled(false);
            }

            for (int i = 0;i < jsonArray.length(); i++) {

                jsonObject = jsonArray.getJSONObject(i);

                // A card is built only when this check against list_id is false; the id is added
                // once the card is in place.
                if(!GestionNewItem.isExist(jsonObject.getString("id"),list_id)){

                //layour de la réponse
                LinearLayout reponse=new LinearLayout(getApplicationContext());
                // Inside this loop, reponse is the new card layout, which hides the EditText field
                // of the same name.
                reponse.setBackgroundResource(android.R.drawable.dialog_holo_light_frame);
                reponse.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                reponse.setOrientation(LinearLayout.VERTICAL);
                reponse.setPadding(30,30,30,30);


                //récuperer le contenu
                TextView contenu = new TextView(getApplicationContext());
                contenu.setText(jsonObject.getString("contenu"));
                contenu.setTextColor(Color.BLACK);

                //récupérer le pseudo
                TextView pseudo = new TextView(getApplicationContext());
                    // Shows "Moi" when the author equals the stored pseudo; for example, author
                    // "ana" and stored "ana" gives "Moi". Otherwise the author's pseudo is shown.
                    pseudo.setText(jsonObject.getString("pseudo").equals(new Preference(getApplicationContext(),Configuration.CLE_PREFERENCE).getValeur()) ? "Moi" : jsonObject.getString("pseudo"));
                    pseudo.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);


                //récupérer la date
                TextView date = new TextView(getApplicationContext());
                date.setText(jsonObject.getString("date"));
                date.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);




                    //ajout au layout
                reponse.addView(contenu);
                reponse.addView(pseudo);
                reponse.addView(date);


                //ajout du layout au scrollview
                scrollReponse.addView(reponse);

                    //ajouter l'id
                    list_id.add(jsonObject.getString("id"));

            }


            }
        } catch (JSONException e) {
            // A malformed reply is printed and skipped; cards added earlier in the same pass stay.
            e.printStackTrace();
        }

    }

    //exist
    public Boolean isExist(String id){

        Boolean exist=false;

        for(String i:list_id){

            if(id.equals(i)) {
                exist = true;
                break;
            }

        }

        return exist;

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the polling thread when the screen goes away.
        reponseProcess.interrupt();
    }
}
