// Stand-in for Play services' ApiException under its obfuscated name; no artifact has this name.
// It is unchecked here, so the Task stand-in's getResult (K1.o_2.i) needs no throws clause.
package k1;

import com.google.android.gms.common.api.Status;

public class c_2 extends RuntimeException {
    public final Status status;

    public c_2(Status status) {
        super(status.r + ": ");
        this.status = status;
    }
}
