/*
 * Lists the branches whose one-letter codes are absent from the "branches_payees" preference
 * string and lets the user tick several. The ticked codes are stored as one string under
 * "branches_a_payer" before moving on to PaiementActivity. Two parallel lists keep labels and
 * codes at matching indices, so a checked row position maps straight to its code. Twelve codes, a
 * to l, are offered here.
 */
package com.valderex.candi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

public class AjouterBrancheActivity extends AppCompatActivity {

    private ListView listeNouvellesBranches = null;
    /**
     * Display labels, index-aligned with arrayBranchesCodes; every add here is paired with an add
     * there, in the same order.
     */
    private ArrayList<String> arrayBranches = null;
    private ArrayAdapter<String> adapter = null;
    /**
     * Code letter for the label at the same index; these letters are the format of both the paid
     * and the to-pay preference strings.
     */
    private ArrayList<Character> arrayBranchesCodes = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ajouter_branche);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // Appel a la liste.
        listeNouvellesBranches = (ListView) findViewById(R.id.liste_nouvelles_branches);

        // Recuperation des branches payees.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Empty when nothing has been paid, in which case every contains test below fails and all
        // twelve branches are offered.
        String branches = pref.getString("branches_payees", "");

        // Instanciation des arraylist.
        arrayBranches = new ArrayList<>();
        arrayBranchesCodes = new ArrayList<>();

        // Membership is a substring test on the code letter, so the order of letters in the stored
        // string does not matter; for example "ac" hides Culture générale and Option
        // Biologie-Chimie and offers the other ten.
        if (!branches.contains("a")) {
            arrayBranches.add("Culture générale");
            arrayBranchesCodes.add('a');
        }
        if (!branches.contains("b")) {
            arrayBranches.add("Langue");
            arrayBranchesCodes.add('b');
        }
        if (!branches.contains("c")) {
            arrayBranches.add("Option Biologie-Chimie");
            arrayBranchesCodes.add('c');
        }
        if (!branches.contains("d")) {
            arrayBranches.add("Science Biologie-Chimie");
            arrayBranchesCodes.add('d');
        }
        if (!branches.contains("i")) {
            arrayBranches.add("Option Commerciale");
            arrayBranchesCodes.add('i');
        }
        if (!branches.contains("j")) {
            arrayBranches.add("Science Commerciale");
            arrayBranchesCodes.add('j');
        }
        if (!branches.contains("g")) {
            arrayBranches.add("Option Humanité Pédagogique");
            arrayBranchesCodes.add('g');
        }
        if (!branches.contains("h")) {
            arrayBranches.add("Science Humanité Pédagogique");
            arrayBranchesCodes.add('h');
        }
        if (!branches.contains("k")) {
            arrayBranches.add("Option Litteraire");
            arrayBranchesCodes.add('k');
        }
        if (!branches.contains("l")) {
            arrayBranches.add("Science Litteraire");
            arrayBranchesCodes.add('l');
        }
        if (!branches.contains("e")) {
            arrayBranches.add("Option Math-Physique");
            arrayBranchesCodes.add('e');
        }
        if (!branches.contains("f")) {
            arrayBranches.add("Science Math-Physique");
            arrayBranchesCodes.add('f');
        }

        // Instanciation de l'adapter.
        adapter = new ArrayAdapter<String>(
                this,
                android.R.layout.simple_list_item_multiple_choice,
                arrayBranches
        );

        listeNouvellesBranches.setAdapter(adapter);


    }

    /**
     * Concatenates the codes of the checked rows in list order; for example, with nothing paid,
     * ticking rows 0 and 2 gives "ac".
     */
    public void confirmer(View v) {
        String branchesAPayer = "";
        // On effectue la liste des branches qui ont ete cochees.
        int nbCount = arrayBranches.size();

        for (int i = 0; i < nbCount; i++) {
            // The checked-positions array reports false for rows that were never ticked, so those
            // positions add nothing.
            if (listeNouvellesBranches.getCheckedItemPositions().get(i)) {
                branchesAPayer = branchesAPayer + String.valueOf(arrayBranchesCodes.get(i));
            }
        }

        // On enregistre les resultats des preferences.
        if (!branchesAPayer.isEmpty()) {

            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("branches_a_payer", branchesAPayer);
            // commit writes synchronously, so the value is already stored before the next activity
            // is started.
            editor.commit();


            // Redirection vers le paiement des branches choisies.
            Intent intent = new Intent(AjouterBrancheActivity.this, PaiementActivity.class);
            startActivity(intent);
            // Finishing removes this screen from the back stack, so leaving the payment screen
            // does not return to the selection list.
            this.finish();

        } else {
            // When no row is ticked, nothing is saved and the screen stays open.
            Toast.makeText(this, "Aucune branche sélectionnée!", Toast.LENGTH_SHORT).show();
        }

    }

}
