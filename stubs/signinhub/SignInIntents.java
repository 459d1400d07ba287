// Stand-in for Play services' internal sign-in intent factory under an invented name (no artifact
// has it). create gives the plain sign-in intent for this app; Play services, which would answer
// it, is absent here.
package signinhub;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInIntents {
    public static final Logger logger = new Logger("SignInIntents");

    private SignInIntents() {
    }

    public static Intent create(Context context, GoogleSignInOptions options) {
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.setPackage(context.getPackageName());
        return intent;
    }

    public static final class Logger {
        private final String tag;

        Logger(String tag) {
            this.tag = tag;
        }

        public void debug(String message, Object... args) {
            Log.d(tag, message);
        }
    }
}
