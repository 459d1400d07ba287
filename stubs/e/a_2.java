// Stand-in for androidx.activity.result.ActivityResult under its obfuscated name; no artifact has
// this name (the served class is final). r is the result code, s the data.
package e;

import android.content.Intent;

public final class a_2 {
    public final int r;
    public final Intent s;

    public a_2(int resultCode, Intent data) {
        this.r = resultCode;
        this.s = data;
    }
}
