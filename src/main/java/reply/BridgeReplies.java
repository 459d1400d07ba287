package reply;

import android.content.Context;

/**
 * The app's debug log under the name BridgeTask uses; it hands on to events.ActivityEvents.
 */
public final class BridgeReplies {

    public static void send(Object tag, Context context, Throwable error, t4.a_2 message, int mask) {
        events.ActivityEvents.logFor(tag, context, error, message, mask);
    }
}
