/*
 * Shows a toolbar screen whose app-bar menu opens an about screen, an email chooser or the virtual
 * maquis area, plus two button handlers that open branch screens. For the maquis entry, a stored
 * preference decides the route: while it still holds its default value, a dialog asks whether the
 * user already has an account and opens either login or sign-up. Otherwise it goes straight to the
 * maquis main screen. No state is kept between calls; each handler just starts another activity.
 */
package com.valderex.candi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.valderex.maquis.virtuel.config.Configuration;
import com.valderex.maquis.virtuel.config.Preference;
import com.valderex.maquis.virtuel.maquisvirtuel.AuthentificationActivity;
import com.valderex.maquis.virtuel.maquisvirtuel.InscriptionActivity;
import com.valderex.maquis.virtuel.maquisvirtuel.MainMaquisActivity;

import me.drakeet.materialdialog.MaterialDialog;

public class MainTryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_try);

        // Installing the toolbar as the support action bar is what lets the items inflated in
        // onCreateOptionsMenu appear in it.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        //add menu items to app bar
        getMenuInflater().inflate(R.menu.main_menu,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each matched item starts its own screen, and every path, matched or not, still ends in
        // the super call below.
        if ( item.getItemId() == R.id.apropos )
        {
            startActivity(new Intent(this,AProposActivity.class));
        }
        else if ( item.getItemId() == R.id.contact )
        {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL,
                    new String[]{"info@company.example",
                            "contact@partner.example",
                            "dev.one@mail.example",
                            "dev.two@mail.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, "CANDI-16-17");
            intent.putExtra(Intent.EXTRA_TEXT, "");
            // Intent.setType clears any data set earlier, so the mailto Uri above is dropped and
            // apps are matched on the message/rfc822 type alone.
            intent.setType("message/rfc822");
            // Wrapping in a chooser shows the app picker every time rather than reusing a default
            // email app.
            startActivity(Intent.createChooser(intent, "Envoyer nous un mail"));
        }
        else if ( item.getItemId() == R.id.maquis )
        {
            Preference compteExistant = new Preference(this,Configuration.CLE_PREFERENCE);
            // A value equal to Preference.VALEUR_PAR_DEFAUT is taken as "no account saved yet",
            // which triggers the yes/no dialog; any other stored value skips it.
            if ( compteExistant.getValeur().equals(Preference.VALEUR_PAR_DEFAUT) )
            {
                // Declared final so both button listeners can dismiss this same dialog instance.
                final MaterialDialog mMaterialDialog = new MaterialDialog(this);
                mMaterialDialog.setMessage("Avez-vous déjà un compte maquis virtuel ?")
                        .setPositiveButton("OUI", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mMaterialDialog.dismiss();
                                startActivity( new Intent(getApplicationContext(), AuthentificationActivity.class) );
                            }
                        })
                        .setNegativeButton("NON", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mMaterialDialog.dismiss();
                                startActivity( new Intent(getApplicationContext(), InscriptionActivity.class) );
                                mMaterialDialog.dismiss();
                            }
                        })
                        .setCanceledOnTouchOutside(true);
                mMaterialDialog.show();
            }
            else
            {
                startActivity(new Intent( getApplicationContext(), MainMaquisActivity.class));
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Its View parameter matches the signature Android requires for click handlers named in a
     * layout.
     */
    public void payerCandi(View v)
    {
        startActivity(new Intent(this,AjouterBrancheActivity.class));
    }

    /**
     * Same handler signature as payerCandi; opens the branch trial screen instead.
     */
    public void essayer(View v)
    {
        startActivity( new Intent(this,BranchesTryActivity.class) );
    }
}
