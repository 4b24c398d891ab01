/*
 * Binds the fixed label array to a list view and, on a tap, starts PlayActivity with the tapped
 * label and a trial marker as extras; the array is the only state the list and the click handler
 * share.
 */
package com.valderex.candi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.valderex.features.ConstantValue;

/**
 * Lists every branch for a trial. Tapping one plays its five trial questions, which store no
 * score.
 */
public class BranchesTryActivity extends AppCompatActivity {

    // Same order as BranchesActivity; the labels are those PlayActivity's switch knows.
    private static final String[] BRANCHES = {
            ConstantValue.LBL_CULTURE_GENERALE, ConstantValue.LBL_LANGUE,
            ConstantValue.LBL_OPTION_BC, ConstantValue.LBL_SCIENCE_BC,
            ConstantValue.LBL_OPTION_CAD, ConstantValue.LBL_SCIENCE_CAD,
            ConstantValue.LBL_OPTION_HP, ConstantValue.LBL_SCIENCE_HP,
            ConstantValue.LBL_OPTION_LIT, ConstantValue.LBL_SCIENCE_LIT,
            ConstantValue.LBL_OPTION_MP, ConstantValue.LBL_SCIENCE_MP,
            ConstantValue.LBL_OPTION_MEC, ConstantValue.LBL_SCIENCE_MEC,
            ConstantValue.LBL_OPTION_ELEC, ConstantValue.LBL_SCIENCE_ELEC};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branches_try);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The support action bar exists only after setSupportActionBar, so this call must follow
        // it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Appel de la liste des branches.
        ListView listeBranches = (ListView) findViewById(R.id.liste_branches);
        // Rows appear in BRANCHES order, which lets onItemClick map a position back to its label:
        // position 2 gives LBL_OPTION_BC.
        listeBranches.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, BRANCHES));
        listeBranches.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The explicit intent names PlayActivity directly, so no intent filter is needed.
                Intent intent = new Intent(BranchesTryActivity.this, PlayActivity.class);
                // Extras are keyed by literal strings, so any change here must match the reader of
                // this intent.
                intent.putExtra("brancheChoisie", BRANCHES[position]);
                intent.putExtra("try", "try");
                startActivity(intent);
            }
        });
    }
}
