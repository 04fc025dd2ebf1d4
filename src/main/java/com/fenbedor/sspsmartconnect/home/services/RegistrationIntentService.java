package com.fenbedor.sspsmartconnect.home.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenbedor.sspsmartconnect.utils.Constants;
import com.fenbedor.sspsmartconnect.utils.LogHelper;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Gets this device's push registration token on a worker thread, saves it in the prefs
 * (REGISTRATION_TOKENS) and reports it with the "RedirectSignInOrHomeReceiver" broadcast (extra
 * REGISTRATION_TOKENS; an empty string when no token could be had).
 */
public class RegistrationIntentService extends IntentService {
    private static final String TAG = RegistrationIntentService.class.getSimpleName();

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String token = "";
        try {
            token = FirebaseMessaging.getInstance().getToken(getApplicationContext());
            getApplicationContext().getSharedPreferences(Constants.SharedPreferenceKeys.SHARED_APP_PREF, Context.MODE_PRIVATE)
                    .edit().putString(Constants.SharedPreferenceKeys.REGISTRATION_TOKENS, token).commit();
        } catch (Exception e) {
            LogHelper.e(TAG, "Registration token not received", e);
            token = "";
        }

        Intent registrationComplete = new Intent(Constants.ActionFilter.ACTION_REDIRECT_SIGNIN_OR_HOME_RECEIVER);
        registrationComplete.putExtra(Constants.SharedPreferenceKeys.REGISTRATION_TOKENS, token == null ? "" : token);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }
}
