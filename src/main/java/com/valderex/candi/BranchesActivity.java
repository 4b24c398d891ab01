/*
 * Main list of the branches the user has paid for, decoded from the one-letter codes in the
 * "branches_payees" preference. Tapping a branch starts PlayActivity with its label, and the
 * floating button opens AjouterBrancheActivity to add more. The options menu leads to the about
 * screen, an email chooser, or the maquis screen. The list is built only in onCreate, so branches
 * paid for later appear only once the activity is created again.
 */
package com.valderex.candi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.valderex.maquis.virtuel.maquisvirtuel.MainMaquisActivity;

import java.util.ArrayList;

public class BranchesActivity extends AppCompatActivity {

    private DrawerLayout mDrawerLayout = null;
    private Toolbar mNavBar = null;

    private FloatingActionButton mAddBranche = null;
    private ListView listeBranches = null;
    private ArrayList<String> arrayBranches = null;
    private ArrayAdapter<String> adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branches);

        mNavBar = (Toolbar) findViewById(R.id.nav_bar);
        setSupportActionBar(mNavBar);


        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Appel de la listeBranche.
        listeBranches = (ListView) findViewById(R.id.liste_branches);

        // Recuperation des branches payees.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The empty default gives an empty list, leaving the add button as the only way forward.
        String branches = pref.getString("branches_payees", "");

        // Instanciation de la listeBranche
        arrayBranches = new ArrayList<>();

        // Decodes each code by substring test; this list knows sixteen codes, a to p, four more
        // than AjouterBrancheActivity offers. The order of these checks, not of the stored string,
        // sets the display order: stored "fa" shows Culture générale first, then Science
        // Math-Physique.
        if (branches.contains("a")) {
            arrayBranches.add("Culture générale");
        }
        if (branches.contains("b")) {
            arrayBranches.add("Langue");
        }
        if (branches.contains("c")) {
            arrayBranches.add("Option Biologie-Chimie");
        }
        if (branches.contains("d")) {
            arrayBranches.add("Science Biologie-Chimie");
        }
        if (branches.contains("i")) {
            arrayBranches.add("Option Commerciale");
        }
        if (branches.contains("j")) {
            arrayBranches.add("Science Commerciale");
        }
        if (branches.contains("g")) {
            arrayBranches.add("Option Humanité Pédagogique");
        }
        if (branches.contains("h")) {
            arrayBranches.add("Science Humanité Pédagogique");
        }
        if (branches.contains("k")) {
            arrayBranches.add("Option Litteraire");
        }
        if (branches.contains("l")) {
            arrayBranches.add("Science Litteraire");
        }
        if (branches.contains("e")) {
            arrayBranches.add("Option Math-Physique");
        }
        if (branches.contains("f")) {
            arrayBranches.add("Science Math-Physique");
        }
        if (branches.contains("m")) {
            arrayBranches.add("Option Mécanique");
        }
        if (branches.contains("n")) {
            arrayBranches.add("Science Mécanique");
        }
        if (branches.contains("o")) {
            arrayBranches.add("Option Electricité");
        }
        if (branches.contains("p")) {
            arrayBranches.add("Science Electricité");
        }

        // Instanciation de l'adapter.
        adapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_list_item_1,
                arrayBranches
        );

        listeBranches.setAdapter(adapter);
        listeBranches.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(BranchesActivity.this, PlayActivity.class);
                // The display label itself, accents included, is sent as "brancheChoisie", not the
                // code letter.
                intent.putExtra("brancheChoisie", arrayBranches.get(position));
                // From this screen the "try" extra is always "no".
                intent.putExtra("try", "no");
                startActivity(intent);
            }
        });

        // Appel du bouton d'ajout de nouvelles branches.
        mAddBranche = (FloatingActionButton) findViewById(R.id.add_branche);
        mAddBranche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lancement de l'activite des nouvelles branches.
                Intent intent = new Intent(BranchesActivity.this, AjouterBrancheActivity.class);
                startActivity(intent);
            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);

        // Le Maquis n'est pas accessible depuis cet ecran.
        menu.removeItem(R.id.maquis);
        // The maquis item is removed after inflation and before returning, so it is not shown in
        // this screen's menu.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each recognised item starts its screen, and the call to super at the end still runs for
        // every item, handled or not.
        if (item.getItemId() == R.id.apropos) {
            Intent intent = new Intent(
                    BranchesActivity.this,
                    AProposActivity.class);
            startActivity(intent);
        } else if (item.getItemId() == R.id.contact) {
            // Envoi d'un mail.
            Intent email = new Intent(Intent.ACTION_SEND);
            email.setData(Uri.parse("mailto:"));
            email.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@candi.example", "support@candi.example", "equipe1@candi.example", "equipe2@candi.example"});
            email.putExtra(Intent.EXTRA_SUBJECT, "CANDI-16-17");
            email.putExtra(Intent.EXTRA_TEXT, "");

            // setType clears the data set earlier, so the mailto URI is dropped and the chooser is
            // matched on the message/rfc822 type with recipients and subject preset.
            email.setType("message/rfc822");
            startActivity(Intent.createChooser(email, "Envoyer nous un mail"));
        } else if (item.getItemId() == R.id.maquis) {
            startActivity(new Intent(BranchesActivity.this, MainMaquisActivity.class));
        }

        return super.onOptionsItemSelected(item);
    }
}
