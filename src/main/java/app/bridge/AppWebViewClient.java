/*
 * Follows the WebView page lifecycle and decides where tapped links open. On page start it loads
 * the saved tokens and device id from preferences into the activity, logs them in masked form, and
 * requests the app report and device info. On page finish it runs the init script on the UI
 * thread. If the preferences have no "showTermPopup" entry, it also wipes both tokens from local
 * storage and from saved storage. For navigation, http, https and javascript URLs stay in the
 * WebView. Any other scheme is handed to another app, and "intent:" URIs are parsed into a
 * restricted Intent with a store-page fallback.
 */
package app.bridge;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belnovex.android.BelnoVexManager;
import com.smartcamping.campingtalk_app.MainActivity;

import kotlin.jvm.internal.Intrinsics;
import databinding.ActivityBinding;
import events.ActivityEvents;
import preferences.PrefsUtils;
import storage.AppPrefs;

import java.net.URISyntaxException;

public final class AppWebViewClient extends WebViewClient {
    public final MainActivity activity;

    public AppWebViewClient(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        BridgeLogMessageProvider pageLogMessage = new BridgeLogMessageProvider(url, 4);
        MainActivity mainActivity = this.activity;
        ActivityEvents.logFor(this, mainActivity, null, pageLogMessage, 6);
        mainActivity.runOnUiThread(new InitScriptRunnable(mainActivity, 0));
        // AppPrefs.prefs must be initialised before the first page finishes; otherwise this
        // callback throws.
        SharedPreferences sharedPreferences = AppPrefs.prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // Only the presence of the key is tested, not its value. When it is absent, both tokens
        // are removed from the page and the saved copies are cleared, so neither form of the token
        // survives this load.
        if (!sharedPreferences.contains("showTermPopup")) {
            ActivityBinding activityBinding = mainActivity.binding;
            if (activityBinding != null) {
                mainActivity.removeLocalStorageItem(activityBinding.webView, "_cpt_access_token");
                ActivityBinding activityBinding2 = mainActivity.binding;
                if (activityBinding2 != null) {
                    mainActivity.removeLocalStorageItem(activityBinding2.webView, "_cpt_refresh_token");
                    mainActivity.clearSavedTokens();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        BridgeLogMessageProvider pageLogMessage = new BridgeLogMessageProvider(url, 5);
        MainActivity mainActivity = this.activity;
        ActivityEvents.logFor(this, mainActivity, null, pageLogMessage, 6);
        // These fields are refreshed on every page start and must be set before the LogSupplier
        // below runs, because that supplier reads them from the activity when it is invoked.
        mainActivity.accessToken = PrefsUtils.read(mainActivity, "_cpt_access_token");
        mainActivity.refreshToken = PrefsUtils.read(mainActivity, "_cpt_refresh_token");
        mainActivity.deviceId = PrefsUtils.read(mainActivity, "_cuid");
        ActivityEvents.log(mainActivity, new LogSupplier(mainActivity, 3));
        // getDeviceInfo is requested here and again from AppInfoListener, so one page start can
        // trigger two device-info calls.
        BelnoVexManager.getInstance(mainActivity).getAppReport(new AppInfoListener(mainActivity));
        BelnoVexManager.getInstance(mainActivity).getDeviceInfo(new DeviceInfoListener(mainActivity));
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Uri parse;
        // A null request, or one without a URL, returns false, so the WebView handles it itself.
        if (webResourceRequest != null) {
            Uri url = webResourceRequest.getUrl();
            if (url == null) {
                return false;
            }
            String uri = url.toString();
            if (uri != null) {
                // Network and javascript: URLs fall through to the final return false and load
                // inside the WebView. Everything else is opened outside it.
                if (!URLUtil.isNetworkUrl(uri) && !URLUtil.isJavaScriptUrl(uri)) {
                    try {
                        parse = Uri.parse(uri);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                    String scheme = parse.getScheme();
                    // Any scheme that is not exactly "intent", such as tel: or mailto:, is opened
                    // with a plain VIEW intent on the parsed URI.
                    if (scheme == null || scheme.hashCode() != -1183762788 || !scheme.equals("intent")) {
                        try {
                            this.activity.startActivity(new Intent("android.intent.action.VIEW", parse));
                            // True is returned even when no app can handle the link, so the
                            // WebView never tries to load a non-network URL itself.
                            return true;
                        } catch (ActivityNotFoundException e2) {
                            e2.printStackTrace();
                            return true;
                        }
                    } else {
                        Intent parseUri;
                        try {
                            // URI_INTENT_SCHEME parses "intent:" URIs.
                            parseUri = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
                        } catch (URISyntaxException e5) {
                            e5.printStackTrace();
                            return false;
                        }
                        // The Intent is limited to browsable targets, and its component and
                        // selector are dropped. The URI can therefore pick the action, data and
                        // package, but not one specific activity.
                        parseUri.addCategory(Intent.CATEGORY_BROWSABLE);
                        parseUri.setComponent(null);
                        parseUri.setSelector(null);
                        try {
                            this.activity.startActivity(parseUri);
                            return true;
                        } catch (ActivityNotFoundException e3) {
                            e3.printStackTrace();
                            // With no installed handler, the package named in the intent URI, if
                            // any, is used to open its store page.
                            String packageName = parseUri.getPackage();
                            if (packageName != null) {
                                try {
                                    this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=".concat(packageName))));
                                    return true;
                                } catch (Exception e4) {
                                    e4.printStackTrace();
                                }
                            }
                            // When there is no package, or the store intent also fails, false
                            // hands the URL back to the WebView.
                            return false;
                        }
                    }
                }
            }
        }
        return false;
    }
}
