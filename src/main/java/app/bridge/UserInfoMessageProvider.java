/*
 * Builds a user-info log entry on demand, chosen by kind. Kind 0 reads a Kakao User from info and
 * returns a five-entry array: a fixed header, then lines built from the profile's a(), the
 * account's a(), the user's a() and the masked accessToken. Any other kind reads a JsMessageBridge
 * from info and returns one line joining its channelName with accessToken as the received value.
 */
package app.bridge;

import com.kakao.sdk.user.model.Account;
import com.kakao.sdk.user.model.Profile;
import com.kakao.sdk.user.model.User;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class UserInfoMessageProvider implements Function0<Object> {
    public final int kind;
    /**
     * The type of info depends on kind: a User for kind 0 and a JsMessageBridge otherwise. A
     * mismatch throws ClassCastException when invoke runs.
     */
    public final Object info;
    public final String accessToken;

    public UserInfoMessageProvider(int kind, Object info, String accessToken) {
        this.kind = kind;
        this.info = info;
        this.accessToken = accessToken;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                User user = (User) info;
                Account account = user.b();
                Profile profile;
                java.lang.String nickname;
                // A missing account or profile leaves nickname null, which stringPlus prints as
                // null instead of throwing.
                if (account != null && (profile = account.b()) != null) {
                    nickname = profile.a();
                } else {
                    nickname = null;
                }
                java.lang.String nicknameLine = Intrinsics.stringPlus("닉네임 : ", nickname);
                Account account2 = user.b();
                // The token line shows only **** when a token is present, and null when it is not.
                return new java.lang.String[]{"사용자 정보 요청 성공", nicknameLine,
                        Intrinsics.stringPlus("이메일 : ", account2 != null ? account2.a() : null),
                        "아이디 : " + user.a(), "엑세스토큰 : " + (accessToken != null ? "****" : null)};
            default:
                return "JavaScriptBridge : [" + ((app.bridge.JsMessageBridge) info).channelName + "] Received: " + accessToken;
        }
    }
}
