/*
 * Receives the value of a finished evaluateJavascript call and logs it through ActivityEvents
 * against the WebView and the activity, wrapped in a BridgeResultMessageProvider. The kind maps to
 * a message layout: 0 to 3, 1 to 2, 2 to 4, and any other value to 0. Layouts 0, 2 and 3 produce
 * the same script-and-result line, so only kind 2 logs differently.
 */
package app.bridge;

public final class JsResultCallback implements android.webkit.ValueCallback {
    public final int kind;
    public final android.webkit.WebView webView;
    public final com.smartcamping.campingtalk_app.MainActivity activity;
    public final java.lang.String script;

    public JsResultCallback(int kind, android.webkit.WebView webView, com.smartcamping.campingtalk_app.MainActivity mainActivity, java.lang.String script) {
        this.kind = kind;
        this.webView = webView;
        this.activity = mainActivity;
        this.script = script;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        com.smartcamping.campingtalk_app.MainActivity mainActivity = this.activity;
        // WebView reports the result as a JSON value, so a string result arrives still wrapped in
        // double quotes.
        java.lang.String result = (java.lang.String) obj;
        switch (this.kind) {
            case 0:
                events.ActivityEvents.logFor(webView, mainActivity, null, new app.bridge.BridgeResultMessageProvider(3, script, result), 6);
                return;
            case 1:
                events.ActivityEvents.logFor(webView, mainActivity, null, new app.bridge.BridgeResultMessageProvider(2, script, result), 6);
                return;
            case 2:
                // Kind 2 uses format 4, which fails on a null result and removes its quotes before
                // logging.
                events.ActivityEvents.logFor(webView, mainActivity, null, new app.bridge.BridgeResultMessageProvider(4, script, result), 6);
                return;
            default:
                events.ActivityEvents.logFor(webView, mainActivity, null, new app.bridge.BridgeResultMessageProvider(0, script, result), 6);
                return;
        }
    }
}
