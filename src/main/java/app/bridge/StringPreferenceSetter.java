/*
 * Stores a string received as a callback argument into one MainActivity field chosen by kind: 0
 * sets deviceId, 1 sets accessToken, and any other kind sets refreshToken. A null value becomes
 * the empty string. A non-empty value is also written under its own key to the cpt_secure_storage
 * preferences and then logged through a LogSupplier whose index matches that key. The three
 * branches differ only in field, key and log index.
 */
package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StringPreferenceSetter implements Function1<Object, Object> {
    public final int kind;
    public final com.smartcamping.campingtalk_app.MainActivity activity;
    public final app.bridge.JsMessageBridge bridge;

    public StringPreferenceSetter(com.smartcamping.campingtalk_app.MainActivity mainActivity, app.bridge.JsMessageBridge jsMessageBridge, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
        this.bridge = jsMessageBridge;
    }

    @Override
    public final Object invoke(Object obj) {
        java.lang.String value = (java.lang.String) obj;
        switch (this.kind) {
            case 0: {
                if (value == null) {
                    value = "";
                }
                com.smartcamping.campingtalk_app.MainActivity mainActivity = this.activity;
                // The field is always assigned, so an empty value clears it in memory and leaves
                // any stored copy unchanged.
                mainActivity.deviceId = value;
                if (value.length() > 0) {
                    G.d_2 keyBuilder = new G.d_2(mainActivity);
                    // A new G.d_2 is built and k() is called on it for every write, before b()
                    // supplies the value used to open the preferences.
                    keyBuilder.k();
                    u0.a_2 editor = (u0.a_2) u0.b_2.a(mainActivity, "cpt_secure_storage", keyBuilder.b()).edit();
                    editor.putString("_cuid", value);
                    editor.apply();
                    // LogSupplier index 2 goes with the _cuid write, while 0 and 1 go with the
                    // access and refresh token writes below.
                    events.ActivityEvents.logFor(this.bridge, mainActivity, null, new app.bridge.LogSupplier(mainActivity, 2), 6);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                if (value == null) {
                    value = "";
                }
                com.smartcamping.campingtalk_app.MainActivity mainActivity = this.activity;
                mainActivity.accessToken = value;
                if (value.length() > 0) {
                    G.d_2 keyBuilder = new G.d_2(mainActivity);
                    keyBuilder.k();
                    u0.a_2 editor = (u0.a_2) u0.b_2.a(mainActivity, "cpt_secure_storage", keyBuilder.b()).edit();
                    editor.putString("_cpt_access_token", value);
                    editor.apply();
                    events.ActivityEvents.logFor(this.bridge, mainActivity, null, new app.bridge.LogSupplier(mainActivity, 0), 6);
                }
                return Unit.INSTANCE;
            }
            default: {
                if (value == null) {
                    value = "";
                }
                com.smartcamping.campingtalk_app.MainActivity mainActivity = this.activity;
                mainActivity.refreshToken = value;
                if (value.length() > 0) {
                    G.d_2 keyBuilder = new G.d_2(mainActivity);
                    keyBuilder.k();
                    u0.a_2 editor = (u0.a_2) u0.b_2.a(mainActivity, "cpt_secure_storage", keyBuilder.b()).edit();
                    editor.putString("_cpt_refresh_token", value);
                    editor.apply();
                    events.ActivityEvents.logFor(this.bridge, mainActivity, null, new app.bridge.LogSupplier(mainActivity, 1), 6);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
