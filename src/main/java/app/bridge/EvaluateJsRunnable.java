/*
 * Runs a stored script in a WebView when run is called, and attaches a JsResultCallback that logs
 * the script's result under the same script text. The kind only sets the callback's kind: 0 and 1
 * pass through, and any other value becomes 2, whose log line strips quotes from the result.
 */
package app.bridge;

public final class EvaluateJsRunnable implements java.lang.Runnable {
    public final int kind;
    public final android.webkit.WebView webView;
    public final String script;
    public final com.smartcamping.campingtalk_app.MainActivity activity;

    public EvaluateJsRunnable(int kind, android.webkit.WebView webView, com.smartcamping.campingtalk_app.MainActivity mainActivity, String script) {
        this.kind = kind;
        this.webView = webView;
        this.script = script;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        com.smartcamping.campingtalk_app.MainActivity mainActivity = this.activity;
        // evaluateJavascript has to be called on the WebView's UI thread, so run must execute
        // there.
        switch (this.kind) {
            case 0:
                webView.evaluateJavascript(script, new app.bridge.JsResultCallback(0, webView, mainActivity, script));
                return;
            case 1:
                webView.evaluateJavascript(script, new app.bridge.JsResultCallback(1, webView, mainActivity, script));
                return;
            default:
                webView.evaluateJavascript(script, new app.bridge.JsResultCallback(2, webView, mainActivity, script));
                return;
        }
    }
}
