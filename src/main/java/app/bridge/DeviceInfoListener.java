/*
 * Receives the outcome of a device-info request made for MainActivity and turns it into a log task
 * for ActivityEvents.log: a reply with its data becomes ResultLogTask kind 3, and a failure
 * becomes BridgeResultMessageProvider kind 11.
 */
package app.bridge;

import com.belnovex.android.NetworkUtility;
import com.smartcamping.campingtalk_app.MainActivity;

import org.json.JSONObject;

import events.ActivityEvents;

/**
 * Logs the device-info reply.
 */
public final class DeviceInfoListener implements NetworkUtility.ObjectListener {
    public final MainActivity activity;

    public DeviceInfoListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onComplete(String code, String message, JSONObject data) {
        ActivityEvents.log(this.activity, new ResultLogTask(code, message, data, 3));
    }

    @Override
    public final void onError(String code, String message) {
        ActivityEvents.log(this.activity, new BridgeResultMessageProvider(11, code, message));
    }
}
