package app.bridge;

import com.belnovex.android.BelnoVexManager;
import com.belnovex.android.NetworkUtility;
import com.smartcamping.campingtalk_app.MainActivity;

import org.json.JSONObject;

import events.ActivityEvents;

/**
 * Reply to turning push on after the terms are accepted: logged, then the app report is fetched
 * again, as the advertising channels do.
 */
public final class ReportListener implements NetworkUtility.ObjectListener {
    public final MainActivity activity;

    public ReportListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onComplete(String code, String message, JSONObject data) {
        ActivityEvents.log(this.activity, new ResultLogTask(code, message, data, 6));
        // The app report is fetched only on success. AppInfoListener then stores it and goes on to
        // request device info.
        BelnoVexManager.getInstance(this.activity).getAppReport(new AppInfoListener(this.activity));
    }

    @Override
    public final void onError(String code, String message) {
        // A failure ends the chain here, and no app report is requested.
        ActivityEvents.log(this.activity, new BridgeResultMessageProvider(14, code, message));
    }
}
