/*
 * Acts on a NidOAuthBridgeActivity's observed values and results, with resultType choosing the
 * action. As an Observer of Booleans, type 2 finishes the activity with RESULT_OK on true and
 * calls the activity's q() on false. Other types show or hide the progress dialog. As a
 * BridgeCallback, onResult clears the activity's n().b flag and passes the result data to p().
 */
package oauth.bridge;

import animation.AnimatedDrawable;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;
import com.navercorp.nid.oauth.NidOAuthBridgeActivity;

import dialog.BridgeDialog;
import kotlin.Lazy;
import progress.ProgressDialogHelper;
import result.BridgeCallback;
import result.BridgeResult;

public final class BridgeResultObserver implements BridgeCallback, Observer {
   public final int resultType;
   public final NidOAuthBridgeActivity activity;

   public BridgeResultObserver(NidOAuthBridgeActivity bridge, int type) {
      super();
      this.resultType = type;
      this.activity = bridge;
   }

   @Override
   public void onChanged(Object value) {
      NidOAuthBridgeActivity activity = this.activity;
      int resultType = this.resultType;
      // Unboxing a null value throws NullPointerException.
      Boolean flag = (Boolean)value;
      switch (resultType) {
      case 2: {
         int ignored = NidOAuthBridgeActivity.V;
         boolean isSuccess = flag;
         if (isSuccess) {
            activity.n().b = false;
            activity.setResult(-1);
            activity.finish();
            // Passing zero for both animations closes the activity without an exit transition.
            activity.overridePendingTransition(0, 0);
         } else {
            activity.q();
         }
         break;
      }
      default: {
         int ignored = NidOAuthBridgeActivity.V;
         boolean isShowProgress = flag;
         Lazy progressDialog = activity.R;
         if (isShowProgress) {
            ((ProgressDialogHelper)progressDialog.getValue()).show();
         } else {
            ProgressDialogHelper helper = (ProgressDialogHelper)progressDialog.getValue();
            Context context = helper.context;
            Activity hostActivity;
            // The helper's context need not be an activity; a context that is not an activity is
            // treated as not finishing.
            if (context instanceof Activity) {
               hostActivity = (Activity)context;
            } else {
               hostActivity = null;
            }

            // Skips dismissal while the host activity is finishing.
            if (hostActivity == null || !hostActivity.isFinishing()) {
               BridgeDialog dialog = helper.dialog;
               // A dialog that is not showing is left alone, so a hide request without an earlier
               // show does nothing.
               if (dialog.isShowing()) {
                  LottieAnimationView target = helper.animationView;
                  // The animation is stopped before the dialog goes away: three flags are cleared,
                  // queued tasks are dropped and the animator is stopped, and then d() is called.
                  if (target != null) {
                     target.E = false;
                     target.D = false;
                     target.C = false;
                     AnimatedDrawable drawable = target.y;
                     drawable.pendingTasks.clear();
                     drawable.animator.stop(true);
                     target.d();
                  }

                  dialog.dismiss();
               }
            }
         }
      }
      }

   }

   @Override
   public void onResult(Object value) {
      NidOAuthBridgeActivity activity = this.activity;
      int resultType = this.resultType;
      BridgeResult result = (BridgeResult)value;
      // Every result type takes the same two steps.
      switch (resultType) {
      case 0: {
         int ignored = NidOAuthBridgeActivity.V;
         activity.n().b = false;
         activity.p(result.data);
         return;
      }
      default: {
         int ignored = NidOAuthBridgeActivity.V;
         activity.n().b = false;
         activity.p(result.data);
         return;
      }
      }
   }
}
