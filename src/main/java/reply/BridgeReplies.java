package reply;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * The app's debug log under the name BridgeTask uses; it hands on to events.ActivityEvents.
 */
public final class BridgeReplies {

    public static void send(Object tag, Context context, Throwable error, Function0<?> message, int mask) {
        events.ActivityEvents.logFor(tag, context, error, message, mask);
    }
}
