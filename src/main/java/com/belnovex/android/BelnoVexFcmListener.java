/*
 * Copies each delivered push's data map into a Bundle whose keys have a "data." prefix and passes
 * it to onMessage, which is empty here. BelnoVexManager's getMessageId, getPushMode and
 * isMessageEncoded read these same prefixed keys. isAppForeground lets a push handler check
 * whether the app is in front.
 */
package com.belnovex.android;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;
import java.util.Map;

/**
 * The SDK's push listener: a delivered message becomes a Bundle whose keys are "data.<name>", handed
 * to onMessage.
 */
public class BelnoVexFcmListener extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : message.getData().entrySet()) {
            bundle.putString("data." + entry.getKey(), entry.getValue());
        }
        onMessage(this, bundle);
    }

    public void onMessage(Context context, Bundle data) {
    }

    /**
     * True while this app's process is the one in front.
     */
    public boolean isAppForeground() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager or a null process list counts as not in front.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // The match is by process name equal to the package name. Any other importance, such
            // as visible, gives false.
            if (getPackageName().equals(process.processName)) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
