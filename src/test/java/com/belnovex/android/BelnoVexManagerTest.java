/*
 * Drives the manager's device, tag, identity, push-switch, report, inbox and segment calls against
 * the push server started by SdkTestSupport. It then checks both the server's record for this
 * device and the values the SDK saved locally. Most tests begin with register(), because device()
 * finds the server record through the saved token index. call() blocks on a Reply until its
 * listener fires, so every assertion sees a finished answer. Some tests edit the server's maps
 * directly to add other devices or to make the server forget this one.
 */
package com.belnovex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.belnovex.android.dataset.SegmentKey;
import com.google.firebase.messaging.FirebaseMessaging;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pushserver.PushServer;

/**
 * Robolectric supplies the application context, shared preferences, connectivity service and main
 * looper that the SDK works with.
 */
@RunWith(RobolectricTestRunner.class)
public class BelnoVexManagerTest extends SdkTestSupport {

    @Test
    public void setDeviceRegistersThenReportsAlreadyRegistered() throws Exception {
        // The first registration creates the server record; the checks that follow compare the
        // Firebase token with that record and with the token, app key and index the SDK saved.
        Reply reply = register();
        assertEquals("200", reply.code);
        String token = FirebaseMessaging.getInstance(context).getToken();
        String index = FPUtility.getTokenIndex();
        assertEquals(token, device().token);
        assertEquals(token, FPUtility.getToken());
        assertEquals(APP_KEY, FPUtility.getAppKey());
        // The token index is also kept in the SDK's XML storage under the app key, read back with
        // the key name from FPConstants.
        assertEquals(index, FPUtility.getInstance(context).readXmlValue(4, APP_KEY, FPConstants.getInstance().xix()));
        // Exactly one install is counted for the app after one successful registration.
        assertEquals(1, server.apps.get(APP_KEY).installs);

        // Registering again with the same token is refused: the listener's onError gets "504" and
        // no second device entry appears.
        Reply again = register();
        assertTrue(again.error);
        assertEquals("504", again.code);
        assertEquals(1, server.apps.get(APP_KEY).devices.size());
    }

    @Test
    public void setDeviceChangesTheTokenOfTheSavedRegistration() {
        register();
        String index = FPUtility.getTokenIndex();
        // Writing "token" into these preferences changes the token the next registration reads, so
        // register() becomes a token change for the device already saved.
        context.getSharedPreferences("firebase_messaging_stand_in", Context.MODE_PRIVATE).edit().putString("token", "new-token").commit();

        assertEquals("200", register().code);
        // The saved index stays the same, so the server record was updated in place rather than
        // replaced.
        assertEquals(index, FPUtility.getTokenIndex());
        assertEquals("new-token", device().token);
        assertEquals("new-token", FPUtility.getToken());
    }

    @Test
    public void tokenChangeForADeviceTheServerForgotRegistersANewOne() {
        register();
        String index = FPUtility.getTokenIndex();
        // Clearing the server's devices leaves the client holding an index the server no longer
        // knows.
        server.apps.get(APP_KEY).devices.clear();
        context.getSharedPreferences("firebase_messaging_stand_in", Context.MODE_PRIVATE).edit().putString("token", "other").commit();

        assertEquals("200", register().code);
        // The token change therefore falls back to a fresh registration, which saves a different
        // index.
        assertNotEquals(index, FPUtility.getTokenIndex());
        assertEquals("other", device().token);

        // a "503" answer registers anew too, and the listener hears only that registration
        FPDeviceRegistration registration = new FPDeviceRegistration();
        registration.context = context;
        Reply busy = new Reply();
        // The listener is built directly so its onError can be fed "503" without a server round
        // trip; busy is the outer listener and must end without error, with "third" as the
        // server's token.
        new ChangeDeviceTokenListener(registration, APP_KEY, "app-secret", "third", 1, "1.0", "35", 0, 0, busy, false).onError("503", "busy");
        await(busy);
        assertFalse(busy.error);
        assertEquals("third", device().token);
        // Lets the remaining background requests finish before @After stops the server.
        settle();
    }

