// Stand-in for Firebase's CustomThreadFactory under an invented name (no artifact has it): the
// priority and strict-mode policy of the threads it makes.
package app.concurrent;

import android.os.StrictMode;

public class ThreadSettings {
    public final int threadPriority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public ThreadSettings(int threadPriority, StrictMode.ThreadPolicy threadPolicy) {
        this.threadPriority = threadPriority;
        this.threadPolicy = threadPolicy;
    }
}
