package androidx.datastore.preferences.protobuf;

import android.content.Context;

import com.belnovex.android.NetworkUtility;

/**
 * Stand-in for the name FPDeviceRegistration calls for its network check; no artifact has this
 * class. It hands on to the SDK's own check.
 */
public class NetworkHelper {
    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtility.isNetworkAvailable(context);
    }
}
