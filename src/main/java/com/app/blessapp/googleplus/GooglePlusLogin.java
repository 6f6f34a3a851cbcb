package com.app.blessapp.googleplus;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;

/**
 * Google Sign-In for a screen: signIn starts Google's sign-in screen for result with request code
 * 9001, and the screen passes that result to onActivityResult, which reports the account (id,
 * name, email, photo URL; Google gives no gender, so that is null) or the failure to the listener.
 * Written in Java so that callers may take the name as String or String?.
 */
public class GooglePlusLogin {
    public static final int RC_SIGN_IN = 9001;
    private static final String TAG = GooglePlusLogin.class.getSimpleName();

    private final Activity activity;
    private final OnClientConnectedListener listener;

    public interface OnClientConnectedListener {
        void onGoogleProfileFetchComplete(String id, String name, String email, String picURL, String gender);

        void onClientFailed(String msg);
    }

    public GooglePlusLogin(Activity activity, OnClientConnectedListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void signIn() {
        try {
            GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestProfile()
                    .build();
            Intent intent = GoogleSignIn.getClient(activity, options).getSignInIntent();
            activity.startActivityForResult(intent, RC_SIGN_IN);
        } catch (RuntimeException e) {
            Log.e(TAG, "Google sign-in could not start", e);
            listener.onClientFailed(e.toString());
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_SIGN_IN) {
            return;
        }
        try {
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
            String name = account.getDisplayName() != null ? account.getDisplayName() : "";
            String picURL = account.getPhotoUrl() != null ? account.getPhotoUrl().toString() : null;
            listener.onGoogleProfileFetchComplete(account.getId(), name, account.getEmail(), picURL, null);
        } catch (ApiException e) {
            listener.onClientFailed("Google sign-in failed, status " + e.getStatusCode());
        } catch (RuntimeException e) {
            listener.onClientFailed(e.toString());
        }
    }
}
