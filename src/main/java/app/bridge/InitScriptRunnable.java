/*
 * Runs one of two fixed start-up scripts in the main activity's WebView. Kind 0 runs
 * initAppInfo(), and any other kind runs storeTokenToApp(). Both attach a kind-3 JsResultCallback,
 * so each result is logged as a plain script-and-result line. The WebView is read from the
 * activity's binding only when run is called, so the binding must be set by then.
 */
package app.bridge;

public final class InitScriptRunnable implements java.lang.Runnable {
    public final int kind;
    public final com.smartcamping.campingtalk_app.MainActivity activity;

    public InitScriptRunnable(com.smartcamping.campingtalk_app.MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        com.smartcamping.campingtalk_app.MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                databinding.ActivityBinding activityBinding = mainActivity.binding;
                android.webkit.WebView webView = activityBinding.webView;
                java.lang.String str2 = "initAppInfo();";
                // The script text also serves as the callback's label, so the log line names the
                // function whose result it shows.
                webView.evaluateJavascript(str2, new app.bridge.JsResultCallback(3, webView, mainActivity, str2));
                return;
            default:
                databinding.ActivityBinding activityBinding2 = mainActivity.binding;
                android.webkit.WebView webView2 = activityBinding2.webView;
                java.lang.String str4 = "storeTokenToApp();";
                webView2.evaluateJavascript(str4, new app.bridge.JsResultCallback(3, webView2, mainActivity, str4));
                return;
        }
    }
}
