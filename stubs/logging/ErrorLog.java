// Stand-in for the Kakao SDK's SdkLog.e under an invented name (the Kakao SDK is not served here);
// it hands on to android.util.Log.
package logging;

import android.util.Log;

public final class ErrorLog {
    private ErrorLog() {
    }

    public static void log(Throwable error) {
        Log.e("SdkLog", String.valueOf(error), error);
    }
}
