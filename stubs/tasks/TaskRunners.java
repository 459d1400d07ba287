// Stand-in for Play services' TaskExecutors under an invented name (no artifact has it): main runs
// each command on the main thread.
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskRunners {
    public static final Executor main = command -> new Handler(Looper.getMainLooper()).post(command);

    private TaskRunners() {
    }
}
