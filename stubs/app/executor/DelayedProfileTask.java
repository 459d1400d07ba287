// Stand-in for profileinstaller's writeInBackground lambda (an R8-merged "kind" class, kind 1)
// under an invented name (no artifact has it); it hands on to ProfileInstaller.writeProfile.
package app.executor;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

public final class DelayedProfileTask implements Runnable {
    private final Context context;

    public DelayedProfileTask(Context context, int kind) {
        this.context = context;
    }

    @Override
    public void run() {
        ProfileInstaller.writeProfile(context);
    }
}
