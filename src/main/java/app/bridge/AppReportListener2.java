package app.bridge;

import com.belnovex.android.BelnoVexManager;
import com.belnovex.android.NetworkUtility;
import com.smartcamping.campingtalk_app.MainActivity;

import kotlin.jvm.internal.Intrinsics;
import databinding.ActivityBinding;
import events.ActivityEvents;

import org.json.JSONObject;

/**
 * Stores the app report in page local storage, then requests device info.
 */
public final class AppReportListener2 implements NetworkUtility.ObjectListener {
    public final MainActivity activity;

    public AppReportListener2(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // com.belnovex.android.NetworkUtility.ObjectListener
    public final void onComplete(String str, String str2, JSONObject jSONObject) {
        ResultLogTask resultLogTask = new ResultLogTask(str, str2, jSONObject, 2);
        MainActivity mainActivity = this.activity;
        ActivityEvents.log(mainActivity, resultLogTask);
        ActivityBinding activityBinding = mainActivity.binding;
        if (activityBinding != null) {
            // The JSON is stored as text; a null reply becomes the string "null" through
            // String.valueOf.
            mainActivity.setLocalStorageItem(activityBinding.webView, "appInfo", String.valueOf(jSONObject));
            // Device info is requested on both paths, so the chain continues after a failed
            // report.
            BelnoVexManager.getInstance(mainActivity).getDeviceInfo(new DeviceInfoListener(mainActivity));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override // com.belnovex.android.NetworkUtility.ObjectListener
    public final void onError(String str, String str2) {
        BridgeResultMessageProvider errorLogMessage = new BridgeResultMessageProvider(10, str, str2);
        MainActivity mainActivity = this.activity;
        ActivityEvents.log(mainActivity, errorLogMessage);
        ActivityBinding activityBinding = mainActivity.binding;
        if (activityBinding != null) {
            // An empty value replaces any earlier report, so the page never keeps stale app info
            // after a failure.
            mainActivity.setLocalStorageItem(activityBinding.webView, "appInfo", "");
            BelnoVexManager.getInstance(mainActivity).getDeviceInfo(new DeviceInfoListener(mainActivity));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
