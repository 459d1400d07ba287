// Stand-in for the Naver login SDK's encrypted preferences under an obfuscated name; no artifact
// has this name. The Android keystore is absent here, so it reads a plain SharedPreferences file
// of the context the SDK was given (loader.InitCallback.applicationContext); with none, there is
// nothing stored.
package X3;

import android.content.Context;
import android.content.SharedPreferences;

import loader.InitCallback;

public final class c_2 {
    public static final c_2 a = new c_2();

    private c_2() {
    }

    public static SharedPreferences c() {
        Context context = InitCallback.applicationContext;
        if (context == null) {
            throw new IllegalStateException("The Naver login SDK has no context");
        }
        return context.getSharedPreferences("naver_login_stand_in", Context.MODE_PRIVATE);
    }

    public String a(String key) {
        return InitCallback.applicationContext == null ? null : c().getString(key, null);
    }
}
