/*
 * Builds, on demand, the log output for a script evaluation or callback result, with kind choosing
 * the layout. Kinds 0, 2, 3 and 5 give one line joining script and result, and kind 4 strips
 * surrounding quotes from the result. The other kinds return a string array: the first entry names
 * the operation and the later entries hold the code and message, or for kind 1 a member key and a
 * masked token.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class BridgeResultMessageProvider implements Function0<Object> {
    /**
     * Selects the output layout; any value above 14, and any negative one, is handled like 14.
     */
    public final int kind;
    /**
     * For the array kinds this holds an error code, or a member key for kind 1, rather than a
     * script.
     */
    public final java.lang.String script;
    public final java.lang.String result;

    public BridgeResultMessageProvider(int kind, java.lang.String script, String result) {
        this.kind = kind;
        this.script = script;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "JavaScriptBridge : [" + script + "] Received: " + result;
            case 1:
                // The token is masked: a non-null value prints as **** and a null one as null.
                return new java.lang.String[]{"setIdentity", "memberKey: " + script, "accessToken: " + (result != null ? "****" : null)};
            case 2:
                return "JavaScriptBridge : [" + script + "] Received: " + result;
            case 3:
                return "JavaScriptBridge : [" + script + "] Received: " + result;
            case 4:
                // Kind 4 fails fast on a null result before its quotes are removed.
                java.util.Objects.requireNonNull(result);
                // removeSurrounding drops a leading and a trailing quote only when both are there,
                // so "abc" logs as abc while "abc stays as it is.
                return "requestLogin : [" + script + "] Received: " + StringsKt.removeSurrounding(result, "\"");
            case 5:
                return "JavaScriptBridge : [" + script + "] Received: " + result;
            case 6:
                return new java.lang.String[]{"removeIdentity onError", "code : " + script, "message: " + result};
            case 7:
                return new java.lang.String[]{"getAppReport onError", "code : " + script, "message: " + result};
            case 8:
                return new java.lang.String[]{"[checkPush onError]", "Code: " + script, "Message: " + result};
            case 9:
                return new java.lang.String[]{"[checkPush onComplete]", "Code: " + script, "Message: " + result};
            case 10:
                return new java.lang.String[]{"getAppReport onError", "code : " + script, "message: " + result};
            case 11:
                return new java.lang.String[]{"getDeviceInfo onError", "code : " + script, "message: " + result};
            case 12:
                return new java.lang.String[]{"setDevice onError", "code : " + script, "message: " + result};
            case 13:
                return new java.lang.String[]{"setIdentity onError", "code : " + script, "message: " + result};
            case 14:
                // Kinds 14 and above share this layout, with a fixed isReceived : true entry ahead
                // of the code and message.
                return new java.lang.String[]{"setPushEnable onError", "isReceived : true", "code : " + script, "message: " + result};
            default:
                return new java.lang.String[]{"setPushEnable onError", "isReceived : true", "code : " + script, "message: " + result};
        }
    }
}
