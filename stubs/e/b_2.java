// Stand-in for androidx.activity.result.ActivityResultCallback under its obfuscated name; no
// artifact has this name. It is an ActivityResultCallback, so it can be given to
// registerForActivityResult with a served contract; an ActivityResult is handed on as an e.a_2.
package e;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

@SuppressWarnings("rawtypes")
public interface b_2 extends ActivityResultCallback {
    void u(Object result);

    @Override
    default void onActivityResult(Object result) {
        if (result instanceof ActivityResult) {
            ActivityResult activityResult = (ActivityResult) result;
            u(new a_2(activityResult.getResultCode(), activityResult.getData()));
        } else {
            u(result);
        }
    }
}
