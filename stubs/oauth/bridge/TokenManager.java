// Stand-in for the Naver login SDK's NidOAuthPreferencesManager under an invented name (the Naver
// SDK is not served here). Nothing initialises the Naver SDK here, so nothing is stored.
package oauth.bridge;

public final class TokenManager {
    private TokenManager() {
    }

    public static String getClientId() {
        return null;
    }

    public static String getClientSecret() {
        return null;
    }

    public static String getClientName() {
        return null;
    }

    public static String getCallbackUrl() {
        return null;
    }
}
