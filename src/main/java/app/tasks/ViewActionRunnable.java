/*
 * Runs one of two view actions picked by kind: kind 0 passes value to a FontResultHandler's
 * failure callback, and any other kind hands the view from the side sheet's p, along with value,
 * to its y method.
 */
package app.tasks;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class ViewActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    public ViewActionRunnable(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((FontResultHandler) target).onTypefaceFailed(value);
                return;
            default:
                SideSheetBehavior sheet = (SideSheetBehavior) target;
                View view = (View) sheet.p.get();
                // If p yields no view, nothing happens.
                if (view != null) {
                    sheet.y(view, value, false);
                }
        }
    }
}
