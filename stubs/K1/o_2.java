// Stand-in for Play services' Task under its obfuscated name; no artifact has this name. i is
// getResult(Class): it throws the task's exception when that is of the given type (unchecked
// here, see k1.c_2), else wraps it.
package K1;

import tasks.PendingTask;

public class o_2 extends PendingTask {
    public synchronized Object i(Class<? extends Throwable> type) {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        // Matching checked exceptions get wrapped, unlike Play services, which throws them.
        if (exception instanceof RuntimeException && type.isInstance(exception)) {
            throw (RuntimeException) exception;
        }
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }
}
