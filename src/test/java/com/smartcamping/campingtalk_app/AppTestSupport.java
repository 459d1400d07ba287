package com.smartcamping.campingtalk_app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import com.belnovex.android.SdkTestSupport;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import app.bridge.JsMessageBridge;

/**
 * Starts MainActivity against the push-server stand-in and plays the page's part.
 */
public abstract class AppTestSupport extends SdkTestSupport {
    public MainActivity activity;
    public WebView webView;

    /** Starts the app with an app report of its own version, so no update dialog shows. */
    @Before
    public void startApp() throws Exception {
        // The report is stored under the same app key the activity registers with. Version "1.0"
        // matches the app, so no update is offered.
        server.putAppReport(RuntimeEnvironment.getApplication().getString(R.string.belnovex_app_key), new JSONObject().put("android_version", "1.0"));
        activity = start();
        webView = activity.binding.webView;
    }

    /** Starts MainActivity; the notification-permission request it starts with is set aside. */
    public MainActivity start() {
        MainActivity started = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // After clearing, getNextStartedActivity in a test returns only what that test started.
        shadowOf(started).clearNextStartedActivities();
        return started;
    }

    /** The page posts a message on one of the app's channels. */
    public void post(String channel, String message) {
        ((JsMessageBridge) shadowOf(webView).getJavascriptInterface(channel)).postMessage(message);
        // Bridge work is posted, so settling here lets callers assert on its results right away.
        settle();
    }

    public String lastScript() {
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    /**
     * Any earlier matching log counts. Callers that need a fresh match clear ShadowLog first, as
     * startWithReport does.
     */
    public static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (String.valueOf(item.msg).contains(text)) return true;
        }
        return false;
    }

    public String secure(String key) {
        // This is the preferences file that holds the app's tokens. A missing key gives null.
        return activity.getSharedPreferences("cpt_secure_storage", Context.MODE_PRIVATE).getString(key, null);
    }

    /** The text views of a view tree that show the text. */
    public static boolean shows(View view, String text) {
        // This matches only the whole text exactly, searching children depth-first.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** A WebView that keeps every script and callback, where the shadow keeps only the last. */
    public static class RecordingWebView extends WebView {
        public final List<String> scripts = new ArrayList<>();
        public final List<ValueCallback<String>> callbacks = new ArrayList<>();

        public RecordingWebView(Context context) {
            super(context);
        }

        @Override
        public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
            // Callbacks are never invoked here. A test answers them itself, by index, in the order
            // the scripts arrived.
            scripts.add(script);
            callbacks.add(resultCallback);
        }
    }
}
