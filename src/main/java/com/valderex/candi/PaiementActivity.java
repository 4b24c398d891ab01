/*
 * Runs a payment screen in which the text typed into one field picks one of four paths in payer.
 * Input containing the marker "*#@*" makes it scan the SMS inbox for matching messages from listed
 * senders and turn their codes into branch letters. Input of 4 to 9 characters sends a payment SMS
 * and opens EnvoiArgentActivity. One fixed string unlocks pending branches directly, and anything
 * else only shows a toast. State is shared through default SharedPreferences: branches_a_payer
 * holds pending branch letters and branches_payees holds paid ones. ajouterBranchesParSms must run
 * before activerBranchesPayees, since the latter moves what the former wrote.
 */
package com.valderex.candi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;

public class PaiementActivity extends AppCompatActivity {


    /**
     * Set in onCreate; payer reads its text to choose a path, so it must not be called before
     * onCreate.
     */
    private EditText pwdCompte = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paiement);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Shows the up arrow in the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        pwdCompte= (EditText) findViewById(R.id.pwd_compte);
    }



    public void noAirtelMoney(View v)
    {
        // ACTION_DIAL only opens the dialer with the number filled in and places no call itself.
        Uri uri = Uri.parse("tel:0970000001");
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        startActivity(intent);
    }

    public void payer(View v)
    {
        // This marker test comes first, so any input containing it never reaches the length or
        // unlock checks below.
        if ( pwdCompte.getText().toString().contains("*#@*") )
        {
            ArrayList<SMSData> listSms = new ArrayList<SMSData>();

            Uri uri = Uri.parse("content://sms/inbox");
            // Null projection, selection and sort order return every column of every inbox message
            // in the provider's default order.
            Cursor c = getContentResolver().query(uri, null, null ,null,null);
            startManagingCursor(c);

            // Read the sms data and store it in the list
            if(c.moveToFirst()) {
                // Walks exactly getCount rows from the first, advancing once per pass.
                for(int i=0; i < c.getCount(); i++) {
                    String number = c.getString(c.getColumnIndexOrThrow("address")).toString();
                    String body = c.getString(c.getColumnIndexOrThrow("body")).toString();

                    SMSData smsData = new SMSData(number, body);
                    listSms.add(smsData);
                    c.moveToNext();
                }
            }
            c.close();

            boolean find = false;
            for ( SMSData smsData : listSms)
            {
                // Every message whose body holds the marker and whose sender contains one of the
                // listed numbers is processed, not just the first one found.
                if (
                        smsData.getBody().contains("*#@*") && (
                        smsData.getNumber().contains("970000002") ||
                                smsData.getNumber().contains("970000003") ||
                                smsData.getNumber().contains("990000004") ||
                                smsData.getNumber().contains("820000005") ||
                                smsData.getNumber().contains("970000001")
                )
                )
                {
                    // A second matching message finds the first one's letters already in
                    // branches_payees, so ajouterBranchesParSms does not add them again.
                    ajouterBranchesParSms(this,smsData.getBody());
                    activerBranchesPayees(this);
                    // Sent once per matching message, so three matches send three confirmations.
                    SmsManager.getDefault().sendTextMessage("0970000002",null, "C-15.16-OK",null,null);
                    find=true;
                }
            }

            if ( find )
            {

                Toast.makeText(this, "Traitement et redémarrage", Toast.LENGTH_SHORT).show();

                finish();
                Intent i = getBaseContext().getPackageManager()
                        .getLaunchIntentForPackage( getBaseContext().getPackageName() );
                // CLEAR_TASK with the package's launch intent discards this task and starts the
                // app again from its entry activity.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
            else
            {
                Toast.makeText(this, "Code erroné!", Toast.LENGTH_SHORT).show();
                // Clears the field so a wrong code can be retyped.
                pwdCompte.setText("");
            }
        }
        else if (
                pwdCompte.getText().toString().length() > 3 && pwdCompte.getText().toString().length() <10
                )
        {
            // Only lengths 4 through 9 reach here, after the marker test: "1234" passes, "123" and
            // "1234567890" do not.
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = pref.edit();
            // Empties this stored message entry before the payment SMS goes out.
            editor.putString("messageairtel","");
            editor.commit();

            String branches_a_payer=pref.getString("branches_a_payer","");
            // The amount is one unit per pending branch letter: branches_a_payer "abc" gives 3.
            int montant_total=1*branches_a_payer.trim().length();

            SmsManager sms1 = SmsManager.getDefault();
            // The body is "cash", a fixed number, the amount and the typed text, separated by
            // single spaces.
            sms1.sendTextMessage("436", null, "cash 0990000004 "+ montant_total+" "+pwdCompte.getText(), null, null);

            Intent intent= new Intent(this,EnvoiArgentActivity.class);
            startActivity(intent);
            finish();
        }
        else if ( pwdCompte.getText().toString().contains("<unlock-code-placeholder>"))
        {
            // Reached only for input that lacks the marker, has a length outside 4 to 9 and
            // contains the fixed string.
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = pref.edit();
            String branches_a_payer= pref.getString("branches_a_payer", "");
            String branches_existantes=pref.getString("branches_payees","");


            // Appends pending to paid letters, but unlike activerBranchesPayees it neither clears
            // branches_a_payer nor sets paiement.
            editor.putString("branches_payees", branches_existantes+branches_a_payer);
            editor.commit();

            Toast.makeText(this, "Traitement et redémarrage", Toast.LENGTH_SHORT).show();

            finish();
            Intent i = getBaseContext().getPackageManager()
                    .getLaunchIntentForPackage( getBaseContext().getPackageName() );
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        }
        else
        {
            // Empty input and other wrong input get different messages.
            if ( pwdCompte.getText().toString().length() != 0 ) {
                Toast.makeText(getApplicationContext(), "Mauvais mot de passe", Toast.LENGTH_SHORT).show();
            }
            else
            {
                Toast.makeText(getApplicationContext(), "Taper un mot de passe", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Appends the pending letters to the paid ones, sets paiement to 1 and empties the pending
     * list in one commit: paid "ab" with pending "c" becomes "abc". It does not check the two
     * strings for repeated letters.
     */
    private void activerBranchesPayees(Context c) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = pref.edit();

        String branches_a_payer= pref.getString("branches_a_payer", "");
        String branches_existant=pref.getString("branches_payees","");
        branches_existant=branches_existant+branches_a_payer;

        editor.putInt("paiement",1);
        editor.putString("branches_payees",branches_existant);
        editor.putString("branches_a_payer", "");

        editor.commit();
    }

    /**
     * Tests the lowercased message for sixteen fixed codes, each prefixed by the marker, in order
     * a to p. Each code adds its letter once, and only if that letter is not already in
     * branches_payees: with paid "a", a message "*#@*CG *#@*LG" gives "b".
     */
    private void ajouterBranchesParSms(Context c, String sms)
    {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = pref.edit();
        String b_exist=pref.getString("branches_payees","");
        String branches_a_payer="";

        branches_a_payer+=sms.toLowerCase().contains("*#@*cg")
                && !b_exist.contains("a")?'a':"";
        branches_a_payer+=sms.toLowerCase().contains("*#@*lg")
                && !b_exist.contains("b")?'b':"";
        branches_a_payer+=sms.toLowerCase().contains("*#@*opbc")
                && !b_exist.contains("c")?'c':"";
        branches_a_payer+=sms.toLowerCase().contains("*#@*scbc")
                && !b_exist.contains("d")?'d':"";
        branches_a_payer+=sms.toLowerCase().contains("*#@*opmp")
                && !b_exist.contains("e")?'e':"";
        branches_a_payer+=sms.toLowerCase().contains("*#@*scmp")
                && !b_exist.contains("f")?'f':"";
        branches_a_payer+=sms.toLowerCase().contains("*#@*ophp")
                && !b_exist.contains("g")?'g':"";
        branches_a_payer+=sms.toLowerCase().contains("*#@*schp")
                && !b_exist.contains("h")?'h':"";
        branches_a_payer+=sms.toLowerCase().contains("*#@*opcad")
                && !b_exist.contains("i")?'i':"";
        branches_a_payer+=sms.toLowerCase().contains("*#@*sccad")
                && !b_exist.contains("j")?'j':"";
        branches_a_payer+=sms.toLowerCase().contains("*#@*oplit")
                && !b_exist.contains("k")?'k':"";
        branches_a_payer+=sms.toLowerCase().contains("*#@*sclit")
                && !b_exist.contains("l")?'l':"";
        branches_a_payer+=sms.toLowerCase().contains("*#@*opmec")
                && !b_exist.contains("m")?'m':"";
        branches_a_payer+=sms.toLowerCase().contains("*#@*scmec")
                && !b_exist.contains("n")?'n':"";
        branches_a_payer+=sms.toLowerCase().contains("*#@*opelec")
                && !b_exist.contains("o")?'o':"";
        branches_a_payer+=sms.toLowerCase().contains("*#@*scelec")
                && !b_exist.contains("p")?'p':"";

        // Replaces any earlier pending string rather than adding to it.
        editor.putString("branches_a_payer",branches_a_payer);
        editor.commit();
    }
}
