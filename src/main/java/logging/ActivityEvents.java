package logging;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * The app's debug log as the bridge callbacks call it; it hands on to events.ActivityEvents.
 */
public final class ActivityEvents {

    public static void logFor(Object tag, Context context, Throwable error, Function0<?> message, int mask) {
        events.ActivityEvents.logFor(tag, context, error, message, mask);
    }

    public static void log(Context context, Function0<?> message) {
        events.ActivityEvents.log(context, message);
    }
}
