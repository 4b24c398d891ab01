/*
 * Registers the application context with the Firebase client when the app starts.
 */
package com.valderex.maquisvirtuel1;

import android.app.Application;

import com.firebase.client.Firebase;

public class CandiLifeApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Firebase.setAndroidContext(this);
    }
}
