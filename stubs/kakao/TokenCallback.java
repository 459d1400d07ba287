// Stand-in for the Kakao SDK's talk-login result handler under an invented name (the Kakao SDK is
// not served here). There is no auth code to exchange here, so it hands the outcome on as it is.
package kakao;

import com.kakao.sdk.auth.model.OAuthToken;

public final class TokenCallback {
    private final t4.c_2 callback;
    public final String codeVerifier;

    public TokenCallback(t4.c_2 callback, int kind, String codeVerifier) {
        this.callback = callback;
        this.codeVerifier = codeVerifier;
    }

    public void deliver(OAuthToken token, Throwable error) {
        callback.m(token, error);
    }
}
