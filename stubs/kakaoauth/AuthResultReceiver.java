// Stand-in for the Kakao SDK's talk-login ResultReceiver under an invented name (the Kakao SDK is
// not served here); it only carries the callback.
package kakaoauth;

import android.os.ResultReceiver;

import kakao.TokenCallback;

public final class AuthResultReceiver extends ResultReceiver {
    public final ResultParser parser;
    public TokenCallback callback;

    public AuthResultReceiver(ResultParser parser) {
        super(null);
        this.parser = parser;
    }
}
