/*
 * Logs the outcome of an identity-removal request and takes no further action. A successful reply
 * is recorded with its code, message and data, and an error is recorded with its code and message.
 */
package app.bridge;

import com.belnovex.android.NetworkUtility;
import com.smartcamping.campingtalk_app.MainActivity;

import events.ActivityEvents;

import org.json.JSONObject;

public final class RemoveIdentityListener implements NetworkUtility.ObjectListener {
    public final MainActivity activity;

    public RemoveIdentityListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // com.belnovex.android.NetworkUtility.ObjectListener
    public final void onComplete(String code, String message, JSONObject data) {
        // Kind 0 makes ResultLogTask label the entry "removeIdentity onComplete" and follow it
        // with the code, message and data lines.
        ResultLogTask resultLogTask = new ResultLogTask(code, message, data, 0);
        ActivityEvents.log(this.activity, resultLogTask);
    }

    @Override // com.belnovex.android.NetworkUtility.ObjectListener
    public final void onError(String code, String message) {
        // Error kind 6 is the removal failure entry; the number must match the message table in
        // BridgeResultMessageProvider.
        ActivityEvents.log(this.activity, new BridgeResultMessageProvider(6, code, message));
    }
}
