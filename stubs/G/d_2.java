// Stand-in for androidx.security.crypto.MasterKey.Builder under its obfuscated name; no artifact
// has this name. The Android keystore is absent here, so the key is only its alias: k() is
// setKeyScheme(AES256_GCM) and b() is build().
package G;

import android.content.Context;

public final class d_2 {
    public d_2(Context context) {
    }

    public d_2 k() {
        return this;
    }

    /**
     * Returns only the alias, unlike build(), which creates a keystore-backed MasterKey.
     */
    public String b() {
        return "_androidx_security_master_key_";
    }
}
