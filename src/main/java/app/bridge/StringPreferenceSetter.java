package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stores a value from the page: kind 0 the device id, 1 the access token, any other kind the
 * refresh token.
 */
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
        java.lang.String str = (java.lang.String) obj;
        switch (this.kind) {
            case 0: {
                // Null becomes empty and still overwrites the field, but only a non-empty value is
                // persisted, so an empty value leaves the stored value as it was.
                if (str == null) {
                    str = "";
                }
                com.smartcamping.campingtalk_app.MainActivity mainActivity = this.activity;
                mainActivity.deviceId = str;
                if (str.length() > 0) {
                    java.lang.String value = mainActivity.deviceId;
                    G.d_2 keyBuilder = new G.d_2(mainActivity);
                    keyBuilder.k();
                    // Values go into the cpt_secure_storage preferences using the key from
                    // keyBuilder; the key builder is set up with k() before its key is read.
                    u0.a_2 editor = (u0.a_2) u0.b_2.a(mainActivity, "cpt_secure_storage", keyBuilder.b()).edit();
                    editor.putString("_cuid", value);
                    // apply writes asynchronously, so the preference may not be on disk yet when
                    // the log line is written.
                    editor.apply();
                    logging.ActivityEvents.logFor(this.bridge, mainActivity, null, new app.bridge.LogSupplier(mainActivity, 2), 6);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                if (str == null) {
                    str = "";
                }
                com.smartcamping.campingtalk_app.MainActivity mainActivity2 = this.activity;
                mainActivity2.accessToken = str;
                if (str.length() > 0) {
                    java.lang.String value2 = mainActivity2.accessToken;
                    G.d_2 keyBuilder2 = new G.d_2(mainActivity2);
                    keyBuilder2.k();
                    u0.a_2 editor2 = (u0.a_2) u0.b_2.a(mainActivity2, "cpt_secure_storage", keyBuilder2.b()).edit();
                    editor2.putString("_cpt_access_token", value2);
                    editor2.apply();
                    logging.ActivityEvents.logFor(this.bridge, mainActivity2, null, new app.bridge.LogSupplier(mainActivity2, 0), 6);
                }
                return Unit.INSTANCE;
            }
            default: {
                if (str == null) {
                    str = "";
                }
                com.smartcamping.campingtalk_app.MainActivity mainActivity3 = this.activity;
                mainActivity3.refreshToken = str;
                if (str.length() > 0) {
                    java.lang.String value3 = mainActivity3.refreshToken;
                    G.d_2 keyBuilder3 = new G.d_2(mainActivity3);
                    keyBuilder3.k();
                    u0.a_2 editor3 = (u0.a_2) u0.b_2.a(mainActivity3, "cpt_secure_storage", keyBuilder3.b()).edit();
                    editor3.putString("_cpt_refresh_token", value3);
                    editor3.apply();
                    logging.ActivityEvents.logFor(this.bridge, mainActivity3, null, new app.bridge.LogSupplier(mainActivity3, 1), 6);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
