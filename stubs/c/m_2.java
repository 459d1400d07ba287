// Stand-in for androidx.activity.OnBackPressedCallback under its obfuscated name; no artifact has
// this name. Like the callback activity-ktx's addCallback { } makes, it hands itself to the
// given function when back is pressed.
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
