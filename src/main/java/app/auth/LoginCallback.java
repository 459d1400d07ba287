/*
 * Receives a token string or an error and, on success, starts an authorization-code request
 * through LoginScopes with a freshly generated verifier.
 */
package app.auth;

import kakaoauth.LoginScopes;

import android.content.Context;

import callbacks.AuthCodeCallback;

import codes.CodeGenerator;

import functions.PairFunction;

import lang.LazyValue;
import lang.UnitValue;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import runtime.LambdaBase;
import runtime.Ref;

public final class LoginCallback extends LambdaBase implements PairFunction {
   public final Ref errorRef;
   public final CountDownLatch latch;
   public final ContextInterceptor contextInterceptor;
   public final List scopes;
   public final Ref resultRef;

   public LoginCallback(Ref errorRef, CountDownLatch latch, ContextInterceptor contextInterceptor, List scopes, Ref resultRef) {
      super(2);
      this.errorRef = errorRef;
      this.latch = latch;
      this.contextInterceptor = contextInterceptor;
      this.scopes = scopes;
      this.resultRef = resultRef;
   }

   @Override
   public final Object call(Object first, Object second) {
      String token = (String) first;
      Throwable error = (Throwable) second;
      CountDownLatch countDown = latch;
      Ref errors = this.errorRef;
      // On error the latch is counted down here; on success it is not counted down here but handed
      // to AuthCodeCallback together with errorRef and resultRef.
      if (error != null) {
         errors.value = error;
         countDown.countDown();
      } else {
         LazyValue clientLazy = LoginScopes.instance;
         // The same generated verifier goes both into the request and into AuthCodeCallback.
         String verifier = CodeGenerator.generate();
         LoginScopes client = (LoginScopes) LoginScopes.instance.getValue();
         // The context comes from the app held by the ContextInterceptor passed in.
         Context context = contextInterceptor.app.getContext();
         AuthCodeCallback callback = new AuthCodeCallback(errors, countDown, verifier, resultRef);
         LoginScopes.requestDefault(client, context, scopes, token, verifier, callback, 3818);
      }
      return UnitValue.INSTANCE;
   }
}
