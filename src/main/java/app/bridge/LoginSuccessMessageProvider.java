/*
 * Builds a login-success log line from an OAuthToken. Index 0 picks one prefix and any other index
 * picks a shorter one, each followed by the token's b() value. stringPlus prints a null b() as
 * null, but the token itself must be non-null or invoke throws.
 */
package app.bridge;

import com.kakao.sdk.auth.model.OAuthToken;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LoginSuccessMessageProvider implements Function0<Object> {
    public final int index;
    public final OAuthToken token;

    public LoginSuccessMessageProvider(OAuthToken oAuthToken, int index) {
        this.index = index;
        this.token = oAuthToken;
    }

    @Override
    public final Object invoke() {
        OAuthToken oAuthToken = this.token;
        switch (this.index) {
            case 0:
                return Intrinsics.stringPlus("카카오계정으로 로그인 성공 ", oAuthToken.b());
            default:
                return Intrinsics.stringPlus("로그인 성공 ", oAuthToken.b());
        }
    }
}
