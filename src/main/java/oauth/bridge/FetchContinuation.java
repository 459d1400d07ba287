/*
 * Continuation for the suspending AuthClient.fetch call: it stores the value it is resumed with
 * and passes control back into fetch.
 */
package oauth.bridge;

import android.content.Context;

import auth.AuthClient;
import coroutines.ContinuationBase;

public final class FetchContinuation extends ContinuationBase {
   public int label;
   public AuthClient helper;
   public Context context;
   public Object result;
   public final AuthClient owner;

   public FetchContinuation(AuthClient owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeStep(Object result) {
      // Saved before re-entry so that fetch can read the resumed value from this continuation.
      this.result = result;
      // flags the suspended call as resumed
      this.label |= Integer.MIN_VALUE;
      // Passes null for fetch's second argument and this object as the continuation, so the saved
      // label and result go with the call.
      return AuthClient.fetch(this.owner, null, this);
   }
}
