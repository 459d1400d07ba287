package preferences;

import android.content.Context;

/**
 * Reads what StringPreferenceSetter writes to the secure storage "cpt_secure_storage".
 */
public final class PrefsUtils {

    public static String read(Context context, String key) {
        return u0.b_2.a(context, "cpt_secure_storage", new G.d_2(context).k().b()).getString(key, null);
    }
}
