/*
 * Each instance owns a CallbackManager that links its Activity to the SDK's login flow. doLogin
 * registers a callback on that manager and starts the login. The Activity's forwarded
 * onActivityResult lets the manager run that callback, and a success leads to an asynchronous
 * Graph request whose answer goes to the listener. Errors from the callback, from starting the
 * login and from the Graph request all pass through sendError, which logs before telling the
 * listener. With no listener set, errors are only logged and profiles are dropped.
 */
package com.app.blessapp.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import org.json.JSONObject;

import java.util.Arrays;

/**
 * Facebook login for a screen: doLogin asks for public_profile and email, then reads the profile
 * (id, name, email, gender, picture) and hands it to the OnFacebookLoginListener. The screen passes
 * every activity result to onActivityResult. Any failure, including an SDK that was never
 * initialised, reaches the listener's onFacebookError; a cancelled login is only logged.
 */
public class FacebookManagerTemp {
    private static final String TAG = FacebookManagerTemp.class.getSimpleName();

    private final Activity activity;
    private final CallbackManager callbackManager = CallbackManager.Factory.create();
    private OnFacebookLoginListener listener;

    public FacebookManagerTemp(Activity activity) {
        this.activity = activity;
    }

    public void setOnLoginListener(OnFacebookLoginListener listener) {
        this.listener = listener;
    }

    public void doLogin() {
        try {
            // The callback is registered before the login starts, so the result that
            // onActivityResult later hands to the manager finds it.
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    fetchProfile(loginResult.getAccessToken());
                }

                @Override
                public void onCancel() {
                    Log.d(TAG, "Facebook login cancelled");
                }

                @Override
                public void onError(FacebookException error) {
                    sendError(error.toString());
                }
            });
            LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
        } catch (RuntimeException e) {
            // Exceptions thrown while starting the login take the same path as errors the SDK
            // reports to the callback.
            sendError(e.toString());
        }
    }

    public void doLogout() {
        // Logging out does nothing unless the SDK is initialised; unlike doLogin, this method
        // reports nothing either way.
        if (FacebookSdk.isInitialized()) {
            LoginManager.getInstance().logOut();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    private void fetchProfile(AccessToken token) {
        GraphRequest request = GraphRequest.newMeRequest(token, (object, response) -> {
            // A Graph error and a missing answer both count as failure; "No profile" is sent only
            // when the response carries no error object.
            if (response.getError() != null || object == null) {
                sendError(response.getError() != null ? response.getError().toString() : "No profile");
                return;
            }
            String id = object.optString("id");
            JSONObject picture = object.optJSONObject("picture");
            JSONObject pictureData = picture != null ? picture.optJSONObject("data") : null;
            // The URL the answer carries for the requested large picture is preferred; without it,
            // a Graph picture address is built from the profile id.
            String imageUrl = pictureData != null ? pictureData.optString("url")
                    : "https://graph.facebook.com/" + id + "/picture?type=large";
            if (listener != null) {
                // optString gives an empty string for a missing field, so a profile without an
                // email or gender reaches the listener with "" rather than null.
                listener.onFacebookLogin(object.optString("name"), object.optString("email"), id, imageUrl,
                        object.optString("gender"));
            }
        });
        Bundle parameters = new Bundle();
        // This field list decides what the answer object holds; picture.type(large) is what puts
        // picture.data.url in it for the code above.
        parameters.putString("fields", "id,name,email,gender,picture.type(large)");
        request.setParameters(parameters);
        // The request runs asynchronously; the listener hears from the callback above once the
        // answer arrives.
        request.executeAsync();
    }

    private void sendError(String message) {
        Log.e(TAG, "Facebook login error: " + message);
        if (listener != null) {
            listener.onFacebookError(message);
        }
    }
}
