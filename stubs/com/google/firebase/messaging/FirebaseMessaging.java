// Stand-in for com.google.firebase.messaging.FirebaseMessaging: the push service (FCM) can't be
// reached here, so no token can be fetched from it. Not the real API (which answers through a gms
// Task, not on this classpath): getToken(Context) returns a token made on this device, a random
// UUID kept in the app's SharedPreferences file "firebase_messaging_stand_in", so it is stable for
// an install and new for a fresh one.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Gives this install's push token.
 */
public class FirebaseMessaging {
    private static final String PREFS_NAME = "firebase_messaging_stand_in";
    private static final String KEY_TOKEN = "token";
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /**
     * The token saved for this install; the first call makes and saves it.
     */
    public synchronized String getToken(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String token = preferences.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }
}
