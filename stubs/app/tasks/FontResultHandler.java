// Stand-in for androidx core's ResourcesCompat.FontCallback under an invented name (no artifact
// has it).
package app.tasks;

import android.graphics.Typeface;

public interface FontResultHandler {
    void onTypefaceReady(Typeface typeface);
}
