// Stand-in for com.google.android.material.snackbar.Snackbar under an invented name (no artifact
// has it); make hands on to the served Snackbar.make.
package snackbar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class MessageBar {
    private MessageBar() {
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        return Snackbar.make(view, text, duration);
    }
}
