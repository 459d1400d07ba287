/*
 * Stores the token and error from a two-argument callback into shared refs and then releases a
 * latch for a waiting thread.
 */
package app.auth;

import com.kakao.sdk.auth.model.OAuthToken;

import functions.PairFunction;

import lang.UnitValue;

import java.util.concurrent.CountDownLatch;

import runtime.LambdaBase;
import runtime.Ref;

public final class TokenCallback extends LambdaBase implements PairFunction {
   public final Ref tokenRef;
   public final Ref errorRef;
   public final CountDownLatch latch;

   public TokenCallback(Ref tokenRef, Ref errorRef, CountDownLatch latch) {
      super(2);
      this.tokenRef = tokenRef;
      this.errorRef = errorRef;
      this.latch = latch;
   }

   @Override
   public final Object call(Object first, Object second) {
      OAuthToken token = (OAuthToken) first;
      Throwable error = (Throwable) second;
      tokenRef.value = token;
      errorRef.value = error;
      // Counting down last means a thread returning from await on this latch sees both ref writes,
      // as CountDownLatch guarantees.
      latch.countDown();
      return UnitValue.INSTANCE;
   }
}
