/*
 * Shows a waiting layout, then after a fixed delay closes itself and restarts the app from its
 * launcher entry.
 */
package com.valderex.candi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

public class EnvoiArgentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_envoi_argent);

        // Creation d'un delai.
        new Handler().postDelayed(new Runnable() {
            // Runs on the main thread 10000 ms after onCreate; the post is never cancelled, so it
            // still fires if the user has left the screen.
            @Override
            public void run() {
                Toast.makeText(EnvoiArgentActivity.this, "Traitement et redémarrage", Toast.LENGTH_SHORT).show();
                EnvoiArgentActivity.this.finish();
                Intent i = getBaseContext().getPackageManager()
                        .getLaunchIntentForPackage(getBaseContext().getPackageName());
                // The launch intent already carries NEW_TASK, and adding CLEAR_TASK empties the
                // current task, so the launcher activity starts with no earlier screens behind it.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        }, 10000);

    }

}
