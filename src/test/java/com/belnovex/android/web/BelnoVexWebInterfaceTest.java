/*
 * Checks the JavaScript bridge by posting messages the way the page's helper script does. Each
 * message is JSON with the event name under FingerHandlerEventKey and the parameters, as a JSON
 * string, under FingerHandlerParamKey. Tests then inspect the push server's device record or the
 * scripts the bridge ran in RecordingWebView. Query events answer by calling the page function
 * named in "fnc" with one quoted string argument, which is "null" when the SDK reports an error.
 * post() runs settle() after every message, so each event's requests are finished before the next
 * assertion.
 */
package com.belnovex.android.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;

import com.belnovex.android.FPPushStylePopup;
import com.belnovex.android.FPUtility;
import com.belnovex.android.SdkTestSupport;
import com.smartcamping.campingtalk_app.AppTestSupport.RecordingWebView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class BelnoVexWebInterfaceTest extends SdkTestSupport {
    FragmentActivity activity;
    RecordingWebView page;

    @Before
    public void openPage() {
        // The bridge is registered on the WebView under BelnoVexWebInterface.NAME before the page
        // becomes the activity's content.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        page = new RecordingWebView(activity);
        page.addJavascriptInterface(new BelnoVexWebInterface(activity, page), BelnoVexWebInterface.NAME);
        activity.setContentView(page);
    }

    /** The page's part: what the asset's helpers post. */
    void event(String event, JSONObject params) {
        try {
            // Missing parameters are sent as an empty string rather than omitted.
            post(new JSONObject().put("FingerHandlerEventKey", event).put("FingerHandlerParamKey", params == null ? "" : params.toString()).toString());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    void post(String message) {
        ((BelnoVexWebInterface) shadowOf(page).getJavascriptInterface(BelnoVexWebInterface.NAME)).postMessage(message);
        settle();
    }

    static JSONObject params(Object... pairs) throws Exception {
        JSONObject json = new JSONObject();
        // Arguments alternate key and value; an odd count throws ArrayIndexOutOfBoundsException on
        // the last key.
        for (int i = 0; i < pairs.length; i += 2) json.put((String) pairs[i], pairs[i + 1]);
        return json;
    }

    @Test
    public void eachEventReachesTheSdkAndWrongTypesAreIgnored() throws Exception {
        event("setDevice", null);
        assertEquals(FPUtility.getToken(), device().token);

        event("addTag", params("tags", "camp,lake"));
        event("removeTag", params("tags", "lake"));
        assertEquals("[camp]", device().tags.toString());
        event("initTag", params("tags", "river"));
        // A number where a tag string is expected is ignored, so the tags stay [river].
        event("addTag", params("tags", 3));
        assertEquals("[river]", device().tags.toString());

        event("setIdentity", params("id", "m-1"));
        assertEquals("m-1", device().identity);
        event("setUniqueIdentity", params("id", "m-2", "isAlram", true, "msg", "bye"));
        assertEquals("m-2", device().identity);
        // "isAlram" given as the string "yes", or no parameters at all, is ignored, so the
        // identity stays "m-2".
        event("setUniqueIdentity", params("id", "m-3", "isAlram", "yes", "msg", "bye"));
        event("setUniqueIdentity", null);
        assertEquals("m-2", device().identity);
        event("removeIdentity", null);
        assertNull(device().identity);

        event("setPushEnable", params("enable", false));
        event("setAdvertisePushEnable", params("enable", false));
        // "enable" given as the string "true" is ignored, so push stays "N".
        event("setPushEnable", params("enable", "true"));
        assertEquals("N", device().push);
        assertEquals("N", device().adPush);

        String msgTag = server.addMessage(APP_KEY, params("title", "t", "msg", "m"));
        event("checkPush", params("msgTag", msgTag, "mode", "DEFT", "lcode", "1"));
        assertTrue(device().checked.contains(msgTag));

        // sendUserSegment takes its segment as a JSON string under "data"; a bare "name" parameter
        // and a message that is not JSON change nothing, so the name stays "kim".
        event("sendUserSegment", params("data", params("name", "kim").toString()));
        event("sendUserSegment", params("name", "lee"));
        post("not json");
        assertEquals("kim", device().segment.getString("name"));
    }

    @Test
    public void queryEventsAnswerThePageFunctionAndNullOnError() throws Exception {
        event("getDeviceInfo", params("fnc", "onInfo"));
        // Before registration getDeviceInfo fails, and the page function receives the string
        // "null".
        assertEquals("onInfo(\"null\")", page.scripts.get(0));

        register();
        server.putAppReport(APP_KEY, params("android_version", "1.0"));
        server.addMessage(APP_KEY, params("title", "t", "msg", "m"));
        event("addTag", params("tags", "camp"));
        String[] queries = {"getPushList", "getDeviceTag", "getAllTag", "getDeviceInfo", "getAppReport"};
        for (String query : queries) event(query, params("fnc", "on" + query));
        // Each answer sits at index i + 1, because index 0 holds the earlier "null" answer; the
        // answers arrive in request order.
        for (int i = 0; i < queries.length; i++) {
            String script = page.scripts.get(i + 1);
            assertTrue(script, script.startsWith("on" + queries[i] + "(\""));
        }
        String tags = page.scripts.get(2);
        // The call's argument is a JavaScript string literal: dropping the "ongetDeviceTag("
        // prefix and the closing ")" and wrapping the rest in brackets lets JSONArray undo the
        // escaping, and the string inside is then parsed as the answer object.
        JSONObject answer = new JSONObject(new JSONArray("[" + tags.substring("ongetDeviceTag(".length(), tags.length() - 1) + "]").getString(0));
        assertEquals("camp", answer.getJSONArray("tags").getString(0));
        // Index 5 is the getAppReport answer, the fifth query after the first "null" answer.
        assertTrue(page.scripts.get(5).contains("android_version"));

        // callJavascript can target a page passed in directly even when the bridge was built
        // without one, and null data is written as "null".
        new BelnoVexWebInterface(activity, null).callJavascript(page, "onGiven", null);
        assertEquals("onGiven(\"null\")", page.scripts.get(6));
    }

    @Test
    public void showInAppPushReportsThePopupEventsToThePage() throws Exception {
        register();
        server.addCampaign(APP_KEY, params("c_idx", "5", "msglist", new JSONArray().put(params("m_idx", "51", "vmode", "ps", "m_title", "t", "m_msg", "m"))));
        event("showInAppPushDeft", params("fnc", "onCampaign"));
        until(() -> activity.getSupportFragmentManager().findFragmentByTag("FPPushStylePopup") != null);
        FPPushStylePopup popup = (FPPushStylePopup) activity.getSupportFragmentManager().findFragmentByTag("FPPushStylePopup");
        long now = SystemClock.uptimeMillis();
        // Down and up at the same y form a tap, and the click reaches the page function named in
        // "fnc" with data that includes m_idx "51".
        popup.touchListener.onTouch(popup.cardContainer, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 50, 0));
        popup.touchListener.onTouch(popup.cardContainer, MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 50, 0));
        String script = page.scripts.get(page.scripts.size() - 1);
        assertTrue(script, script.startsWith("onCampaign(\"") && script.contains("51"));
    }

    @Test
    public void finishedPageGetsTheAssetScript() throws Exception {
        // When a page finishes loading, the client runs the asset script verbatim as its first
        // script.
        new FingerWebViewClient(activity).onPageFinished(page, "https://app.example.com/");
        try (InputStream asset = activity.getAssets().open("fingeWebInerface.js")) {
            String expected = new String(asset.readAllBytes(), StandardCharsets.UTF_8);
            assertEquals(expected.trim(), page.scripts.get(0).trim());
        }
        assertTrue(page.scripts.get(0).contains("FingerHandlerEventKey"));
    }
}
