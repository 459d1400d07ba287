/*
 * Compares the installed versionName with the server's "android_version" value and shows an update
 * dialog when they differ. Any difference triggers the dialog, not only a newer server version.
 * "beupdalert_a" equal to "Y" makes the update forced, which closes the activity once the button
 * is pressed. "android_upd_link" supplies the address that UpdateDialogClickListener opens. Each
 * outcome is logged through LoginMessageProvider, kind 5 for a mismatch and kind 6 for a match.
 */
package app.bridge;

import android.content.pm.PackageInfo;

import androidx.appcompat.app.AlertDialog;

import com.belnovex.android.NetworkUtility;
import com.smartcamping.campingtalk_app.MainActivity;
import com.smartcamping.campingtalk_app.R;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import events.ActivityEvents;

public final class VersionCheckListener implements NetworkUtility.ObjectListener {
    public final MainActivity activity;

    public VersionCheckListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // com.belnovex.android.NetworkUtility.ObjectListener
    public final void onComplete(String code, String message, JSONObject data) {
        try {
            // A null code, message or data throws here; the exception is caught below and rethrown
            // unchanged.
            Intrinsics.checkNotNullParameter(code, "code");
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(data, "data");
            ResultLogTask resultLogTask = new ResultLogTask(code, message, data, 1);
            MainActivity mainActivity = this.activity;
            ActivityEvents.log(mainActivity, resultLogTask);
            PackageInfo packageInfo = mainActivity.getPackageManager().getPackageInfo(mainActivity.getPackageName(), 0);
            String versionName = packageInfo.versionName;
            // A missing versionName becomes "", so when the server also omits the key (optString
            // then returns "") the two match and no dialog appears.
            if (versionName == null) {
                versionName = "";
            }
            packageInfo.getLongVersionCode();
            String latestVersion = data.optString("android_version");
            // No dialog is built for an activity that is already finishing.
            if (!mainActivity.isFinishing()) {
                // For example, installed "1.2.0" against server "1.3.0" shows the dialog, while
                // "1.2.0" against "1.2.0" only logs kind 6.
                if (!Intrinsics.areEqual(latestVersion, versionName)) {
                    ActivityEvents.logFor(this, mainActivity, null, new LoginMessageProvider(5), 6);
                    // Only the exact string "Y" forces the update; "y", "N" or a missing key all
                    // give the optional dialog.
                    boolean forceUpdate = Intrinsics.areEqual(data.optString("beupdalert_a"), "Y");
                    String updateLink = data.optString("android_upd_link");
                    String buttonText;
                    if (forceUpdate) {
                        buttonText = mainActivity.getString(R.string.update_now);
                    } else {
                        buttonText = mainActivity.getString(R.string.update_ok);
                    }
                    Intrinsics.checkNotNull(buttonText);
                    AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                    // The dialog cannot be closed by Back or an outside tap; only its button
                    // dismisses it.
                    builder.setCancelable(false);
                    builder.setTitle(mainActivity.getString(R.string.update_title));
                    builder.setMessage(mainActivity.getString(R.string.update_message));
                    UpdateDialogClickListener listener = new UpdateDialogClickListener(forceUpdate, mainActivity, updateLink);
                    builder.setPositiveButton(buttonText, listener);
                    builder.create().show();
                } else {
                    ActivityEvents.logFor(this, mainActivity, null, new LoginMessageProvider(6), 6);
                }
            }
        } catch (Throwable thrown) {
            // Any Throwable, including the checked NameNotFoundException from getPackageInfo,
            // propagates unchanged without being declared or wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override // com.belnovex.android.NetworkUtility.ObjectListener
    public final void onError(String code, String message) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(message, "message");
        // Kind 7 selects the version-check failure text. No dialog is shown and the app continues.
        ActivityEvents.log(this.activity, new BridgeResultMessageProvider(7, code, message));
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure removes this cast at runtime, so the original throwable is thrown as is.
        // The callers' "throw" only tells the compiler the path ends.
        throw (T) thrown;
    }
}
