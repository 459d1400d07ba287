// Stand-in for the Kakao SDK's UserApiClient statics under an obfuscated name; no artifact has
// this name. a is the account login, handed on to kakao.UserClient.
package O3;

import android.content.Context;

import kakao.UserClient;

import kotlin.jvm.functions.Function2;

public final class f_2 {
    private f_2() {
    }

    public static void a(UserClient client, Context context, Function2<Object, Object, Object> callback) {
        UserClient.loginWithAccount(client, context, callback);
    }
}
