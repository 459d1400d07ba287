// Stand-in for the Kakao SDK's AuthCodeClient.codeVerifier() under an invented name (the Kakao SDK
// is not served here): a fresh PKCE code verifier (32 random bytes, base64url without padding).
package pkce;

import android.util.Base64;

import java.security.SecureRandom;

public final class PrefsUtils {
    private PrefsUtils() {
    }

    public static String codeVerifier() {
        byte[] bytes = new byte[32];
        new SecureRandom().nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
