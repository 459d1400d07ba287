/*
 * Supplies one of three objects for a NidOAuthBridgeActivity, chosen by kind: a new
 * ProgressDialogHelper, the activity's saved-state view-model factory, or its ViewModelStore.
 */
package oauth.bridge;

import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelStore;

import com.navercorp.nid.oauth.NidOAuthBridgeActivity;

import functions.Task;
import lambdas.BaseLambda;
import progress.ProgressDialogHelper;

public final class BridgeLazyProvider extends BaseLambda implements Task {
   public final int kind;
   public final NidOAuthBridgeActivity activity;

   public BridgeLazyProvider(NidOAuthBridgeActivity bridge, int kind) {
      super(0);
      this.kind = kind;
      this.activity = bridge;
   }

   @Override
   public final Object invoke() {
      switch (kind) {
      case 0:
         // Builds a fresh helper on every call; any reuse is up to whoever holds this provider.
         return new ProgressDialogHelper(this.activity);
      case 1: {
         NidOAuthBridgeActivity owner = this.activity;
         // The factory is created once and cached in the activity's x field, so later calls return
         // the same instance. It gets null defaults when the activity has no intent.
         if (owner.x == null) {
            owner.x = new SavedStateViewModelFactory(owner.getApplication(), owner, owner.getIntent() != null ? owner.getIntent().getExtras() : null);
         }

         return owner.x;
      }
      default:
         ViewModelStore viewModelStore = this.activity.getViewModelStore();
         return viewModelStore;
      }
   }
}
