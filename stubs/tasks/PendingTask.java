// Stand-in for Play services' Task implementation under an invented name (no artifact has it). It
// completes once, with a result or an exception. Completion listeners run at once if it is
// complete, else when it completes; failure listeners run on their executor.
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class PendingTask extends Result {
    protected boolean complete;
    protected Object result;
    protected Exception exception;
    private final List<Callback> listeners = new ArrayList<>();

    public void setResult(Object value) {
        finish(value, null);
    }

    public void setException(Exception failure) {
        finish(null, failure);
    }

    public PendingTask addCompletionListener(Callback listener) {
        boolean now;
        synchronized (this) {
            now = complete;
            if (!now) {
                listeners.add(listener);
            }
        }
        if (now) {
            listener.onComplete(this);
        }
        return this;
    }

    public PendingTask addFailureListener(Executor executor, FailureListener listener) {
        return addCompletionListener(task -> {
            Exception failure = ((PendingTask) task).exception;
            if (failure != null) {
                executor.execute(() -> listener.onFailure(failure));
            }
        });
    }

    private void finish(Object value, Exception failure) {
        List<Callback> waiting;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = failure;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Callback listener : waiting) {
            listener.onComplete(this);
        }
    }
}
