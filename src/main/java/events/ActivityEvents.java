package events;

import android.content.Context;
import android.util.Log;

import kotlin.jvm.functions.Function0;

/**
 * The app's debug log. The message is built only when logged; a supplier gives one line or an
 * array of lines. The tag is the class of the object that logs.
 */
public final class ActivityEvents {

    public static void log(Context context, Function0<?> message) {
        logFor(context, context, null, message, 6);
    }

    /**
     * mask is what the callers pass for the omitted arguments: 6 without a throwable, 2 with one.
     */
    public static void logFor(Object tag, Context context, Throwable error, Function0<?> message, int mask) {
        String name = tag.getClass().getSimpleName();
        Object text = message.invoke();
        Object[] lines = text instanceof Object[] ? (Object[]) text : new Object[]{text};
        for (Object line : lines) {
            if (error == null) {
                Log.d(name, String.valueOf(line));
            } else {
                Log.e(name, String.valueOf(line), error);
            }
        }
    }
}
