/*
 * Receives push messages through BelnoVexFcmListener and shows a notification that reopens the
 * app's launch activity, with a copy of the message attached as the "payload" extra. If
 * BelnoVexManager reports the message as encoded, the copy's data.message is URL-decoded first.
 * When the app is in the foreground, the copy is also passed on the main thread to a FlutterEngine
 * held in the companion object, created on first use and reused for later messages.
 */
package com.belnovex.belnovex_plugin

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.belnovex.android.FingerNotification
import com.belnovex.android.BelnoVexFcmListener
import com.belnovex.android.BelnoVexManager
import io.flutter.FlutterInjector
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.dart.DartExecutor.DartEntrypoint
import io.flutter.plugin.common.MethodChannel
import java.net.URLDecoder
import org.json.JSONObject

class IntentService : BelnoVexFcmListener() {
    override fun onMessage(context: Context?, remoteMessage: Bundle?) {
        var intent = packageManager?.getLaunchIntentForPackage(packageName)
        // SINGLE_TOP with CLEAR_TOP lets a running launch activity take the intent instead of a
        // new one being stacked on it.
        intent!!.addFlags(
            Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        if (remoteMessage != null) {
            // Decoding happens on a copy, so the undecoded bundle is the one passed to
            // showNotification below.
            val remoteMessageClone = remoteMessage.clone() as Bundle
            if (BelnoVexManager.isMessageEncoded(remoteMessageClone)) {
                remoteMessageClone.putString(
                    "data.message", URLDecoder.decode(
                        remoteMessageClone.getString("data.message"),
                        "UTF-8"
                    )
                )
            }
            intent.putExtra("payload", remoteMessageClone)

            // While the app is in the foreground, also hand the message to Dart
            if (context != null && isAppForeground()) {
                // FlutterEngine and MethodChannel calls must run on the platform main thread, so
                // the handoff is posted to the main looper.
                Handler(Looper.getMainLooper()).post {
                    notifyFlutterOnMessage(this, remoteMessageClone)
                }
            }
        }

        // From Android S onward a PendingIntent must state its mutability. The millisecond clock
        // cut to Int serves as the request code, so notifications in different milliseconds get
        // separate PendingIntents.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                this,
                System.currentTimeMillis().toInt(),
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            PendingIntent.getActivity(
                this,
                System.currentTimeMillis().toInt(),
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT
            )
        }

        val notification = FingerNotification(this)
        // The same clock value makes the notification ID, so a new message does not replace an
        // earlier notification unless both arrive in the same millisecond.
        notification.setNotificationIdentifier(System.currentTimeMillis().toInt())
        notification.setIcon(R.mipmap.ic_launcher)
        notification.setColor(Color.rgb(0, 114, 162))
        notification.createChannel("channel_id", "알림")
        notification.setVibrate(longArrayOf(0, 500, 600, 1000))
        notification.setLights(Color.parseColor("#ffff00ff"), 500, 500)
        notification.showNotification(remoteMessage!!, pendingIntent)
    }

    companion object {
        /**
         * Static, so one engine is shared by every service instance in the process.
         */
        private var messageEngine: FlutterEngine? = null

        private fun notifyFlutterOnMessage(
            service: IntentService,
            remoteMessage: Bundle
        ) {

            // The Flutter loader must be initialized before an engine can run a Dart entrypoint.
            FlutterInjector.instance().flutterLoader().startInitialization(service)
            FlutterInjector.instance().flutterLoader().ensureInitializationComplete(service, arrayOf())

            // The engine is started for the first message and kept for the later ones. It runs the
            // default Dart entrypoint, so the handler must be registered there.
            var engine = messageEngine
            if (engine == null) {
                engine = FlutterEngine(service.applicationContext)
                val entrypoint = DartEntrypoint.createDefault()
                engine.dartExecutor.executeDartEntrypoint(entrypoint)
                messageEngine = engine
            }

            val channel = MethodChannel(
                engine.dartExecutor.binaryMessenger, "BelnoVexOnNotification"
            )
            // Values are read with getString, so a non-string value reads as null, and org.json
            // drops a key put with null.
            val keys: Set<String?>? = remoteMessage.keySet()
            val json = JSONObject()
            if (keys != null) {
                for (key in keys) {
                    json.put(key, remoteMessage.getString(key))
                }
                // No result callback is given, so any reply from Dart is ignored.
                channel.invokeMethod("onMessage", json.toString())
            }
        }
    }
}
