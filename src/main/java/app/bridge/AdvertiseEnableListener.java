package app.bridge;

import com.belnovex.android.NetworkUtility;
import com.smartcamping.campingtalk_app.MainActivity;

import org.json.JSONObject;

import events.ActivityEvents;

/**
 * Logs the reply to an advertising-push switch; kind 6 of the tables is the "on" entry, 7 (and 15)
 * the "off" one.
 */
public final class AdvertiseEnableListener implements NetworkUtility.ObjectListener {
    public final MainActivity activity;
    public final boolean enabled;

    public AdvertiseEnableListener(MainActivity mainActivity, boolean enabled) {
        this.activity = mainActivity;
        this.enabled = enabled;
    }

    @Override
    public final void onComplete(String code, String message, JSONObject data) {
        // enabled is fixed when the listener is built, so each instance logs the result of one
        // switch request only.
        ActivityEvents.log(this.activity, new ResultLogTask(code, message, data, enabled ? 6 : 7));
    }

    @Override
    public final void onError(String code, String message) {
        // Failures use their own kinds: 14 when switching on and 15 when switching off, never the
        // success kinds 6 and 7.
        ActivityEvents.log(this.activity, new BridgeResultMessageProvider(enabled ? 14 : 15, code, message));
    }
}
