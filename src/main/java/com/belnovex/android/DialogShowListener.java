/*
 * Finds the Material design_bottom_sheet view in the dialog once it is displayed and sets its
 * BottomSheetBehavior to STATE_EXPANDED. When the dialog has no such view, nothing changes.
 */
package com.belnovex.android;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Opens the modal popup's bottom sheet fully once it is shown.
 */
public class DialogShowListener implements DialogInterface.OnShowListener {
    public final FPModalStylePopup popup;

    public DialogShowListener(FPModalStylePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        View sheet = ((Dialog) dialog).findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet != null) {
            BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
