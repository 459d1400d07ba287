/*
 * Builds, when invoked, a string array for the log. The first element is a header picked by kind,
 * followed by the reply's code, message and data.
 */
package app.bridge;

import org.json.JSONObject;

import kotlin.jvm.functions.Function0;


public final class ResultLogTask implements Function0<Object> {
    public final int kind;
    public final String code;
    public final String message;
    public final JSONObject data;

    public ResultLogTask(String code, String message, JSONObject data, int kind) {
        this.kind = kind;
        this.code = code;
        this.message = message;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        // Kinds 1 and 2 share the same header. Kind 6 and every unlisted kind give the same
        // five-element array with "isReceived : true". For example, kind 3 with code "200" yields
        // ["getDeviceInfo onComplete", "code : 200", "message: …", "data : …"]. A null data prints
        // as "data : null".
        switch (this.kind) {
            case 0:
                return new String[]{"removeIdentity onComplete", "code : " + code, "message: " + message, "data : " + data};
            case 1:
                return new String[]{"getAppReport onComplete", "code : " + code, "message: " + message, "data : " + data};
            case 2:
                return new String[]{"getAppReport onComplete", "code : " + code, "message: " + message, "data : " + data};
            case 3:
                return new String[]{"getDeviceInfo onComplete", "code : " + code, "message: " + message, "data : " + data};
            case 4:
                return new String[]{"setDevice onComplete", "code : " + code, "message: " + message, "data : " + data};
            case 5:
                return new String[]{"setIdentity onComplete", "code : " + code, "message: " + message, "data : " + data};
            case 6:
                return new String[]{"setPushEnable onComplete", "isReceived : true", "code : " + code, "message: " + message, "data : " + data};
            default:
                return new String[]{"setPushEnable onComplete", "isReceived : true", "code : " + code, "message: " + message, "data : " + data};
        }
    }
}