    @Test
    public void emptyTokenAppKeyOrSecretIsRefused() {
        FPDeviceRegistration registration = new FPDeviceRegistration();
        registration.context = context;
        Reply noToken = new Reply();
        // An empty token is rejected before any request is made, answering "901".
        registration.registerDevice(APP_KEY, "app-secret", "", noToken);
        assertEquals("901", noToken.code);

        BelnoVexManager.setAppSecret(null);
        // A null secret gives "903".
        assertEquals("903", call(r -> manager().setDevice(r)).code);
        BelnoVexManager.setAppKey("");
        // Here both the key and the secret are bad, yet the answer is "904", so the empty key is
        // reported ahead of the missing secret.
        assertEquals("904", call(r -> manager().setDevice(r)).code);
        // None of these rejected calls created an app record on the server.
        assertTrue(server.apps.isEmpty());
    }

    @Test
    public void tagsAreAddedRemovedAndInitialised() throws Exception {
        register();
        // addTag takes a comma-separated list: "camp,fishing" adds two tags, and removing
        // "fishing" leaves ["camp"].
        assertEquals("200", call(r -> manager().addTag("camp,fishing", r)).code);
        assertEquals("200", call(r -> manager().removeTag("fishing", r)).code);
        assertEquals("[\"camp\"]", call(r -> manager().getDeviceTag(r)).data.getJSONArray("tags").toString());

        // initTag replaces the device's whole tag list, so "camp" is gone afterwards.
        call(r -> manager().initTag("hiking", r));
        assertEquals("[\"hiking\"]", call(r -> manager().getDeviceTag(r)).data.getJSONArray("tags").toString());
        // A second device with tag "beach" shows that getAllTag gathers the tags of every device
        // of the app; the expected order lists this device's tag first.
        PushServer.Device other = new PushServer.Device("99");
        other.tags.add("beach");
        server.apps.get(APP_KEY).devices.put("99", other);
        assertEquals("[\"hiking\",\"beach\"]", call(r -> manager().getAllTag(r)).data.getJSONArray("tags").toString());
    }

    @Test
    public void identityIsSetMadeUniqueAndRemoved() throws Exception {
        register();
        // Another device already holds "member-1"; plain setIdentity does not take it away, so
        // both devices end up sharing it.
        PushServer.Device other = new PushServer.Device("99");
        other.identity = "member-1";
        server.apps.get(APP_KEY).devices.put("99", other);

        call(r -> manager().setIdentity("member-1", r));
        assertEquals("member-1", device().identity);
        assertEquals("member-1", other.identity);

        // With the flag set to true, setUniqueIdentity clears the identity from the other device
        // and puts the given text into that device's inbox under "msg".
        call(r -> manager().setUniqueIdentity("member-1", true, "다른 기기에서 로그인했습니다.", r));
        assertNull(other.identity);
        assertEquals("다른 기기에서 로그인했습니다.", other.inbox.get(0).getString("msg"));

        call(r -> manager().removeIdentity(r));
        assertNull(device().identity);
        // removeIdentity also deletes the saved identity key from the main preferences.
        assertFalse(FPPreferences.mainPrefs.contains(FPConstants.getInstance().iei()));
    }

    @Test
    public void pushSwitchesReachTheServerAndThePushState() {
        register();
        call(r -> manager().setPushEnable(false, r));
        call(r -> manager().setAdvertisePushEnable(false, r));
        call(r -> manager().setPushAlive(false, r));
        // Each switch set to false reaches the server as "N".
        assertEquals("N", device().push);
        assertEquals("N", device().adPush);
        assertEquals("N", device().alive);
        // setPushEnable also drives the local flag that FPUtility.isPushEnabled reads, and true
        // sets it back.
        assertFalse(FPUtility.isPushEnabled());

        call(r -> manager().setPushEnable(true, r));
        assertTrue(FPUtility.isPushEnabled());
    }

