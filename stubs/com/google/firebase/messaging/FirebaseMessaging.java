package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

/**
 * Stand-in for Firebase Messaging's token source (FCM can't be had here). The token is made once
 * per install and kept in this app's own preferences file.
 */
public class FirebaseMessaging {

    /** The token store TaskDispatcher's token task reads for class initialisation only. */
    public static Object k;

    public final SharedPreferences store;

    public FirebaseMessaging(Context context) {
        this.store = context.getSharedPreferences("firebase_messaging_stand_in", Context.MODE_PRIVATE);
    }

    public static FirebaseMessaging getInstance(Context context) {
        return new FirebaseMessaging(context);
    }

    /**
     * Gives the token directly; Firebase's getToken returns a Task.
     */
    public synchronized String getToken() {
        String token = store.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            store.edit().putString("token", token).commit();
        }
        return token;
    }

    /**
     * The blocking token read of TaskDispatcher's token task.
     */
    public String a() throws IOException {
        return getToken();
    }
}
