// Stand-in, under its obfuscated name, for the OnBackPressedCallback that activity-ktx's
// addCallback { } makes; activity-ktx is not served here (only activity is). Like that
// callback, it hands itself to the given function when back is pressed.
package c;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function1;

public class m_2 extends OnBackPressedCallback {
    private final Function1<Object, Object> onBackPressed;

    public m_2(boolean enabled, Function1<Object, Object> onBackPressed) {
        super(enabled);
        this.onBackPressed = onBackPressed;
    }

    @Override
    public void handleOnBackPressed() {
        onBackPressed.invoke(this);
    }
}
