package com.belnovex.belnovex_plugin;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * The plugin's host example (README: mvn -q test -Dtest=PluginExample): attaches BelnovexPlugin
 * through the stand-in engine, sends a few method calls as Dart would, prints the replies, delivers
 * one push message to IntentService and prints the notification. It asserts nothing and is not part
 * of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginExample extends PluginTestSupport {

    @Test
    public void run() {
        Map<String, Object> tag = new HashMap<>();
        tag.put("tag", "camping");
        for (String method : new String[]{"setDevice", "addTag", "getDeviceTag", "getToken", "unknownMethod"}) {
            // Only addTag gets arguments. unknownMethod shows the not-implemented answer.
            Answer answer = dart(method, method.equals("addTag") ? tag : null);
            System.out.println(method + " -> " + answer);
            // settle after each call lets setDevice's registration finish before the tag calls
            // run.
            settle();
        }

        // The push fields use "data."-prefixed extras, and the message extra is given
        // percent-encoded.
        Intent message = new Intent().putExtra("data.title", "예약 알림").putExtra("data.message", "%EC%98%88%EC%95%BD+%ED%99%95%EC%A0%95");
        // Creating the service and starting it with start id 1 runs its handling of this intent.
        Robolectric.buildService(IntentService.class, message).create().startCommand(0, 1);
        settle();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : Shadows.shadowOf(manager).getAllNotifications()) {
            System.out.println("notification [" + notification.getChannelId() + "] "
                    + notification.extras.getString(Notification.EXTRA_TITLE) + " : " + notification.extras.getString(Notification.EXTRA_TEXT));
        }
        // Reads the most recently started engine. Its messenger holds what was sent to Dart on the
        // BelnoVexOnNotification channel.
        FlutterEngine engine = FlutterEngine.started.get(FlutterEngine.started.size() - 1);
        System.out.println("to Dart on BelnoVexOnNotification: " + engine.getDartExecutor().getBinaryMessenger().sentToDart("BelnoVexOnNotification").get(0).arguments);
    }
}
