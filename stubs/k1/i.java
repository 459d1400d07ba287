// Stand-in for Play services' ResolvableApiException under its obfuscated name; no artifact has
// this name.
package k1;

import com.google.android.gms.common.api.Status;

public class i extends c_2 {
    public i(Status status) {
        super(status);
    }
}
