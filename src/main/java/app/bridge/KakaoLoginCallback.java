/*
 * Handles the token-or-error pair passed to a Kakao SDK login callback, with kind 0 serving one
 * login path and any other kind a second. On either path a failure is logged with its throwable. A
 * success is logged through LoginSuccessMessageProvider, and the token's b() value is then passed
 * to MainActivity.fetchAccessToken. Only kind 0 follows a failure with another call, which hands
 * O3.f_2.a the activity and its kakaoLoginCallback.
 */
package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KakaoLoginCallback implements Function2<Object, Object, Object> {
    public final int kind;
    public final com.smartcamping.campingtalk_app.MainActivity activity;

    public KakaoLoginCallback(com.smartcamping.campingtalk_app.MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        com.smartcamping.campingtalk_app.MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                com.kakao.sdk.auth.model.OAuthToken oAuthToken = (com.kakao.sdk.auth.model.OAuthToken) obj;
                java.lang.Throwable th = (java.lang.Throwable) obj2;
                // The error takes priority: if both arguments are set, only the error is handled,
                // and if both are null, nothing happens.
                if (th != null) {
                    events.ActivityEvents.logFor(mainActivity, mainActivity, th, new app.bridge.LoginMessageProvider(4), 2);
                    // Fall back to the account login unless the user cancelled.
                    if (!(th instanceof com.kakao.sdk.common.model.ClientError) || ((com.kakao.sdk.common.model.ClientError) th).a() != com.kakao.sdk.common.model.ClientErrorCause.Cancelled) {
                        O3.f_2.a(R2.u0_2.j(), mainActivity, mainActivity.kakaoLoginCallback);
                    }
                } else if (oAuthToken != null) {
                    // Index 1 picks the shorter of the two success prefixes; the other path uses
                    // index 0.
                    events.ActivityEvents.logFor(mainActivity, mainActivity, null, new app.bridge.LoginSuccessMessageProvider(oAuthToken, 1), 6);
                    mainActivity.fetchAccessToken(oAuthToken.b());
                }
                return Unit.INSTANCE;
            default:
                com.kakao.sdk.auth.model.OAuthToken oAuthToken2 = (com.kakao.sdk.auth.model.OAuthToken) obj;
                java.lang.Throwable th2 = (java.lang.Throwable) obj2;
                if (th2 != null) {
                    // On this path a failure is only logged, with no second login attempt.
                    events.ActivityEvents.logFor(mainActivity, mainActivity, th2, new app.bridge.LoginMessageProvider(2), 2);
                } else if (oAuthToken2 != null) {
                    events.ActivityEvents.logFor(mainActivity, mainActivity, null, new app.bridge.LoginSuccessMessageProvider(oAuthToken2, 0), 6);
                    mainActivity.fetchAccessToken(oAuthToken2.b());
                }
                return Unit.INSTANCE;
        }
    }
}
