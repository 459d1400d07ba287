/*
 * Drives MainActivity under Robolectric, starting from the activity AppTestSupport launches. The
 * page is imitated by posting to the JavaScript bridge channels or by calling the WebView clients
 * directly. The tests cover start-up wiring, the version check and its update dialog, and token
 * syncing between the page's localStorage and the cpt_secure_storage preferences. They also cover
 * the browser, toast, share and settings channels, push flags and identity, link routing, the file
 * chooser, and the notification permission answer. Asynchronous work is awaited with until on a
 * log line or device field, or flushed with settle.
 */
package com.smartcamping.campingtalk_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

import app.bridge.AppWebViewClient;
import app.bridge.FileChooserChromeClient;
import app.bridge.JsMessageBridge;
import storage.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestSupport {

    @Test
    public void startShowsThePageWithItsClientsBridgesAndLaunchers() {
        // The page address comes from the web_url resource, so this holds whatever that string is
        // set to.
        assertEquals(activity.getString(R.string.web_url), shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).getWebViewClient() instanceof AppWebViewClient);
        assertTrue(shadowOf(webView).getWebChromeClient() instanceof FileChooserChromeClient);
        // Each name in CHANNELS must be registered as its own JsMessageBridge, and that bridge's
        // channelName must equal the name it was added under.
        for (String channel : MainActivity.CHANNELS) {
            assertEquals(channel, ((JsMessageBridge) shadowOf(webView).getJavascriptInterface(channel)).channelName);
        }
        assertTrue(activity.fileLauncher != null && activity.cameraLauncher != null && activity.notificationLauncher != null);
        // Start-up must hand the app key resource to the SDK. Completion of the device
        // registration is detected only through its log line.
        assertEquals(activity.getString(R.string.belnovex_app_key), com.belnovex.android.BelnoVexManager.appKey);
        assertTrue(logged("setDevice onComplete"));
        assertTrue(device() != null);
        // No dialog is expected because startApp reported the app's own version, "1.0".
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Replaces the app report, then clears the logs so the wait below sees only lines from this
     * start, then starts a second activity. Either of the two log lines means the version check
     * has finished, whichever way it went.
     */
    MainActivity startWithReport(String version, String force) throws Exception {
        server.putAppReport(activity.getString(R.string.belnovex_app_key), new JSONObject().put("android_version", version)
                .put("beupdalert_a", force).put("android_upd_link", "https://example.com/store"));
        ShadowLog.clear();
        MainActivity started = start();
        until(() -> logged("업데이트 필요") || logged("업데이트 없음"));
        return started;
    }

    @Test
    public void differentVersionShowsTheUpdateDialogAndForcedUpdateOpensTheLinkAndCloses() throws Exception {
        // "2.0" differs from the app's "1.0", so a dialog shows. Force "N" gives a dismiss-only
        // button, so the activity stays open after the click.
        MainActivity optional = startWithReport("2.0", "N");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("확인", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(dialog.isShowing());
        assertFalse(optional.isFinishing());

        // An https viewer is registered so that the forced update's VIEW intent for the store link
        // has an activity to resolve to.
        IntentFilter browser = new IntentFilter(Intent.ACTION_VIEW);
        browser.addDataScheme("https");
        browser.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName store = new ComponentName("com.example.browser", "com.example.browser.Main");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(store, browser);
        // Force "Y" changes the button label. Once clicked, it opens the link and finishes the
        // activity.
        MainActivity forced = startWithReport("2.0", "Y");
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("업데이트", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("https://example.com/store", shadowOf(forced).getNextStartedActivity().getDataString());
        assertTrue(forced.isFinishing());
    }

    @Test
    public void sameVersionShowsNoDialog() throws Exception {
        // With the same version, force "Y" has no effect: only the no-update line is logged and no
        // dialog appears.
        startWithReport("1.0", "Y");
        assertTrue(logged("업데이트 없음"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void pageStartRereadsTokensStoresTheReportAndAsksDeviceInfo() throws Exception {
        server.putAppReport(activity.getString(R.string.belnovex_app_key), new JSONObject().put("android_version", "1.0"));
        // onPageStarted is expected to copy these stored values into the activity's fields
        // synchronously, since the asserts follow without any wait.
        activity.getSharedPreferences("cpt_secure_storage", Context.MODE_PRIVATE).edit()
                .putString("_cpt_access_token", "access-1").putString("_cpt_refresh_token", "refresh-1").putString("_cuid", "cuid-1").commit();
        AppWebViewClient client = (AppWebViewClient) shadowOf(webView).getWebViewClient();
        client.onPageStarted(webView, "https://app.example.com/", null);
        assertEquals("access-1", activity.accessToken);
        assertEquals("refresh-1", activity.refreshToken);
        assertEquals("cuid-1", activity.deviceId);
        // The report is written to the page's localStorage under appInfo asynchronously, hence the
        // wait on the last evaluated script.
        until(() -> String.valueOf(lastScript()).startsWith("localStorage.setItem(\"appInfo\""));
        assertTrue(lastScript().contains("android_version"));
        until(() -> logged("getDeviceInfo onComplete"));
    }

    @Test
    public void pageFinishRunsInitAppInfoAndClearsTokensUntilTermsAreAccepted() {
        // Before terms are accepted, finishing the page must clear both the field and the stored
        // access token, and tell the page to remove its refresh token.
        activity.accessToken = "access-1";
        activity.getSharedPreferences("cpt_secure_storage", Context.MODE_PRIVATE).edit().putString("_cpt_access_token", "access-1").commit();
        AppWebViewClient client = (AppWebViewClient) shadowOf(webView).getWebViewClient();
        client.onPageFinished(webView, "https://app.example.com/");
        assertEquals("localStorage.removeItem(\"_cpt_refresh_token\");", lastScript());
        assertNull(activity.accessToken);
        assertNull(secure("_cpt_access_token"));

        // After AcceptedTermsCompleted, finishing the page runs initAppInfo and leaves the token
        // untouched. showTermPopup being present shows the acceptance was recorded in AppPrefs.
        post("AcceptedTermsCompleted", "true");
        activity.accessToken = "access-2";
        client.onPageFinished(webView, "https://app.example.com/");
        assertEquals("initAppInfo();", lastScript());
        assertEquals("access-2", activity.accessToken);
        assertTrue(AppPrefs.prefs.contains("showTermPopup"));
    }

    @Test
    public void pauseAsksThePageToHandOverItsTokens() {
        // A separate activity is built and paused so that its last script is the pause request,
        // not one left over from start-up.
        MainActivity paused = Robolectric.buildActivity(MainActivity.class).setup().pause().get();
        assertEquals("storeTokenToApp();", shadowOf(paused.binding.webView).getLastEvaluatedJavascript());
    }

    @Test
    public void tokenChannelsStoreAndClearTheTokens() {
        // RecordingWebView is needed because StoreTokenToApp evaluates several scripts, and the
        // shadow keeps only the last one.
        RecordingWebView page = new RecordingWebView(activity);
        new JsMessageBridge(activity, page, "StoreTokenToApp").postMessage("");
        settle();
        assertEquals("localStorage.getItem(\"_cuid\");", page.scripts.get(0));
        // Four answers are fed back in order, the first to the _cuid read. Each arrives
        // JSON-quoted, as evaluateJavascript returns it, and is stored unquoted: "cuid-9" becomes
        // cuid-9.
        String[] answers = {"\"cuid-9\"", "\"https://app.example.com/my\"", "\"access-9\"", "\"refresh-9\""};
        for (int i = 0; i < answers.length; i++) page.callbacks.get(i).onReceiveValue(answers[i]);
        settle();
        assertEquals("cuid-9", secure("_cuid"));
        assertEquals("access-9", secure("_cpt_access_token"));
        assertEquals("refresh-9", activity.refreshToken);

        // ClearTokenToApp wipes both the in-memory access token and the stored refresh token.
        post("ClearTokenToApp", "");
        assertNull(activity.accessToken);
        assertNull(secure("_cpt_refresh_token"));
    }

    @Test
    public void openBrowsersOpensInnerLinksHereOthersInAViewerAndRejectsBadAddresses() {
        // Type "inner" opens WebViewActivity with the address in its url extra. "outer" goes to
        // any viewer through ACTION_VIEW. An ftp address starts nothing and shows the invalid_url
        // text instead.
        post("OpenBrowsers", "{\"url\":\"https://app.example.com/notice\",\"type\":\"inner\"}");
        Intent inner = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), inner.getComponent().getClassName());
        assertEquals("https://app.example.com/notice", inner.getStringExtra("url"));

        post("OpenBrowsers", "{\"url\":\"https://example.com/map\",\"type\":\"outer\"}");
        Intent outer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outer.getAction());
        assertEquals("https://example.com/map", outer.getDataString());

        post("OpenBrowsers", "{\"url\":\"ftp://example.com\",\"type\":\"inner\"}");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(shows(activity.getWindow().getDecorView(), activity.getString(R.string.invalid_url)));
    }

    @Test
    public void toasterShareAndNotificationSettingsChannels() {
        post("Toaster", "저장되었습니다");
        assertTrue(shows(activity.getWindow().getDecorView(), "저장되었습니다"));

        // A text/plain SEND handler is registered so the share chooser has a target. The chooser's
        // EXTRA_INTENT carries the text and subject from the posted JSON.
        ComponentName sharer = new ComponentName("com.example.share", "com.example.share.Main");
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            send.addDataType("text/plain");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(sharer);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(sharer, send);
        post("AppShare", "{\"text\":\"캠핑 가요\",\"subject\":\"초대\"}");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("캠핑 가요", shared.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("초대", shared.getStringExtra(Intent.EXTRA_SUBJECT));

        // The settings intent names the app's package in the extra read by the app notification
        // settings screen.
        post("CallInfoReceptionNotificationSetting", "");
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        assertEquals(activity.getPackageName(), settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
    }

    @Test
    public void pushChannelsReachThePushServer() {
        // Posting "false" is still expected to turn push on while ad push stays off. The Y/N flags
        // are read back from device().
        post("AcceptedTermsCompleted", "false");
        until(() -> logged("setPushEnable onComplete"));
        assertEquals("Y", device().push);
        assertEquals("N", device().adPush);

        // The ad channels toggle only adPush. Each wait polls until device() reflects the change.
        post("AdReceptionNotificationOn", "");
        until(() -> "Y".equals(device().adPush));
        post("AdReceptionNotificationOff", "");
        until(() -> "N".equals(device().adPush));
    }

    @Test
    public void loginSetsTheMemberKeyAsIdentityAndLogoutRemovesIt() {
        activity.deviceId = "member-7";
        post("CptLogin", "access-token");
        until(() -> "member-7".equals(device().identity));

        // Logout with "false" keeps the identity; only "true" removes it.
        post("CptLogout", "false");
        settle();
        assertEquals("member-7", device().identity);
        post("CptLogout", "true");
        until(() -> device().identity == null);
    }

    /**
     * Builds a main-frame GET with a gesture and no redirect, like a link the user taps. Only
     * getUrl carries test data.
     */
    WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    @Test
    public void linksStayInThePageOrGoToAnAppItsStorePageOrAViewer() {
        AppWebViewClient client = (AppWebViewClient) shadowOf(webView).getWebViewClient();
        // A plain https link stays in the WebView, so false is returned.
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://app.example.com/next")));

        ComponentName market = new ComponentName("com.example.market", "com.example.market.Main");
        IntentFilter details = new IntentFilter(Intent.ACTION_VIEW);
        details.addDataScheme("market");
        details.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(market);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(market, details);
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(webView, request("intent://open#Intent;scheme=kakaomap;package=net.daum.android.map;end")));
        assertEquals("market://details?id=net.daum.android.map", shadowOf(activity).getNextStartedActivity().getDataString());

        // With checks off, the start succeeds, so the intent's own scheme is the one opened.
        shadowOf(activity.getApplication()).checkActivities(false);
        assertTrue(client.shouldOverrideUrlLoading(webView, request("intent://open#Intent;scheme=kakaomap;package=net.daum.android.map;end")));
        assertEquals("kakaomap", shadowOf(activity).getNextStartedActivity().getScheme());

        // tel links are handed to the system as ACTION_VIEW with the number unchanged.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("tel:0212345678")));
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, call.getAction());
        assertEquals("tel:0212345678", call.getDataString());
    }

    @Test
    public void pickedFileReachesThePageAndCancelReleasesIt() {
        // Single-element arrays let the lambdas store results that the test reads afterward.
        Uri[][] received = new Uri[1][];
        boolean[] answered = new boolean[1];
        FileChooserChromeClient chrome = (FileChooserChromeClient) shadowOf(webView).getWebChromeClient();
        chrome.onShowFileChooser(webView, value -> { received[0] = value; answered[0] = true; }, null);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A picked file reaches the page's callback as a one-element array, and the activity then
        // drops the callback.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://photos/1")));
        assertEquals(Uri.parse("content://photos/1"), received[0][0]);
        assertNull(activity.filePathCallback);

        answered[0] = false;
        chrome.onShowFileChooser(webView, value -> { received[0] = value; answered[0] = true; }, null);
        pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Cancelling still answers the callback, with null, so the page is not left waiting for a
        // reply.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertTrue(answered[0]);
        assertNull(received[0]);
    }

    @Test
    public void notificationPermissionAnswerIsLoggedAndWrittenToThePageSettings() {
        // The permission was requested during start-up. Answering with 0, which is
        // PERMISSION_GRANTED, should log the grant and write "true" under the page's appSettings
        // key.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals("android.permission.POST_NOTIFICATIONS", request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        settle();
        assertTrue(logged("알림 권한 허용됨"));
        assertEquals("localStorage.setItem(" + JSONObject.quote("@cpt/app/appSettings") + ", \"true\");", lastScript());
    }
}
