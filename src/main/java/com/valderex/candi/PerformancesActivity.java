/*
 * Shows sixteen pie charts of stored performance values, each inside a card that is visible only
 * when a matching letter appears in the stored "branches_payees" string. Both the letters and the
 * values come from the app's default shared preferences, and nothing is written back. onCreate
 * looks up and colours every pie, looks up every card, then calls desactiverVisibilite and
 * afficherPerfomance in that order. Both helpers use the view fields directly, so they depend on
 * every lookup having already run.
 */
package com.valderex.candi;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import az.plainpie.PieView;
import az.plainpie.animation.PieAngleAnimation;

/**
 * Gère les differentes performances de l'eleve dans chaque matière.
 *
 * @see AppCompatActivity
 */
public class PerformancesActivity extends AppCompatActivity {

    /**
     * Each pourc_ pie pairs with the perf_ card that has the same suffix. These fields stay null
     * until onCreate assigns them, and any helper run before those lookups would throw
     * NullPointerException.
     */
    private PieView pourc_cg = null;
    private PieView pourc_lg = null;
    private PieView pourc_op_bc = null;
    private PieView pourc_sc_bc = null;
    private PieView pourc_op_cad = null;
    private PieView pourc_sc_cad = null;
    private PieView pourc_op_hp = null;
    private PieView pourc_sc_hp = null;
    private PieView pourc_op_lit = null;
    private PieView pourc_sc_lit = null;
    private PieView pourc_op_mp = null;
    private PieView pourc_sc_mp = null;
    private PieView pourc_op_mec = null;
    private PieView pourc_sc_mec = null;
    private PieView pourc_op_elec = null;
    private PieView pourc_sc_elec = null;

    /**
     * Only desactiverVisibilite changes these cards. A card set to GONE still holds its pie, and
     * afficherPerfomance fills and animates that pie anyway.
     */
    private CardView perf_cg = null;
    private CardView perf_lg = null;
    private CardView perf_op_bc = null;
    private CardView perf_sc_bc = null;
    private CardView perf_op_cad = null;
    private CardView perf_sc_cad = null;
    private CardView perf_op_hp = null;
    private CardView perf_sc_hp = null;
    private CardView perf_op_lit = null;
    private CardView perf_sc_lit = null;
    private CardView perf_op_mp = null;
    private CardView perf_sc_mp = null;
    private CardView perf_op_mec = null;
    private CardView perf_sc_mec = null;
    private CardView perf_op_elec = null;
    private CardView perf_sc_elec = null;

