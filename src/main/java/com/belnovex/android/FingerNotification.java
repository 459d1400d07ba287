package com.belnovex.android;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import java.net.URLDecoder;

/**
 * Builds and posts the notification of a push message from its "data.*" bundle. The channel is
 * made when the first notification is shown, so the vibration and lights set before then apply to
 * it too.
 */
public class FingerNotification {
    public final Context context;
    public int identifier;
    public int icon;
    public int color;
    public String channelId;
    public String channelName;
    public long[] vibrate;
    public int lightColor;
    public int lightOnMs;
    public int lightOffMs;

    public FingerNotification(Context context) {
        this.context = context;
    }

    public void setNotificationIdentifier(int identifier) {
        this.identifier = identifier;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void createChannel(String id, String name) {
        this.channelId = id;
        this.channelName = name;
    }

    public void setVibrate(long[] vibrate) {
        this.vibrate = vibrate;
    }

    public void setLights(int argb, int onMs, int offMs) {
        this.lightColor = argb;
        this.lightOnMs = onMs;
        this.lightOffMs = offMs;
    }

    /**
     * Title from "data.title" (the app's label when there is none), text from "data.message",
     * URL-decoded when it is encoded.
     */
    public void showNotification(Bundle data, PendingIntent contentIntent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // createNotificationChannel with an existing id keeps that channel's vibration and lights.
        // setVibrate or setLights after the first show no longer change it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && channelId != null) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            if (vibrate != null) {
                channel.enableVibration(true);
                channel.setVibrationPattern(vibrate);
            }
            // Lights are used only when onMs is positive. offMs is not passed to the channel.
            if (lightOnMs > 0) {
                channel.enableLights(true);
                channel.setLightColor(lightColor);
            }
            manager.createNotificationChannel(channel);
            builder = new Notification.Builder(context, channelId);
        } else {
            builder = new Notification.Builder(context);
            if (vibrate != null) builder.setVibrate(vibrate);
            if (lightOnMs > 0) builder.setLights(lightColor, lightOnMs, lightOffMs);
        }
        String title = data.getString("data.title");
        if (title == null) title = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        String message = data.getString("data.message");
        if (BelnoVexManager.isMessageEncoded(data)) {
            try {
                // If decoding fails, including when data.message is missing, the text is shown as
                // received.
                message = URLDecoder.decode(message, "UTF-8");
            } catch (Exception e) {
                FPLogger.e("showNotification", String.valueOf(e));
            }
        }
        builder.setSmallIcon(icon)
                .setColor(color)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new Notification.BigTextStyle().bigText(message))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        // The same identifier replaces the earlier notification. Without setNotificationIdentifier
        // every message uses 0, so only the latest stays.
        manager.notify(identifier, builder.build());
    }
}
