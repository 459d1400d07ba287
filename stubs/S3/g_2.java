// Stand-in for the coroutine body of the Naver login SDK's NidOAuthLogin.callProfileApi under an
// obfuscated name; no artifact has this name. No Naver login happens here, so there is no profile
// to ask for and it does nothing.
package S3;

import app.bridge.NaverProfileCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class g_2 implements Function2<Object, Object, Object> {
    public g_2(G1.D_2 login, NaverProfileCallback callback, Continuation<?> continuation) {
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Never calls back, unlike the Naver SDK.
        return Unit.INSTANCE;
    }
}