    /**
     * Order matters here: layout, then pies, then cards, then visibility, then values. Each step
     * uses fields that only the earlier steps set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, or every lookup returns
        // null and the first setter call throws.
        setContentView(R.layout.activity_performances);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar becomes the action bar, so the title and any menu items appear in this
        // layout's toolbar.
        setSupportActionBar(toolbar);

        // The cast assumes the layout declares a PieView with this id. If the id is missing, the
        // lookup yields null and the next line throws NullPointerException.
        pourc_cg = (PieView) findViewById(R.id.pourc_cg);
        // Color.parseColor throws IllegalArgumentException if the text it receives is not a color
        // string it accepts.
        pourc_cg.setInnerBackgroundColor(Color.parseColor(getString(R.color.colorPrimary)));
        // Every pie gets the same two resource colours, so changing colorPrimary or colorAccent
        // recolours all sixteen charts at once.
        pourc_cg.setPercentageBackgroundColor(Color.parseColor(getString(R.color.colorAccent)));
        pourc_lg = (PieView) findViewById(R.id.pourc_lg);
        pourc_lg.setInnerBackgroundColor(Color.parseColor(getString(R.color.colorPrimary)));
        pourc_lg.setPercentageBackgroundColor(Color.parseColor(getString(R.color.colorAccent)));

        pourc_op_bc = (PieView) findViewById(R.id.pourc_op_bc);
        pourc_op_bc.setInnerBackgroundColor(Color.parseColor(getString(R.color.colorPrimary)));
        pourc_op_bc.setPercentageBackgroundColor(Color.parseColor(getString(R.color.colorAccent)));
        pourc_sc_bc = (PieView) findViewById(R.id.pourc_sc_bc);
        pourc_sc_bc.setInnerBackgroundColor(Color.parseColor(getString(R.color.colorPrimary)));
        pourc_sc_bc.setPercentageBackgroundColor(Color.parseColor(getString(R.color.colorAccent)));

        pourc_op_cad = (PieView) findViewById(R.id.pourc_op_cad);
        pourc_op_cad.setInnerBackgroundColor(Color.parseColor(getString(R.color.colorPrimary)));
        pourc_op_cad.setPercentageBackgroundColor(Color.parseColor(getString(R.color.colorAccent)));
        pourc_sc_cad = (PieView) findViewById(R.id.pourc_sc_cad);
        pourc_sc_cad.setInnerBackgroundColor(Color.parseColor(getString(R.color.colorPrimary)));
        pourc_sc_cad.setPercentageBackgroundColor(Color.parseColor(getString(R.color.colorAccent)));

        pourc_op_hp = (PieView) findViewById(R.id.pourc_op_hp);
        pourc_op_hp.setInnerBackgroundColor(Color.parseColor(getString(R.color.colorPrimary)));
        pourc_op_hp.setPercentageBackgroundColor(Color.parseColor(getString(R.color.colorAccent)));
        pourc_sc_hp = (PieView) findViewById(R.id.pourc_sc_hp);
        pourc_sc_hp.setInnerBackgroundColor(Color.parseColor(getString(R.color.colorPrimary)));
        pourc_sc_hp.setPercentageBackgroundColor(Color.parseColor(getString(R.color.colorAccent)));

        pourc_op_lit = (PieView) findViewById(R.id.pourc_op_lit);
        pourc_op_lit.setInnerBackgroundColor(Color.parseColor(getString(R.color.colorPrimary)));
        pourc_op_lit.setPercentageBackgroundColor(Color.parseColor(getString(R.color.colorAccent)));
        pourc_sc_lit = (PieView) findViewById(R.id.pourc_sc_lit);
        pourc_sc_lit.setInnerBackgroundColor(Color.parseColor(getString(R.color.colorPrimary)));
        pourc_sc_lit.setPercentageBackgroundColor(Color.parseColor(getString(R.color.colorAccent)));

        pourc_op_mp = (PieView) findViewById(R.id.pourc_op_mp);
        pourc_op_mp.setInnerBackgroundColor(Color.parseColor(getString(R.color.colorPrimary)));
        pourc_op_mp.setPercentageBackgroundColor(Color.parseColor(getString(R.color.colorAccent)));
        pourc_sc_mp = (PieView) findViewById(R.id.pourc_sc_mp);
        pourc_sc_mp.setInnerBackgroundColor(Color.parseColor(getString(R.color.colorPrimary)));
        pourc_sc_mp.setPercentageBackgroundColor(Color.parseColor(getString(R.color.colorAccent)));

        pourc_op_mec = (PieView) findViewById(R.id.pourc_op_mec);
        pourc_op_mec.setInnerBackgroundColor(Color.parseColor(getString(R.color.colorPrimary)));
        pourc_op_mec.setPercentageBackgroundColor(Color.parseColor(getString(R.color.colorAccent)));
        pourc_sc_mec = (PieView) findViewById(R.id.pourc_sc_mec);
        pourc_sc_mec.setInnerBackgroundColor(Color.parseColor(getString(R.color.colorPrimary)));
        pourc_sc_mec.setPercentageBackgroundColor(Color.parseColor(getString(R.color.colorAccent)));

        pourc_op_elec = (PieView) findViewById(R.id.pourc_op_elec);
        pourc_op_elec.setInnerBackgroundColor(Color.parseColor(getString(R.color.colorPrimary)));
        pourc_op_elec.setPercentageBackgroundColor(Color.parseColor(getString(R.color.colorAccent)));
        pourc_sc_elec = (PieView) findViewById(R.id.pourc_sc_elec);
        pourc_sc_elec.setInnerBackgroundColor(Color.parseColor(getString(R.color.colorPrimary)));
        pourc_sc_elec.setPercentageBackgroundColor(Color.parseColor(getString(R.color.colorAccent)));


        // The cards are looked up after the pies. Their relative order does not matter, but all of
        // them must be assigned before desactiverVisibilite runs.
        perf_cg = (CardView) findViewById(R.id.perf_cg);
        perf_lg = (CardView) findViewById(R.id.perf_lg);

        perf_op_bc  = (CardView) findViewById(R.id.perf_op_bc);
        perf_sc_bc = (CardView) findViewById(R.id.perf_sc_bc);

        perf_op_cad  = (CardView) findViewById(R.id.perf_op_cad);
        perf_sc_cad = (CardView) findViewById(R.id.perf_sc_cad);

        perf_op_hp  = (CardView) findViewById(R.id.perf_op_hp);
        perf_sc_hp = (CardView) findViewById(R.id.perf_sc_hp);

        perf_op_lit  = (CardView) findViewById(R.id.perf_op_lit);
        perf_sc_lit = (CardView) findViewById(R.id.perf_sc_lit);

        perf_op_mp  = (CardView) findViewById(R.id.perf_op_mp);
        perf_sc_mp = (CardView) findViewById(R.id.perf_sc_mp);

        perf_op_mec  = (CardView) findViewById(R.id.perf_op_mec);
        perf_sc_mec = (CardView) findViewById(R.id.perf_sc_mec);

        perf_op_elec  = (CardView) findViewById(R.id.perf_op_elec);
        perf_sc_elec = (CardView) findViewById(R.id.perf_sc_elec);

        // This call dereferences all sixteen perf_ fields, so it must stay after the lookups
        // above.
        desactiverVisibilite();

        // This fills the pies whether or not their card is visible, so hidden subjects still get a
        // value and an animation.
        afficherPerfomance();
    }

    /**
     *
     * Desactiver la visibilité des carviews des branches non choisit par l'eleve.
     *
     * @see PreferenceManager
     */
    private void desactiverVisibilite() {
        // On cherche dans les préférences ceux dont la lettre représente chaque branche,
        // si elle est présente dans les préférences, on affiche la carte correspondante,
        // sinon on la cache.
        String branches_payees = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("branches_payees", "");
        // Each test is a substring check, so the letter can appear anywhere in the string, and a
        // repeated letter has no extra effect. The default "" hides every card. For example, "acf"
        // shows perf_cg, perf_op_bc and perf_sc_mp and hides the other thirteen.
        perf_cg.setVisibility(branches_payees.contains("a") ? View.VISIBLE : View.GONE);
        perf_lg.setVisibility(branches_payees.contains("b") ? View.VISIBLE : View.GONE);
        perf_op_bc.setVisibility(branches_payees.contains("c") ? View.VISIBLE : View.GONE);
        perf_sc_bc.setVisibility(branches_payees.contains("d") ? View.VISIBLE : View.GONE);
        // The letters follow the order bc, mp, hp, cad, lit, mec, elec, which differs from the
        // field order. Here e/f belong to mp and i/j to cad, so adding a subject means checking
        // this mapping rather than counting fields.
        perf_op_mp.setVisibility(branches_payees.contains("e") ? View.VISIBLE : View.GONE);
        perf_sc_mp.setVisibility(branches_payees.contains("f") ? View.VISIBLE : View.GONE);
        perf_op_hp.setVisibility(branches_payees.contains("g") ? View.VISIBLE : View.GONE);
        perf_sc_hp.setVisibility(branches_payees.contains("h") ? View.VISIBLE : View.GONE);
        perf_op_cad.setVisibility(branches_payees.contains("i") ? View.VISIBLE : View.GONE);
        perf_sc_cad.setVisibility(branches_payees.contains("j") ? View.VISIBLE : View.GONE);
        perf_op_lit.setVisibility(branches_payees.contains("k") ? View.VISIBLE : View.GONE);
        perf_sc_lit.setVisibility(branches_payees.contains("l") ? View.VISIBLE : View.GONE);
        perf_op_mec.setVisibility(branches_payees.contains("m") ? View.VISIBLE : View.GONE);
        perf_sc_mec.setVisibility(branches_payees.contains("n") ? View.VISIBLE : View.GONE);
        perf_op_elec.setVisibility(branches_payees.contains("o") ? View.VISIBLE : View.GONE);
        perf_sc_elec.setVisibility(branches_payees.contains("p") ? View.VISIBLE : View.GONE);
    }