    @Test
    public void deviceInfoSavesItsTimeAndAppReportCarriesTheVersionFields() throws Exception {
        register();
        // Seeds the app report with the version and update fields that getAppReport must pass
        // through unchanged.
        server.putAppReport(APP_KEY, new JSONObject().put("android_version", "2.0.0")
                .put("beupdalert_a", "Y").put("android_upd_link", "https://example.com/app"));

        Reply info = call(r -> manager().getDeviceInfo(r));
        assertEquals(FPUtility.getToken(), info.data.getString("token"));
        // getDeviceInfo stores the current time in milliseconds under FPConstants' cd key; the
        // check allows a minute of drift.
        long saved = FPPreferences.mainPrefs.getLong(FPConstants.getInstance().cd(), 0);
        assertTrue(Math.abs(System.currentTimeMillis() - saved) < 60_000);

        JSONObject report = call(r -> manager().getAppReport(r)).data;
        assertEquals("2.0.0", report.getString("android_version"));
        assertEquals("Y", report.getString("beupdalert_a"));
        assertEquals("https://example.com/app", report.getString("android_upd_link"));
    }

    @Test
    public void unknownDeviceAndMissingNetworkGoToOnError() {
        // Before any registration the server has no record for this device and answers onError
        // with "404".
        Reply unknown = call(r -> manager().getDeviceInfo(r));
        assertTrue(unknown.error);
        assertEquals("404", unknown.code);

        // With no active network, getAllTag fails at once with NETWORK_UNAVAILABLE instead of
        // reaching the server.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Reply offline = call(r -> manager().getAllTag(r));
        assertEquals(NetworkUtility.NETWORK_UNAVAILABLE, offline.code);
        // A null listener is accepted on this offline path without throwing.
        manager().addTag("x", null);
    }

    @Test
    public void pushInboxListsPagesOpensAndMarksMessages() throws Exception {
        register();
        // addMessage returns the tag that identifies the message in push payloads and in the
        // device's checked list.
        String first = server.addMessage(APP_KEY, new JSONObject().put("title", "공지").put("msg", "첫 메시지"));
        server.addMessage(APP_KEY, new JSONObject().put("title", "이벤트").put("msg", "두 번째"));

        assertEquals(2, call(r -> manager().getPushList(r)).data.getJSONArray("pushList").length());
        // With two messages and one per page, page 2 holds the second message added.
        JSONArray page = call(r -> manager().getPushListPage(2, 1, r)).data.getJSONArray("pushList");
        assertEquals("두 번째", page.getJSONObject(0).getString("msg"));

        // The bundle carries the push data under "data.msgTag" and "data.mode", which getMessageId
        // and getPushMode read back.
        Bundle payload = new Bundle();
        payload.putString("data.msgTag", first);
        payload.putString("data.mode", "DEFT");
        JSONObject content = call(r -> manager().getPushContent(BelnoVexManager.getMessageId(payload), BelnoVexManager.getPushMode(payload), r)).data;
        assertEquals("첫 메시지", content.getString("msg"));

        // checkPush with the bundle records the message as checked on the server, while an unknown
        // tag "nope" answers "404".
        assertEquals("200", call(r -> manager().checkPush(payload, r)).code);
        assertTrue(device().checked.contains(first));
        assertEquals("404", call(r -> manager().checkPush("nope", "DEFT", "", r)).code);

        // setReadMsg and checkMsg with "7" and "3" are stored on the server as "7/3".
        call(r -> manager().setReadMsg("7", "3", r));
        call(r -> manager().checkMsg("7", "3", r));
        assertTrue(device().read.contains("7/3"));
        assertTrue(device().checked.contains("7/3"));
    }

    @Test
    public void segmentIsSentKeyedAsInSegmentKey() throws Exception {
        register();
        // The keys come from SegmentKey, and the server stores them as "name" and "agappush", so
        // those are the names sent for NAME and AGREE_PUSH.
        JSONObject segment = new JSONObject().put(SegmentKey.NAME, "홍길동").put(SegmentKey.AGE, "30").put(SegmentKey.AGREE_PUSH, "1");
        assertEquals("200", call(r -> manager().requestSendSegment(segment, r)).code);
        assertEquals("홍길동", device().segment.getString("name"));
        assertEquals("1", device().segment.getString("agappush"));
    }

    @Test
    public void getTokenIsTheRegisteredToken() {
        register();
        // getToken returns the registered token and gives the same value on repeated calls.
        assertEquals(device().token, BelnoVexManager.getToken(context));
        assertEquals(BelnoVexManager.getToken(context), BelnoVexManager.getToken(context));
    }
}
