// Stand-in for firebase-iid's com.google.firebase.iid.FirebaseInstanceId (served 20.0.1 needs an
// initialised FirebaseApp and Google's servers). Shadows the served class: the token is made on this
// device once and kept in SharedPreferences (in memory if no Application is reachable).
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;

public class FirebaseInstanceId {
    private static final String PREFS = "firebase_iid_stand_in";
    private static final String KEY_TOKEN = "token";
    private static FirebaseInstanceId instance;

    private String token;

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /** The device token; the same on every call and, where an Application is reachable, every run. */
    public synchronized String getToken() {
        if (token != null) {
            return token;
        }
        SharedPreferences prefs = prefs();
        String saved = prefs != null ? prefs.getString(KEY_TOKEN, null) : null;
        if (saved == null) {
            saved = "local:" + UUID.randomUUID().toString().replace("-", "");
            if (prefs != null) {
                prefs.edit().putString(KEY_TOKEN, saved).apply();
            }
        }
        token = saved;
        return token;
    }

    private static SharedPreferences prefs() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app == null ? null : ((Context) app).getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        } catch (Exception e) {
            return null;
        }
    }
}
