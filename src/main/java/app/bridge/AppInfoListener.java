/*
 * Handles the reply to the app-report request made when a page starts loading, and in both
 * outcomes then asks for device info through a DeviceInfoListener. On success it logs the reply
 * with ResultLogTask kind 2 and writes the reply data as a string into the page's local storage
 * under "appInfo". On error it logs with BridgeResultMessageProvider kind 10 and writes an empty
 * string there instead. The activity's binding must already be set, or either callback throws
 * before any storage write or device-info request.
 */
package app.bridge;

import com.belnovex.android.BelnoVexManager;
import com.belnovex.android.NetworkUtility;
import com.smartcamping.campingtalk_app.MainActivity;

import kotlin.jvm.internal.Intrinsics;
import databinding.ActivityBinding;
import events.ActivityEvents;

import org.json.JSONObject;

public final class AppInfoListener implements NetworkUtility.ObjectListener {
    public final MainActivity activity;

    public AppInfoListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // com.belnovex.android.NetworkUtility.ObjectListener
    public final void onComplete(String code, String message, JSONObject data) {
        ResultLogTask resultLogTask = new ResultLogTask(code, message, data, 2);
        MainActivity mainActivity = this.activity;
        ActivityEvents.log(mainActivity, resultLogTask);
        ActivityBinding activityBinding = mainActivity.binding;
        if (activityBinding != null) {
            // String.valueOf turns a null reply into the text "null", so the stored value is never
            // a real null.
            mainActivity.setLocalStorageItem(activityBinding.webView, "appInfo", String.valueOf(data));
            BelnoVexManager.getInstance(mainActivity).getDeviceInfo(new DeviceInfoListener(mainActivity));
            return;
        }
        // Reached only when the binding was never assigned; the helper throws, so the following
        // "throw null" never runs.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override // com.belnovex.android.NetworkUtility.ObjectListener
    public final void onError(String code, String message) {
        BridgeResultMessageProvider errorLogMessage = new BridgeResultMessageProvider(10, code, message);
        MainActivity mainActivity = this.activity;
        ActivityEvents.log(mainActivity, errorLogMessage);
        ActivityBinding activityBinding = mainActivity.binding;
        if (activityBinding != null) {
            // An empty string replaces the key's content on failure, so the page gets "" rather
            // than whatever reply text was stored before.
            mainActivity.setLocalStorageItem(activityBinding.webView, "appInfo", "");
            BelnoVexManager.getInstance(mainActivity).getDeviceInfo(new DeviceInfoListener(mainActivity));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
