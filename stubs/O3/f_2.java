// Stand-in for the Kakao SDK's UserApiClient statics under an obfuscated name; no artifact has
// this name. c is the instance holder and a the account login, both handed on to kakao.UserClient.
package O3;

import android.content.Context;

import kakao.UserClient;

import kotlin.jvm.functions.Function2;

public final class f_2 {
    public static final h4.l_2 c = UserClient.instance;

    private f_2() {
    }

    public static void a(UserClient client, Context context, Function2<Object, Object, Object> callback) {
        UserClient.loginWithAccount(client, context, callback);
    }
}
