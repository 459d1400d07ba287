/*
 * Logs the outcome of a push-related request and does nothing else. Success is logged with kind 9
 * and failure with kind 8 of BridgeResultMessageProvider, each carrying the returned code and
 * message.
 */
package app.bridge;

import com.belnovex.android.NetworkUtility;
import com.smartcamping.campingtalk_app.MainActivity;

import events.ActivityEvents;

import org.json.JSONObject;

public final class PushStatusListener implements NetworkUtility.ObjectListener {
    public final MainActivity activity;

    public PushStatusListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // com.belnovex.android.NetworkUtility.ObjectListener
    public final void onComplete(String code, String message, JSONObject data) {
        // Success is logged through BridgeResultMessageProvider with kind 9, which selects the success text in
        // that table.
        ActivityEvents.log(this.activity, new BridgeResultMessageProvider(9, code, message));
    }

    @Override // com.belnovex.android.NetworkUtility.ObjectListener
    public final void onError(String code, String message) {
        // Kind 8 selects the failure text for this request; the reply's code and message are
        // passed through as received.
        ActivityEvents.log(this.activity, new BridgeResultMessageProvider(8, code, message));
    }
}
