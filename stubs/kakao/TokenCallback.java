// Stand-in for the Kakao SDK's talk-login result handler under an invented name (the Kakao SDK is
// not served here). There is no auth code to exchange here, so it hands the outcome on as it is.
package kakao;

import com.kakao.sdk.auth.model.OAuthToken;

import kotlin.jvm.functions.Function2;

public final class TokenCallback {
    private final Function2<Object, Object, Object> callback;
    public final String codeVerifier;

    public TokenCallback(Function2<Object, Object, Object> callback, int kind, String codeVerifier) {
        this.callback = callback;
        this.codeVerifier = codeVerifier;
    }

    public void deliver(OAuthToken token, Throwable error) {
        callback.invoke(token, error);
    }
}
