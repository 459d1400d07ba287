/*
 * Handles the user-or-error pair from a Kakao user lookup. An error is logged with its throwable.
 * A user is logged through UserInfoMessageProvider, which masks the source string as a token, and
 * then MainActivity.callLoginScript runs on the activity's WebView with the provider name kakao,
 * the user's a() value as text, and source. When both arguments are null, nothing happens.
 */
package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KakaoUserCallback implements Function2<Object, Object, Object> {
    public final com.smartcamping.campingtalk_app.MainActivity activity;
    public final String source;

    public KakaoUserCallback(com.smartcamping.campingtalk_app.MainActivity mainActivity, String source) {
        this.activity = mainActivity;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        com.kakao.sdk.user.model.User user = (com.kakao.sdk.user.model.User) obj;
        java.lang.Throwable th = (java.lang.Throwable) obj2;
        com.smartcamping.campingtalk_app.MainActivity mainActivity = this.activity;
        if (th != null) {
            events.ActivityEvents.logFor(mainActivity, mainActivity, th, new app.bridge.LoginMessageProvider(3), 2);
        } else if (user != null) {
            events.ActivityEvents.log(mainActivity, new app.bridge.UserInfoMessageProvider(0, user, this.source));
            databinding.ActivityBinding activityBinding = mainActivity.binding;
            // The WebView comes from the activity's binding, so the binding must be set before
            // this callback fires.
            mainActivity.callLoginScript(activityBinding.webView, "kakao", java.lang.String.valueOf(user.a()), this.source);
        }
        return Unit.INSTANCE;
    }
}
