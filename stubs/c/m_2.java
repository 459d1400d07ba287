// Stand-in for androidx.activity.OnBackPressedCallback under its obfuscated name; no artifact has
// this name. Like the callback activity-ktx's addCallback { } makes, it hands itself to the
// given function when back is pressed.
package c;

import androidx.activity.OnBackPressedCallback;

public class m_2 extends OnBackPressedCallback {
    private final t4.b_2 onBackPressed;

    public m_2(boolean enabled, t4.b_2 onBackPressed) {
        super(enabled);
        this.onBackPressed = onBackPressed;
    }

    @Override
    public void handleOnBackPressed() {
        onBackPressed.n(this);
    }
}
