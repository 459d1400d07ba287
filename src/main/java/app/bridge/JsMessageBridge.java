/*
 * Exposes postMessage to page JavaScript under the given channel name. WebView calls
 * JavascriptInterface methods on a background thread, so each message is handed to a BridgeTask
 * posted to the UI thread.
 */
package app.bridge;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.smartcamping.campingtalk_app.MainActivity;

import kotlin.jvm.internal.Intrinsics;
import app.emoji.BridgeTask;

public final class JsMessageBridge {
    public final MainActivity activity;
    public final String channelName;
    public final WebView webView;

    public JsMessageBridge(MainActivity mainActivity, WebView webView, String channelName) {
        Intrinsics.checkNotNullParameter(channelName, "channelName");
        this.activity = mainActivity;
        this.webView = webView;
        this.channelName = channelName;
    }

    @JavascriptInterface
    public final void postMessage(String message) {
        // A null message from JavaScript throws here, and nothing is posted to the UI thread.
        Intrinsics.checkNotNullParameter(message, "message");
        MainActivity mainActivity = this.activity;
        mainActivity.runOnUiThread(new BridgeTask(this, mainActivity, message, 1));
    }
}
