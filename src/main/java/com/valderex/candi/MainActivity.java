/*
 * Main screen of the app: a toolbar, a navigation drawer whose header shows the stored profile,
 * and a floating button that opens the branch list. The profile picture, pseudonym and school are
 * read from the default SharedPreferences in onCreate and again in onResume, so values saved on
 * other screens appear when the user returns here. The drawer items and the options menu each
 * start another activity. The "maquis" menu item first checks a stored preference to choose
 * between a login-or-register dialog and the maquis screen.
 */
package com.valderex.candi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderex.maquis.virtuel.config.Configuration;
import com.valderex.maquis.virtuel.config.Preference;
import com.valderex.maquis.virtuel.maquisvirtuel.AuthentificationActivity;
import com.valderex.maquis.virtuel.maquisvirtuel.InscriptionActivity;
import com.valderex.maquis.virtuel.maquisvirtuel.MainMaquisActivity;

import me.drakeet.materialdialog.MaterialDialog;

/**
 * Handles drawer item taps itself, as the listener registered on the NavigationView in onCreate.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private DrawerLayout mDrawerLayout = null;
    private ActionBarDrawerToggle mActionBarDrawerToggle = null;
    private NavigationView navView = null;
    private Toolbar mNavBar = null;

    private FloatingActionButton mButtonGame = null;

    private ImageView imgEleve = null;
    private TextView ecole = null;
    private TextView pseudo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        navView = (NavigationView) findViewById(R.id.nav_view);
        navView.setNavigationItemSelectedListener(this);

        // The header views must be looked up before setInfoProfil runs, because that method writes
        // to them directly.
        View v = navView.getHeaderView( 0 );
        pseudo = (TextView) v.findViewById(R.id.pseudo);
        ecole = (TextView) v.findViewById(R.id.ecole);
        imgEleve = (ImageView) v.findViewById(R.id.img_eleve);

        setInfoProfil();

        mNavBar = (Toolbar) findViewById(R.id.nav_bar);
        setSupportActionBar(mNavBar);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);

        mActionBarDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.open, R.string.close);
        // The toggle receives the drawer's open and close events, and syncState puts its icon in
        // step with the drawer's current state.
        mDrawerLayout.setDrawerListener(mActionBarDrawerToggle);
        mActionBarDrawerToggle.syncState();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Opens the drawer at start-up to show that it exists. The Runnable posted below closes it
        // after 1000 ms on the main thread.
        mDrawerLayout.openDrawer(Gravity.START);

        // Ferme le tiroir une seconde après son ouverture
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                mDrawerLayout.closeDrawer(Gravity.START);
            }
        }, 1000);

        mButtonGame = (FloatingActionButton) findViewById(R.id.button_game);
        mButtonGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The floating button opens BranchesActivity.
                startActivity(new Intent(MainActivity.this, BranchesActivity.class));
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle handles the home icon tap that opens or closes the drawer, so its result must
        // be checked before the menu item ids.
        if (mActionBarDrawerToggle.onOptionsItemSelected(item)){
            return true;
        } else if(item.getItemId() == R.id.apropos) {
            startActivity(new Intent(this, AProposActivity.class));
        }
        else if(item.getItemId() == R.id.contact) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]
                    {"info@company.example", "contact@school.example",
                            "dev1@mail.example", "dev2@mail.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, "CANDI-16-17");
            intent.putExtra(Intent.EXTRA_TEXT, "");
            // Intent.setType clears data set earlier by setData, so the "mailto:" URI is not sent.
            // The message/rfc822 type limits the chooser to apps that handle mail.
            intent.setType("message/rfc822");
            startActivity(Intent.createChooser(intent, "Envoyer nous un mail"));
        }
        else if(item.getItemId() == R.id.maquis) {

            // When the value stored under Configuration.CLE_PREFERENCE still equals
            // Preference.VALEUR_PAR_DEFAUT, the user is asked whether an account exists. Otherwise
            // MainMaquisActivity opens directly.
            if (new Preference( this, Configuration.CLE_PREFERENCE).getValeur().equals(Preference.VALEUR_PAR_DEFAUT)) {
                final MaterialDialog mMaterialDialog = new MaterialDialog(this);
                mMaterialDialog.setMessage("Avez-vous déjà un compte maquis virtuel ?")
                        .setPositiveButton("OUI", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mMaterialDialog.dismiss();
                                // "OUI" opens the login screen and "NON" opens the registration
                                // screen. Tapping outside the dialog cancels it without opening
                                // anything.
                                startActivity(new Intent( getApplicationContext(), AuthentificationActivity.class));
                            }
                        })
                        .setNegativeButton("NON", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mMaterialDialog.dismiss();
                                startActivity(new Intent( getApplicationContext(), InscriptionActivity.class));
                                mMaterialDialog.dismiss();
                            }
                        })
                        .setCanceledOnTouchOutside(true);

                mMaterialDialog.show();
            }
            else {
                startActivity(new Intent( getApplicationContext(), MainMaquisActivity.class));
            }

        }
        // Every item other than the toggle's falls through to the superclass, including the ones
        // handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Most branches close the drawer before starting their activity, but the billboard branch
        // leaves it open.
        int id = item.getItemId();

        if(id == R.id.performances) {
            mDrawerLayout.closeDrawer(Gravity.START);
            startActivity(new Intent(MainActivity.this, PerformancesActivity.class));
        } else if(id == R.id.aide) {
            mDrawerLayout.closeDrawer(Gravity.START);
            startActivity(new Intent(MainActivity.this, AideActivity.class));
        } else if(id == R.id.nouveau_module) {
            mDrawerLayout.closeDrawer(Gravity.START);
            startActivity(new Intent(MainActivity.this, AjouterBrancheActivity.class));
        } else if(id == R.id.commentaires) {
            mDrawerLayout.closeDrawer(Gravity.START);
            startActivity(new Intent(MainActivity.this, CommentaireActivity.class));
        } else if(id == R.id.billboard) {
            startActivity(new Intent(MainActivity.this, BillboardActivity.class));
        } else if(id == R.id.mon_profil) {
            mDrawerLayout.closeDrawer(Gravity.START);
            startActivity(new Intent(MainActivity.this, AfficherProfilActivity.class));
        }

        // Returning true marks the tapped item as selected, even for ids that match no branch.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the drawer header in case the profile changed while another activity was on
        // top.
        setInfoProfil();
    }

    @Override
    public void onBackPressed() {
        // The first back press closes an open drawer, and only a press with the drawer closed
        // leaves the activity.
        if(mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    private void setInfoProfil() {

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // The image is stored as a URI string, and "" means no picture was chosen.
        String dataImgEleve = pref.getString("imgEleve", "");;
        if (!dataImgEleve.isEmpty())  {
            // A chosen photo is cropped to fill the view, while the bundled placeholder below is
            // scaled to fit inside it.
            imgEleve.setImageURI(Uri.parse(dataImgEleve));
            imgEleve.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        else {
            imgEleve.setImageResource(R.drawable.profil);
            imgEleve.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        // "Pseudo" and "Ecole" are shown only until the user saves real values under these keys.
        String dataPseudo = pref.getString("pseudo", "Pseudo");
        pseudo.setText(dataPseudo);

        String dataEcole = pref.getString("ecole", "Ecole");
        ecole.setText(dataEcole);
    }

}
