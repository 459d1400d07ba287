package storage;

import android.content.SharedPreferences;

/**
 * The app's preferences, set up by MainActivity; "showTermPopup" is stored once the terms are
 * accepted.
 */
public final class AppPrefs {
    public static SharedPreferences prefs;

    public static void onTermsAccepted() {
        prefs.edit().putBoolean("showTermPopup", false).apply();
    }
}
