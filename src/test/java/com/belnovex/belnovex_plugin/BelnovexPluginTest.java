/*
 * Drives the Flutter plugin through its method channel as Dart would. dart() sends a method call
 * by name with an argument map, and its answer exposes the success value, prints as "error <code>"
 * on failure, or reports notImplemented. Successful results arrive as JSON strings, which the
 * tests parse. The last test attaches an activity to the engine to show in-app popups and reads
 * the calls the plugin sends back to Dart on the "belnovex_plugin" channel.
 */
package com.belnovex.belnovex_plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;

import com.belnovex.android.BelnoVexManager;
import com.belnovex.android.FPPushStylePopup;
import com.belnovex.android.FPUtility;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.PluginRegistry;

@RunWith(RobolectricTestRunner.class)
public class BelnovexPluginTest extends PluginTestSupport {

    /**
     * Builds the Dart argument map from alternating key and value pairs, so an odd count fails on
     * the last key.
     */
    static Map<String, Object> args(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    @Test
    public void keysDeviceAndTokenThenAlreadyRegistered() {
        dart("setAppKey", args("appKey", "plugin-key"));
        dart("setAppSecret", args("appSecret", "plugin-secret"));
        // Keys sent through the channel become BelnoVexManager's static appKey and appSecret.
        assertEquals("plugin-key", BelnoVexManager.appKey);
        assertEquals("plugin-secret", BelnoVexManager.appSecret);

        // A successful setDevice answers with a fixed JSON string that carries only the code and
        // message.
        assertEquals("{\"code\":\"200\", \"message\":\"OK\"}", dart("setDevice", null).value);
        // settle lets the token index be saved before the server record is looked up.
        settle();
        String token = (String) dart("getToken", null).value;
        assertEquals(token, server.apps.get("plugin-key").devices.get(FPUtility.getTokenIndex()).token);
        // A second setDevice fails with the same "504" as the SDK gives directly.
        assertEquals("error 504", dart("setDevice", null).toString());
    }

    @Test
    public void oldEmbeddingRegistrationServesCalls() {
        register();
        BinaryMessenger old = new BinaryMessenger();
        // The older registration path gets its messenger and context from the Registrar; no
        // activity is given, and token calls still work.
        BelnovexPlugin.registerWith(new PluginRegistry.Registrar() {
            public BinaryMessenger messenger() { return old; }
            public Context context() { return context; }
            public Activity activity() { return null; }
        });
        Answer answer = new Answer();
        old.callFromDart("belnovex_plugin", new MethodCall("getToken", null), answer);
        assertEquals(FPUtility.getToken(), answer.value);
    }

    @Test
    public void tagMethods() throws Exception {
        register();
        // The plugin reads tags from the argument "tag", not "tags" as the web bridge does.
        dart("addTag", args("tag", "camp,lake"));
        dart("removeTag", args("tag", "lake"));
        // The answer JSON carries the code next to the tags.
        JSONObject tags = new JSONObject((String) dart("getDeviceTag", null).value);
        assertEquals("[\"camp\"]", tags.getJSONArray("tags").toString());
        assertEquals("200", tags.getString("code"));
        dart("initTag", args("tag", "river"));
        assertEquals("[\"river\"]", new JSONObject((String) dart("getAllTag", null).value).getJSONArray("tags").toString());
    }

    @Test
    public void identityAndSwitchMethods() {
        register();
        dart("setIdentity", args("identity", "m-1"));
        assertEquals("m-1", device().identity);
        // With isReceiveMessage false, the identity still moves to this device.
        dart("setUniqueIdentity", args("identity", "m-2", "isReceiveMessage", false, "message", "bye"));
        assertEquals("m-2", device().identity);
        assertEquals("{\"code\":\"200\", \"message\":\"OK\"}", dart("removeIdentity", null).value);
        assertNull(device().identity);

        // All three switches take their value from the argument "isAlive".
        dart("setPushEnable", args("isAlive", false));
        dart("setAdvertisePushEnable", args("isAlive", false));
        dart("setPushAlive", args("isAlive", false));
        assertEquals("N", device().push);
        assertEquals("N", device().adPush);
        assertEquals("N", device().alive);
    }

    @Test
    public void reportInboxAndSegmentMethods() throws Exception {
        // Without a registration the plugin passes the SDK's "404" through as an error.
        assertEquals("error 404", dart("getDeviceInfo", null).toString());
        register();
        server.putAppReport(APP_KEY, new JSONObject().put("android_version", "3.1"));
        assertEquals("3.1", new JSONObject((String) dart("getAppReport", null).value).getString("android_version"));
        assertEquals(FPUtility.getToken(), new JSONObject((String) dart("getDeviceInfo", null).value).getString("token"));

        String msgTag = server.addMessage(APP_KEY, new JSONObject().put("title", "t").put("msg", "안내"));
        server.addMessage(APP_KEY, new JSONObject().put("title", "t2").put("msg", "두번째"));
        assertEquals(2, new JSONObject((String) dart("getPushList", null).value).getJSONArray("pushList").length());
        // Page 1 with one item per page holds the first message added.
        JSONArray page = new JSONObject((String) dart("getPushListPage", args("page", 1, "listcnt", 1)).value).getJSONArray("pushList");
        assertEquals("안내", page.getJSONObject(0).getString("msg"));
        // The payload map uses the push data keys; getPushContent takes it under "payload", while
        // checkPush takes it as the whole argument map.
        Map<String, Object> payload = args("data.msgTag", msgTag, "data.mode", "DEFT");
        assertEquals("안내", new JSONObject((String) dart("getPushContent", args("payload", payload)).value).getString("msg"));
        dart("checkPush", payload);
        assertTrue(device().checked.contains(msgTag));

        // userInfo must be a JSON string, which is stored as the device's segment.
        dart("sendSegmentData", args("userInfo", "{\"name\":\"kim\"}"));
        assertEquals("kim", device().segment.getString("name"));

        // A method name the plugin does not know answers notImplemented.
        assertTrue(dart("noSuchMethod", null).notImplemented);
    }

    @Test
    public void showInAppPushSendsThePopupEventsToDart() throws Exception {
        register();
        engine.getPlugins().attachToActivity(Robolectric.buildActivity(FragmentActivity.class).setup().get());

        dart("showInAppPush", null, false);
        // With no campaign on the server, the plugin calls showInAppPush on the Dart side with
        // event "Failed" and the SDK's code "404" under data.
        until(() -> !messenger.sentToDart("belnovex_plugin").isEmpty());
        List<MethodCall> toDart = messenger.sentToDart("belnovex_plugin");
        JSONObject failed = new JSONObject((String) toDart.get(0).arguments);
        assertEquals("showInAppPush", toDart.get(0).method);
        assertEquals("Failed", failed.getString("event"));
        assertEquals("404", failed.getJSONObject("data").getString("code"));

        // a rotation hands the plugin the recreated activity
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BelnovexPlugin plugin = (BelnovexPlugin) engine.getPlugins().attached.get(0);
        // Detaching and reattaching for a configuration change hands the plugin the new activity,
        // and the next popup appears in that activity.
        plugin.onDetachedFromActivityForConfigChanges();
        plugin.onReattachedToActivityForConfigChanges(() -> activity);

        server.addCampaign(APP_KEY, new JSONObject().put("c_idx", "5").put("msglist",
                new JSONArray().put(new JSONObject().put("m_idx", "51").put("vmode", "ps").put("m_title", "t").put("m_msg", "m"))));
        dart("showInAppPush", null, false);
        until(() -> activity.getSupportFragmentManager().findFragmentByTag("FPPushStylePopup") != null);
        FPPushStylePopup popup = (FPPushStylePopup) activity.getSupportFragmentManager().findFragmentByTag("FPPushStylePopup");
        long now = SystemClock.uptimeMillis();
        popup.touchListener.onTouch(popup.cardContainer, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 50, 0));
        popup.touchListener.onTouch(popup.cardContainer, MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 50, 0));
        // The list read earlier now holds a second call, whose arguments carry event "Click" and
        // the tapped message's data with m_idx "51".
        JSONObject click = new JSONObject((String) toDart.get(1).arguments);
        assertEquals("Click", click.getString("event"));
        assertEquals("51", click.getJSONObject("data").getString("m_idx"));
    }
}
