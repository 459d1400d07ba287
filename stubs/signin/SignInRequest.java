// Stand-in for Play services' GoogleSignInClient (its sign-in mode, options and application
// context) under an invented name (no artifact has it). Play services is absent here, so the mode
// is 2, "no implementation".
package signin;

import android.content.Context;

import apis.ApiOptions;

public class SignInRequest {
    public final ApiOptions options;
    public final Context context;

    public SignInRequest(Context context, ApiOptions options) {
        this.context = context.getApplicationContext();
        this.options = options;
    }

    public int mode() {
        return 2;
    }
}
