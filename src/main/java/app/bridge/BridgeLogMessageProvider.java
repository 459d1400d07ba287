/*
 * Builds a log line on demand from the stored payload, with kind choosing one of eight prefixes.
 * The first constructor always sets kind 6 and does not store its bridge argument. The second
 * takes any kind, and values outside 0 to 7 fall to the last prefix.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

public final class BridgeLogMessageProvider implements Function0<Object> {
    public final int kind;
    public final java.lang.String payload;

    public BridgeLogMessageProvider(app.bridge.TermsJsBridge termsJsBridge, String payload) {
        this.kind = 6;
        this.payload = payload;
    }

    public BridgeLogMessageProvider(java.lang.String payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        java.lang.String str = this.payload;
        switch (this.kind) {
            case 0:
                return "JavaScriptBridge : [" + str + "]";
            case 1:
                return "JavaScriptBridge : [" + str + "]";
            case 2:
                return "JavaScriptBridge : [" + str + "]";
            case 3:
                // Kind 3 shows only whether a token is present: a non-null payload prints as ****
                // and a null one as the text null.
                return "로그인: accessToken: " + (str != null ? "****" : null);
            case 4:
                return "onPageFinished : " + str;
            case 5:
                return "onPageStarted : " + str;
            case 6:
                // String.concat throws NullPointerException on a null payload, while the + joins
                // in the other cases print null.
                return "JavaScriptBridge : [AcceptedTermsCompleted] Received: ".concat(str);
            case 7:
                return "sendMemberKey: " + str;
            default:
                return "setPushIdentity: " + str;
        }
    }
}
