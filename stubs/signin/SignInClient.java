// Stand-in for Play services' GoogleSignInClient under an invented name (no artifact has it),
// built as GoogleSignIn.getClient(activity, options) would be. startSignIn() is the sign-out done
// before the sign-in intent: nobody is signed in here, so it completes at once.
package signin;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import api.ApiSettings;
import apis.ApiDescriptor;
import tasks.PendingTask;

public final class SignInClient extends SignInRequest {
    public SignInClient(Context context, Activity activity, ApiDescriptor api, GoogleSignInOptions options,
            ApiSettings settings) {
        super(context, options);
    }

    public PendingTask startSignIn() {
        PendingTask task = new PendingTask();
        task.setResult(null);
        return task;
    }
}
