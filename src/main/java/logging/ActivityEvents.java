package logging;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * The app's debug log under the names its callers use here; it hands on to events.ActivityEvents.
 */
public final class ActivityEvents {

    public static void b(Object tag, Context context, Throwable error, Function0<?> message, int mask) {
        events.ActivityEvents.logFor(tag, context, error, message, mask);
    }

    public static void c(Context context, Function0<?> message) {
        events.ActivityEvents.log(context, message);
    }
}
