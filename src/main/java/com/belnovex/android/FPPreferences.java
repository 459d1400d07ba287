package com.belnovex.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

/**
 * Writes go to the named private file; reads fall back to the default preferences when the named
 * file lacks the key.
 */
public class FPPreferences {

    public static SharedPreferences defaultPrefs;
    public static SharedPreferences prefs;

    public static FPPreferences instance;

    /**
     * Both preference handles are refreshed on every call, so the latest context passed in wins.
     */
    public static FPPreferences getInstance(Context context) {
        if(instance == null) {
            instance = new FPPreferences();
        }
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs = context.getSharedPreferences(FPConstants.getInstance().pn(), Context.MODE_PRIVATE);

        return instance;
    }

    /**
     * Any value that is not Integer, Long or Boolean is cast to String, so other types throw
     * ClassCastException. commit() writes synchronously.
     */
    public static void putValue(Object value, String key) {

        if(prefs == null) return;
        if(TextUtils.isEmpty(key)) return;
        if(value == null) return;

        SharedPreferences.Editor editor;
        if(value instanceof Integer) {
            editor = prefs.edit().putInt(key, (int) value);
        } else if(value instanceof Long) {
            editor = prefs.edit().putLong(key, (long) value);
        } else if(value instanceof Boolean) {
            editor = prefs.edit().putBoolean(key, (boolean) value);
        } else {
            editor = prefs.edit().putString(key, (String) value);
        }
        editor.commit();
    }

    /**
     * Returns -1 when neither file has the key.
     */
    public static int getInt2(String key) {
        SharedPreferences pf = prefs.contains(key) ? prefs : defaultPrefs;
        return pf.getInt(key, -1);
    }

    public static boolean getBoolean2(String key) {
        SharedPreferences pf = prefs.contains(key) ? prefs : defaultPrefs;
        return pf.getBoolean(key, false);
    }

    public static String getString2(String key) {
        SharedPreferences pf = prefs.contains(key) ? prefs : defaultPrefs;
        return pf.getString(key, "");
    }

    /**
     * Removes from both files so the fallback read cannot bring back an old value.
     */
    public static void remove2(String key) {
        defaultPrefs.edit().remove(key).commit();
        prefs.edit().remove(key).commit();
    }
}
