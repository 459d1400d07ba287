/*
 * Acts as a one-argument callback that depends on kind. Kind 0 casts its argument to a string and
 * leaves its activity as it is. Any other kind casts the argument to a back-press callback and
 * finishes the WebViewActivity it holds. Both paths return Unit.
 */
package app.bridge;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FinishOnBackCallback implements Function1<Object, Object> {
    public final int kind;
    public final AppCompatActivity activity;

    public FinishOnBackCallback(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                java.lang.String str = (java.lang.String) obj;
                ((com.smartcamping.campingtalk_app.MainActivity) this.activity).getClass();
                return Unit.INSTANCE;
            default:
                OnBackPressedCallback backPressedCallback = (OnBackPressedCallback) obj;
                ((com.smartcamping.campingtalk_app.WebViewActivity) this.activity).finish();
                return Unit.INSTANCE;
        }
    }
}
