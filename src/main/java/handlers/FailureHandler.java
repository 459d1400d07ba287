package handlers;

import android.util.Log;

import tasks.FailureListener;

/**
 * Failure listener of the Google sign-in task (kind 1): the failure is logged.
 */
public final class FailureHandler implements FailureListener {
    public final int kind;

    public FailureHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception exception) {
        Log.e("FailureHandler", "sign-in task failed", exception);
    }
}
