/*
 * Builds log text on demand from the activity's current token and device-id fields. Kinds 0 to 2
 * produce a single labelled string, and any other kind produces a four-line array. Because values
 * are read when invoke runs, the log reflects the fields at that moment, not at construction.
 */
package app.bridge;

import com.smartcamping.campingtalk_app.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class LogSupplier implements Function0<Object> {
    public final int kind;
    public final MainActivity activity;

    public LogSupplier(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        // Kind 3, which the page-start logging uses, has no case of its own and takes the default
        // four-line summary.
        switch (this.kind) {
            case 0:
                return Intrinsics.stringPlus("getLocalStorageItem Access Token : ", mask(this.activity.accessToken));
            case 1:
                return Intrinsics.stringPlus("getLocalStorageItem Refresh Token : ", mask(this.activity.refreshToken));
            case 2:
                return Intrinsics.stringPlus("getLocalStorageItem CUID : ", this.activity.deviceId);
            default:
                MainActivity mainActivity = this.activity;
                return new String[]{"onPageStarted", Intrinsics.stringPlus("accessToken : ", mask(mainActivity.accessToken)), Intrinsics.stringPlus("refreshToken : ", mask(mainActivity.refreshToken)), Intrinsics.stringPlus("cuid : ", mainActivity.deviceId)};
        }
    }

    /** Hides a token's value in log output. */
    private static String mask(String token) {
        // Null and empty values are returned unchanged, so logs still show whether a token is
        // missing. Any other value prints as "****".
        return token == null || token.isEmpty() ? token : "****";
    }
}
