// Stand-in for the Kakao SDK's AuthCodeClient under an invented name (the Kakao SDK is not served
// here). KakaoTalk is not installed here, so talk login is never available and no app is
// configured.
package kakaoauth;

import android.content.Context;

import com.kakao.sdk.common.model.ApplicationInfo;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AuthCodeClient {
    public static final Lazy<AuthCodeClient> instance = LazyKt.lazy(() -> new AuthCodeClient());

    public ApplicationInfo appInfo;
    public final ContextInfo contextInfo = new ContextInfo();
    public final Approval approval = new Approval();

    private AuthCodeClient() {
    }

    public boolean isTalkLoginAvailable(Context context) {
        return false;
    }

    // The SDK's context info (its KA header).
    public static final class ContextInfo {
        public String getKaHeader() {
            return "";
        }
    }

    // The SDK's approval type; none is set.
    public static final class Approval {
        public String getType() {
            return null;
        }
    }
}
