// Stand-in for Play services' GoogleSignInResult under its obfuscated name; no artifact has this
// name. r is the status, s the account.
package g1;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public final class c_2 {
    public final GoogleSignInAccount s;
    public final Status r;

    public c_2(GoogleSignInAccount account, Status status) {
        this.s = account;
        this.r = status;
    }
}
