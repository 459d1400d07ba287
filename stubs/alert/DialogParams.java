// Stand-in for appcompat's AlertController.AlertParams under an invented name (no artifact has
// it): the values dialog.AlertDialogBuilder hands on to AlertDialog.Builder.
package alert;

import android.content.DialogInterface;

public final class DialogParams {
    public boolean cancelable = true;
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
}
