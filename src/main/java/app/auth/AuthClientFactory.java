/*
 * Produces, on each produce() call, one of five networking objects chosen by kind: a token-refresh
 * interceptor, a context interceptor, or one of three HTTP clients built through
 * NetworkFactory.build. The client kinds read SdkConfig.hosts, so it must be set before any client
 * is produced. Kinds 1 and 2 take their token and context interceptors from the AuthClients
 * lazies, which themselves wrap kinds 0 and 4 of this class. The public constants are the only
 * instances created here, one per kind.
 */
package app.auth;

import http.ClientBuilder;

import com.kakao.sdk.common.model.ServerHosts;

import common.SdkConfig;

import functions.ValueFactory;

import lang.LazyValue;

import logging.LogInterceptor;

import network.HeaderInterceptor;
import network.NetworkFactory;

import runtime.LambdaBase;
import kotlin.jvm.internal.Intrinsics;

import util.Strings;

public final class AuthClientFactory extends LambdaBase implements ValueFactory {
   public static final AuthClientFactory TOKEN_INTERCEPTOR = new AuthClientFactory(0, 0);
   public static final AuthClientFactory LOGGED_API = new AuthClientFactory(0, 1);
   public static final AuthClientFactory API = new AuthClientFactory(0, 2);
   public static final AuthClientFactory AUTH_API = new AuthClientFactory(0, 3);
   public static final AuthClientFactory CONTEXT_INTERCEPTOR = new AuthClientFactory(0, 4);
   /**
    * Selects the branch in produce(); the constants use 0 to 4, and any other value falls to the
    * context-interceptor default.
    */
   public final int kind;

   public AuthClientFactory(int arity, int kind) {
      super(arity);
      this.kind = kind;
   }

   @Override
   public final Object produce() {
      switch (this.kind) {
         case 0:
            return new TokenRefreshInterceptor();
         case 1:
            {
               LazyValue headerLazy = NetworkFactory.headerInterceptorLazy;
               ServerHosts hosts = SdkConfig.hosts;
               // An unset hosts ends the call with Kotlin's UninitializedPropertyAccessException
               // naming the property; the throw null after it is never reached.
               if (hosts == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("hosts");
                  throw null;
               }
               String baseUrl = Intrinsics.stringPlus("https://", hosts.a());
               ClientBuilder builder = new ClientBuilder();
               // Kind 1 adds four interceptors in this order: header, token refresh, context, then
               // logging; kind 2 below is identical except that it has no logging.
               builder.addInterceptor((HeaderInterceptor) NetworkFactory.headerInterceptorLazy.getValue());
               builder.addInterceptor((TokenRefreshInterceptor) AuthClients.fourthClientLazy.getValue());
               builder.addInterceptor((ContextInterceptor) AuthClients.fifthClientLazy.getValue());
               builder.addInterceptor((LogInterceptor) NetworkFactory.loggingInterceptorLazy.getValue());
               return NetworkFactory.build(baseUrl, builder);
            }
         case 2:
            {
               LazyValue headerLazy = NetworkFactory.headerInterceptorLazy;
               ServerHosts hosts = SdkConfig.hosts;
               if (hosts == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("hosts");
                  throw null;
               }
               String baseUrl = Intrinsics.stringPlus("https://", hosts.a());
               ClientBuilder builder = new ClientBuilder();
               builder.addInterceptor((HeaderInterceptor) NetworkFactory.headerInterceptorLazy.getValue());
               builder.addInterceptor((TokenRefreshInterceptor) AuthClients.fourthClientLazy.getValue());
               builder.addInterceptor((ContextInterceptor) AuthClients.fifthClientLazy.getValue());
               return NetworkFactory.build(baseUrl, builder);
            }
         case 3:
            {
               LazyValue headerLazy = NetworkFactory.headerInterceptorLazy;
               ServerHosts hosts = SdkConfig.hosts;
               if (hosts == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("hosts");
                  throw null;
               }
               // Unlike kinds 1 and 2, this client is based on hosts.b() and carries only the
               // header and logging interceptors, with no token refresh or context interceptor.
               String baseUrl = Intrinsics.stringPlus("https://", hosts.b());
               ClientBuilder builder = new ClientBuilder();
               builder.addInterceptor((HeaderInterceptor) NetworkFactory.headerInterceptorLazy.getValue());
               builder.addInterceptor((LogInterceptor) NetworkFactory.loggingInterceptorLazy.getValue());
               return NetworkFactory.build(baseUrl, builder);
            }
         default:
            return new ContextInterceptor();
      }
   }
}
