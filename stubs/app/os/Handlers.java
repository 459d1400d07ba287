// Stand-in for profileinstaller's Handler28Impl.createAsync under an invented name (no artifact
// has it); it hands on to androidx core's HandlerCompat.createAsync.
package app.os;

import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;

public final class Handlers {
    private Handlers() {
    }

    public static Handler createAsync(Looper looper) {
        return HandlerCompat.createAsync(looper);
    }
}
