/*
 * Lets a script's string result feed any one-argument callback, with the callback always running
 * before the result is logged as BridgeResultMessageProvider kind 5.
 */
package app.bridge;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Passes a script's result, its quotes removed, to the given callback, then logs the raw result.
 */
public final class TokenCallback implements android.webkit.ValueCallback {
    public final Function1<Object, Object> callback;
    public final android.webkit.WebView webView;
    public final com.smartcamping.campingtalk_app.MainActivity activity;
    public final String script;

    public TokenCallback(Function1<Object, Object> callback, android.webkit.WebView webView, com.smartcamping.campingtalk_app.MainActivity activity, String script) {
        this.callback = callback;
        this.webView = webView;
        this.activity = activity;
        this.script = script;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        java.lang.String result = (java.lang.String) obj;
        // A null result throws NullPointerException here, before either the callback or the log
        // runs.
        java.util.Objects.requireNonNull(result);
        // A result of "abc" reaches the callback as abc, while the log line below shows it with
        // its quotes.
        this.callback.invoke(StringsKt.removeSurrounding(result, "\""));
        events.ActivityEvents.logFor(this.webView, this.activity, null, new app.bridge.BridgeResultMessageProvider(5, this.script, result), 6);
    }
}
