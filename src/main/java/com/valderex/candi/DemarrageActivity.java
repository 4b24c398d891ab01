package com.valderex.candi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;

import com.valderex.features.ConstantValue;

/**
 * Launcher: opens the home screen that fits the payment state written by Licence and
 * PaiementActivity, then finishes. It only reads that state.
 */
public class DemarrageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        if (pref.getInt(ConstantValue.PAIMENT, ConstantValue.PAIMENT_NON_EFFECTUE) == ConstantValue.PAIMENT_EFFECTUE) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, MainTryActivity.class));
        }
        finish();
    }
}
