// Stand-in for androidx.appcompat.app.AlertDialog.Builder under an invented name (no artifact has
// it). The caller fills params; build() hands them on to the served AlertDialog.Builder.
package dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import alert.DialogParams;

public final class AlertDialogBuilder {
    public final DialogParams params = new DialogParams();
    private final Context context;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialog build() {
        return new AlertDialog.Builder(context)
                .setCancelable(params.cancelable)
                .setTitle(params.title)
                .setMessage(params.message)
                .setPositiveButton(params.positiveText, params.positiveListener)
                .create();
    }
}