    /**
     *
     * Affiche le pourcentage de performance dans chaque matière.
     *
     * @see PieView
     * @see PreferenceManager
     * @see Float
     *
     */
    private void afficherPerfomance() {

        // The boxed Float is unboxed each time it is passed to setPercentage. It is never null,
        // because both branches of every ternary below yield a value.
        Float perf;

        // Recuperation des prefs
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // perfcg (Culture générale)
        perf = prefs.getFloat("perf_culture_generale", 1F) > 1 ? prefs.getFloat("perf_culture_generale", 1F) : 1F;
        // Each value is read twice and raised to at least 1. A missing key gives the default 1F, a
        // stored 0.4 becomes 1, and a stored 73.5 is passed on as 73.5. SharedPreferences.getFloat
        // throws ClassCastException if the key holds a non-float value.
        pourc_cg.setPercentage(perf);

        // perflg (Langue)
        perf = prefs.getFloat("perf_langue", 1F) > 1 ? prefs.getFloat("perf_langue", 1F) : 1F;
        // The language score follows the same floor-of-1 rule. Unlike the other subjects, it has
        // no option/science split.
        pourc_lg.setPercentage(perf);

        // perfop_bc (Option bc)
        perf = prefs.getFloat("perf_option_bc", 1F) > 1 ? prefs.getFloat("perf_option_bc", 1F) : 1F;
        // The option and science keys are read in the same order as the letters c to p in
        // desactiverVisibilite, starting with bc.
        pourc_op_bc.setPercentage(perf);

        // perfsc_bc (Science bc)
        perf = prefs.getFloat("perf_science_bc", 1F) > 1 ? prefs.getFloat("perf_science_bc", 1F) : 1F;
        pourc_sc_bc.setPercentage(perf);

        // perfop_mp (Option mp)
        perf = prefs.getFloat("perf_option_mp", 1F) > 1 ? prefs.getFloat("perf_option_mp", 1F) : 1F;
        // The mp pair is read right after bc, matching letters e and f rather than the order in
        // which the pies were looked up.
        pourc_op_mp.setPercentage(perf);

        // perfsc_mp (Science mp)
        perf = prefs.getFloat("perf_science_mp", 1F) > 1 ? prefs.getFloat("perf_science_mp", 1F) : 1F;
        pourc_sc_mp.setPercentage(perf);

        // perfop_hp (Option hp)
        perf = prefs.getFloat("perf_option_hp", 1F) > 1 ? prefs.getFloat("perf_option_hp", 1F) : 1F;
        pourc_op_hp.setPercentage(perf);

        // perfsc_hp (Science hp)
        perf = prefs.getFloat("perf_science_hp", 1F) > 1 ? prefs.getFloat("perf_science_hp", 1F) : 1F;
        pourc_sc_hp.setPercentage(perf);

        // perfop_cad (Option cad)
        perf = prefs.getFloat("perf_option_cad", 1F) > 1 ? prefs.getFloat("perf_option_cad", 1F) : 1F;
        // The cad pair corresponds to letters i and j.
        pourc_op_cad.setPercentage(perf);

        // perfsc_cad (Science cad)
        perf = prefs.getFloat("perf_science_cad", 1F) > 1 ? prefs.getFloat("perf_science_cad", 1F) : 1F;
        pourc_sc_cad.setPercentage(perf);

        // perfop_lit (Option lit)
        perf = prefs.getFloat("perf_option_lit", 1F) > 1 ? prefs.getFloat("perf_option_lit", 1F) : 1F;
        pourc_op_lit.setPercentage(perf);

        // perfsc_lit (Science lit)
        perf = prefs.getFloat("perf_science_lit", 1F) > 1 ? prefs.getFloat("perf_science_lit", 1F) : 1F;
        // The lit pair corresponds to letters k and l. Its missing keys also display as 1 rather
        // than 0.
        pourc_sc_lit.setPercentage(perf);

        // perfop_mec (Option mec)
        perf = prefs.getFloat("perf_option_mec", 1F) > 1 ? prefs.getFloat("perf_option_mec", 1F) : 1F;
        pourc_op_mec.setPercentage(perf);

        // perfsc_mec (Science mec)
        perf = prefs.getFloat("perf_science_mec", 1F) > 1 ? prefs.getFloat("perf_science_mec", 1F) : 1F;
        // The mec pair corresponds to letters m and n.
        pourc_sc_mec.setPercentage(perf);

        // perfop_elec (Option elec)
        perf = prefs.getFloat("perf_option_elec", 1F) > 1 ? prefs.getFloat("perf_option_elec", 1F) : 1F;
        pourc_op_elec.setPercentage(perf);

        // perfsc_elec (Science elec)
        perf = prefs.getFloat("perf_science_elec", 1F) > 1 ? prefs.getFloat("perf_science_elec", 1F) : 1F;
        // The elec pair is the last one read and corresponds to letters o and p.
        pourc_sc_elec.setPercentage(perf);

        // Ajout de l'animation à la création de la page
        PieAngleAnimation animation = new PieAngleAnimation(pourc_cg);
        // The duration is 1500 milliseconds. The animation is built with pourc_cg as its argument,
        // and this one instance is then handed to every pie below.
        animation.setDuration(1500);

        // The animations start only after every percentage has been set, so each pie starts from
        // its final value. All sixteen calls share the one animation object and its duration.
        pourc_cg.startAnimation(animation);
        pourc_lg.startAnimation(animation);

        // The bc, cad, hp, lit, mp, mec and elec pairs receive the same animation instance,
        // including pies whose cards are GONE.
        pourc_op_bc.startAnimation(animation);
        pourc_sc_bc.startAnimation(animation);

        pourc_op_cad.startAnimation(animation);
        pourc_sc_cad.startAnimation(animation);

        pourc_op_hp.startAnimation(animation);
        pourc_sc_hp.startAnimation(animation);

        pourc_op_lit.startAnimation(animation);
        pourc_sc_lit.startAnimation(animation);

        pourc_op_mp.startAnimation(animation);
        pourc_sc_mp.startAnimation(animation);

        pourc_op_mec.startAnimation(animation);
        pourc_sc_mec.startAnimation(animation);

        pourc_op_elec.startAnimation(animation);
        // The last call covers the sixteenth pie. Any new pie needs its own startAnimation line
        // here, or it will appear without animation.
        pourc_sc_elec.startAnimation(animation);
    }
}
