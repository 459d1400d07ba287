/*
 * Wraps two SharedPreferences stores: the app's default store and a private store named by
 * FPConstants.getInstance().pn(). getInstance must be called with a Context before any other
 * method, because it is what sets both static fields. Writes go only to the main store. Reads fall
 * back to the default store when the main store lacks the key, and remove clears the key from both
 * stores.
 */
package com.belnovex.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

public class FPPreferences {

    public static SharedPreferences defaultPrefs;
    public static SharedPreferences mainPrefs;

    public static FPPreferences instance;

    public static FPPreferences getInstance(Context context) {
        if(instance == null) {
            instance = new FPPreferences();
        }
        // Both fields are reassigned on every call, so the Context passed most recently decides
        // which stores are used.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        mainPrefs = context.getSharedPreferences(FPConstants.getInstance().pn(), Context.MODE_PRIVATE);

        return instance;
    }

    public static void putValue(Object value, String key) {

        if(mainPrefs == null) return;
        if(TextUtils.isEmpty(key)) return;
        // An empty key or a null value is ignored, as is a call made before getInstance, and
        // nothing is written in those cases.
        if(value == null) return;

        SharedPreferences.Editor editor;
        if(value instanceof Integer) {
            editor = mainPrefs.edit().putInt(key, (int) value);
        } else if(value instanceof Long) {
            editor = mainPrefs.edit().putLong(key, (long) value);
        } else if(value instanceof Boolean) {
            editor = mainPrefs.edit().putBoolean(key, (boolean) value);
        } else {
            editor = mainPrefs.edit().putString(key, (String) value);
        }
        // commit writes synchronously and blocks the calling thread until the data is stored.
        editor.commit();
    }

    public static int getInt(String key) {
        // For example, a key that exists only in the default store is read from there, and a key
        // missing from both stores reads as -1.
        SharedPreferences pf = mainPrefs.contains(key) ? mainPrefs : defaultPrefs;
        return pf.getInt(key, -1);
    }

    public static boolean getBoolean(String key) {
        SharedPreferences pf = mainPrefs.contains(key) ? mainPrefs : defaultPrefs;
        return pf.getBoolean(key, false);
    }

    public static String getString(String key) {
        SharedPreferences pf = mainPrefs.contains(key) ? mainPrefs : defaultPrefs;
        return pf.getString(key, "");
    }

    public static void remove(String key) {
        defaultPrefs.edit().remove(key).commit();
        mainPrefs.edit().remove(key).commit();
    }
}
