/*
 * Continuation for the suspending AuthClient.request call: it stores the value it is resumed with
 * and passes control back into request.
 */
package oauth.bridge;

import auth.AuthClient;
import auth.AuthSession;
import coroutines.ContinuationBase;

public final class RequestContinuation extends ContinuationBase {
   public int label;
   public AuthClient helper;
   public AuthSession session;
   public Object result;
   public final AuthClient owner;

   public RequestContinuation(AuthClient owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeStep(Object result) {
      // Saved before re-entry so that request can read the resumed value from this continuation.
      this.result = result;
      // flags the suspended call as resumed
      this.label |= Integer.MIN_VALUE;
      // Passes null for request's second argument and this object as the continuation, so the
      // saved label and result go with the call.
      return AuthClient.request(this.owner, null, this);
   }
}
