package webbridge;

import com.belnovex.android.BelnoVexManager;
import com.belnovex.android.NetworkUtility;
import com.smartcamping.campingtalk_app.MainActivity;

import org.json.JSONObject;

import app.bridge.BridgeLogMessageProvider;
import app.bridge.BridgeResultMessageProvider;
import app.bridge.LoginMessageProvider;
import app.bridge.ResultLogTask;
import events.ActivityEvents;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The CptLogin coroutine: after the page's login, the member key (the page's CUID, stored by
 * StoreTokenToApp) becomes the push identity of this device.
 */
public final class LoginTask implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final String accessToken;

    public LoginTask(MainActivity activity, String accessToken, Continuation<?> continuation) {
        this.activity = activity;
        this.accessToken = accessToken;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        final MainActivity mainActivity = this.activity;
        String memberKey = mainActivity.deviceId;
        if (memberKey == null || memberKey.isEmpty()) {
            ActivityEvents.log(mainActivity, new LoginMessageProvider(7));
            return kotlin.Unit.INSTANCE;
        }
        ActivityEvents.log(mainActivity, new BridgeLogMessageProvider(memberKey, 7));
        ActivityEvents.log(mainActivity, new BridgeResultMessageProvider(1, memberKey, accessToken));
        BelnoVexManager.getInstance(mainActivity).setIdentity(memberKey, new NetworkUtility.ObjectListener() {
            @Override
            public void onComplete(String code, String message, JSONObject data) {
                ActivityEvents.log(mainActivity, new ResultLogTask(code, message, data, 5));
            }

            @Override
            public void onError(String code, String message) {
                ActivityEvents.log(mainActivity, new BridgeResultMessageProvider(13, code, message));
            }
        });
        return kotlin.Unit.INSTANCE;
    }
}
