/*
 * Checks what one push message does once IntentService handles it. deliver builds a
 * MESSAGING_EVENT intent with a percent-encoded message and a msgTag, runs the service's start
 * command, then drains the main looper so posted work finishes before any assertion. In the
 * foreground case the test expects a notification on "channel_id", a content intent back to
 * MainActivity carrying the decoded payload, and an onMessage call to Dart. The background case
 * fakes a cached process and expects the notification alone.
 */
package com.belnovex.belnovex_plugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;

import com.smartcamping.campingtalk_app.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    Context context = RuntimeEnvironment.getApplication();
    NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    ComponentName launcher = new ComponentName(context, MainActivity.class);

    int engines;

    @Before
    public void countEngines() {
        // FlutterEngine.started is static and keeps engines from earlier tests, so its size is
        // recorded here as the baseline for the check that a second delivery starts at most one
        // new engine.
        engines = FlutterEngine.started.size();
    }

    /** The calls made to Dart on the notification channel, by every engine started. */
    static List<MethodCall> toDart() {
        List<MethodCall> calls = new ArrayList<>();
        // Collects calls from every engine, not just the newest, so the total still rises
        // whichever engine a delivery uses.
        for (FlutterEngine engine : FlutterEngine.started) calls.addAll(engine.getDartExecutor().getBinaryMessenger().sentToDart("BelnoVexOnNotification"));
        return calls;
    }

    void deliver() {
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("data.title", "예약 알림")
                .putExtra("data.message", "%EC%98%88%EC%95%BD+%ED%99%95%EC%A0%95")
                .putExtra("data.msgTag", "7");
        Robolectric.buildService(IntentService.class, message).create().startCommand(0, 1);
        // Runs anything the service posted to the main thread before the caller looks at
        // notifications or at calls to Dart.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void encodedMessageBecomesANotificationAndReachesDartInFront() throws Exception {
        deliver();
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("channel_id", notification.getChannelId());
        NotificationChannel channel = notifications.getNotificationChannel("channel_id");
        assertEquals("알림", channel.getName());
        assertArrayEquals(new long[]{0, 500, 600, 1000}, channel.getVibrationPattern());
        assertEquals(Color.parseColor("#ffff00ff"), channel.getLightColor());
        assertEquals(Color.rgb(0, 114, 162), notification.color);
        assertEquals(R.mipmap.ic_launcher, notification.getSmallIcon().getResId());
        assertEquals("예약 확정", notification.extras.getString(Notification.EXTRA_TEXT));

        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(launcher, open.getComponent());
        Bundle payload = open.getBundleExtra("payload");
        assertEquals("예약 확정", payload.getString("data.message"));
        assertEquals("7", payload.getString("data.msgTag"));

        List<MethodCall> toDart = toDart();
        // The last call is taken because earlier tests or engines may already have sent calls on
        // this channel.
        MethodCall last = toDart.get(toDart.size() - 1);
        assertEquals("onMessage", last.method);
        // The Dart argument is a JSON string, so it is parsed here to read the decoded message.
        assertEquals("예약 확정", new JSONObject((String) last.arguments).getString("data.message"));

        // later messages reach Dart through the engine already started
        deliver();
        // toDart still holds the snapshot from before the second delivery, so the new total must
        // be exactly one more, meaning one Dart call per delivery.
        assertEquals(toDart.size() + 1, toDart().size());
        assertTrue(FlutterEngine.started.size() <= engines + 1);
    }

    @Test
    public void inTheBackgroundOnlyTheNotificationIsPosted() {
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo(context.getPackageName(), 1, null);
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        // Reporting the app's only process as IMPORTANCE_CACHED makes the service treat the app as
        // being in the background.
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(background));
        int sent = toDart().size();
        deliver();
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        // No Dart call is expected in the background, so the count taken before delivery must be
        // unchanged.
        assertEquals(sent, toDart().size());
    }
}
