// Remplacement local de com.kosalgeek.genasync12.PostResponseAsyncTask : POST de formulaire (UTF-8) hors du fil
// principal avec HttpURLConnection, résultat rendu sur le fil principal ("" en cas d'erreur).
package com.kosalgeek.genasync12;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends donnees as a UTF-8 form-encoded POST body to the first URL given to execute, doing the
 * network work off the main thread, then passes the response body to reponse on the main thread.
 * Any IOException or RuntimeException, including a call with no URL, yields "". When showLoading
 * is true, onPreExecute shows a progress dialog and onPostExecute dismisses it.
 */
public class PostResponseAsyncTask extends AsyncTask<String, Void, String> {
    private final Context contexte;
    private final HashMap<String, String> donnees;
    private final boolean afficherChargement;
    private final AsyncResponse reponse;
    private ProgressDialog dialogue;

    public PostResponseAsyncTask(Context contexte, HashMap<String, String> donnees, AsyncResponse reponse) {
        this(contexte, donnees, true, reponse);
    }

    public PostResponseAsyncTask(Context contexte, HashMap<String, String> donnees, boolean showLoading, AsyncResponse reponse) {
        this.contexte = contexte;
        this.donnees = donnees;
        this.afficherChargement = showLoading;
        this.reponse = reponse;
    }

    @Override
    protected void onPreExecute() {
        if (afficherChargement) {
            dialogue = new ProgressDialog(contexte);
            dialogue.setMessage("chargement...");
            dialogue.show();
        }
    }

    @Override
    protected String doInBackground(String... urls) {
        HttpURLConnection connexion = null;
        try {
            // Corps application/x-www-form-urlencoded
            StringBuilder corps = new StringBuilder();
            if (donnees != null)
                for (Map.Entry<String, String> e : donnees.entrySet()) {
                    if (corps.length() > 0) corps.append('&');
                    corps.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
                }
            byte[] octets = corps.toString().getBytes("UTF-8");
            connexion = (HttpURLConnection) new URL(urls[0]).openConnection();
            connexion.setRequestMethod("POST");
            connexion.setConnectTimeout(15000);
            connexion.setReadTimeout(15000);
            connexion.setDoOutput(true);
            connexion.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            connexion.setFixedLengthStreamingMode(octets.length);
            OutputStream sortie = connexion.getOutputStream();
            sortie.write(octets);
            sortie.close();
            InputStream entree = connexion.getInputStream();
            ByteArrayOutputStream lu = new ByteArrayOutputStream();
            byte[] tampon = new byte[4096];
            for (int n; (n = entree.read(tampon)) != -1; ) lu.write(tampon, 0, n);
            entree.close();
            return lu.toString("UTF-8");
        } catch (IOException | RuntimeException e) {
            return "";
        } finally {
            if (connexion != null) connexion.disconnect();
        }
    }

    @Override
    protected void onPostExecute(String resultat) {
        if (dialogue != null && dialogue.isShowing()) dialogue.dismiss();
        if (reponse != null) reponse.processFinish(resultat == null ? "" : resultat);
    }
}
