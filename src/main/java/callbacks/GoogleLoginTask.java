package callbacks;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.smartcamping.campingtalk_app.MainActivity;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The Google-login coroutine run after sign-in succeeds. Sign-in is not available here (the
 * Play-services stand-in never gives an account), so it only ends.
 */
public final class GoogleLoginTask implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final GoogleSignInAccount account;

    /**
     * The continuation argument is not stored. Activity and account are kept as given.
     */
    public GoogleLoginTask(MainActivity activity, GoogleSignInAccount account, Continuation<?> continuation) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Returns Unit at once without touching activity or account, so the task never suspends.
        return kotlin.Unit.INSTANCE;
    }
}
