// Stand-in for the Kakao SDK's UserApiClient under an invented name (the Kakao SDK is not served
// here). Kakao login is not available here: the account login hands its callback a ClientError and
// no token.
package kakao;

import android.content.Context;

import com.kakao.sdk.common.model.ClientError;
import com.kakao.sdk.common.model.ClientErrorCause;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function2;

public final class UserClient {
    public static final Lazy<UserClient> instance = LazyKt.lazy(() -> new UserClient());

    private UserClient() {
    }

    public static void loginWithAccount(UserClient client, Context context, Function2<Object, Object, Object> callback) {
        callback.invoke(null, new ClientError(ClientErrorCause.NotSupported, "Kakao account login is not available here"));
    }

    /**
     * The user lookup after a login; no login happens here, so it answers with the same error.
     */
    public void me(Function2<Object, Object, Object> callback) {
        callback.invoke(null, new ClientError(ClientErrorCause.NotSupported, "Kakao user lookup is not available here"));
    }
}
