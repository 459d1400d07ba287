/*
 * Handles the single button of the update dialog. Each click dismisses the dialog. When the update
 * is forced, it also opens the update link in another app and finishes the activity. Otherwise the
 * dismissal is all that happens.
 */
package app.bridge;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.smartcamping.campingtalk_app.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateDialogClickListener implements DialogInterface.OnClickListener {
    public final boolean forceUpdate;
    public final MainActivity activity;
    public final String updateLink;

    public UpdateDialogClickListener(boolean forceUpdate, MainActivity mainActivity, String updateLink) {
        this.forceUpdate = forceUpdate;
        this.activity = mainActivity;
        this.updateLink = updateLink;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // For a non-forced update the user simply continues in the app.
        if (this.forceUpdate) {
            String str = this.updateLink;
            // A forced update requires a link; a null link throws here before any intent is built.
            Intrinsics.checkNotNull(str);
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
            // The store or browser opens as its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MainActivity mainActivity = this.activity;
            // The resolve check avoids ActivityNotFoundException when nothing can open the link.
            // The activity finishes either way, so a forced update always closes the app screen.
            if (intent.resolveActivity(mainActivity.getPackageManager()) != null) {
                mainActivity.startActivity(intent);
            }
            mainActivity.finish();
        }
    }
}
