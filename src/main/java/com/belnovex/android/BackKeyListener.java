/*
 * Takes the back key away from the push-style banner's dialog so that pressing back animates the
 * banner out instead of closing the dialog at once.
 */
package com.belnovex.android;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * The back key slides the banner out and closes it.
 */
public class BackKeyListener implements DialogInterface.OnKeyListener {
    public final FPPushStylePopup popup;

    public BackKeyListener(FPPushStylePopup popup) {
        this.popup = popup;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Other keys return false, so the dialog handles them as usual.
        if (keyCode != KeyEvent.KEYCODE_BACK) return false;
        // Both the press and the release are consumed, but only ACTION_UP starts the slide-out, so
        // it runs once per press.
        if (event.getAction() == KeyEvent.ACTION_UP) popup.slideOutAndDismiss();
        return true;
    }
}
