/*
 * Wraps one key of the app's default shared preferences. The value is read once in the
 * constructor, so an instance built earlier does not see later writes made through another
 * instance. setValeur writes synchronously with commit and re-reads the stored value.
 */
package com.valderex.maquis.virtuel.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Preference {

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private String cle;
    private String valeur;

    /**
     * Returned when the key is absent. It is a string, so callers compare against it with equals.
     */
    public final static String VALEUR_PAR_DEFAUT = "null";

    public Preference(Context context, String cle){
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.editor = preferences.edit();
        this.cle = cle;
        this.valeur = preferences.getString(this.cle, VALEUR_PAR_DEFAUT);
    }

    public String getValeur(){
        return this.valeur;
    }

    public String getCle(){
        return this.cle;
    }

    public void setValeur(String valeur){
        this.editor.putString(this.getCle(), valeur);
        this.editor.commit();
        this.valeur = this.preferences.getString(this.getCle(), Preference.VALEUR_PAR_DEFAUT);
    }

}
