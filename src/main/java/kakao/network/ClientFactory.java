/*
 * On each invoke, builds one of five objects chosen by index: the app-key interceptor, the context
 * header interceptor, one of two clients from RetrofitFactory.buildRetrofit, or a j6.c_2 whose d
 * is HEADERS. The client cases take their interceptors and logger from RetrofitFactory's lazies.
 * RetrofitFactory fills those lazies by passing these constants to u0_2.r.
 */
package kakao.network;

import U5.v_2;

import com.kakao.sdk.common.model.ServerHosts;

import kotlin.Lazy;

import u4.i;
import u4.k_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Index selects what invoke() builds. The five constants are handed to u0_2.r in RetrofitFactory.
 */
public final class ClientFactory extends k_2 implements Function0 {
   public static final ClientFactory APP_KEY_INTERCEPTOR = new ClientFactory(0, 0);
   public static final ClientFactory CONTEXT_INTERCEPTOR = new ClientFactory(0, 1);
   public static final ClientFactory API_CLIENT = new ClientFactory(0, 2);
   public static final ClientFactory AUTH_CLIENT = new ClientFactory(0, 3);
   public static final ClientFactory HEADERS_LOGGER = new ClientFactory(0, 4);

   /**
    * Values 0 to 3 select the matching cases of invoke; 4 and any other value fall to the default
    * logger case.
    */
   public final int index;

   public ClientFactory(int arity, int index) {
      super(arity);
      this.index = index;
   }

   @Override
   public final Object invoke() {
      switch (this.index) {
         case 0: return new AppKeyInterceptor();
         case 1: return new ContextHeaderInterceptor();
         case 2: {
            Lazy contextClient = RetrofitFactory.contextClientLazy;
            ServerHosts hosts = D2.b_2.s;
            if (hosts != null) {
               String baseUrl = Intrinsics.stringPlus("https://", hosts.a());
               v_2 builder = new v_2();
               builder.a((ContextHeaderInterceptor) RetrofitFactory.contextClientLazy.getValue());
               builder.a((AppKeyInterceptor) RetrofitFactory.appKeyClientLazy.getValue());
               builder.a((j6.c_2) RetrofitFactory.headersClientLazy.getValue());
               return RetrofitFactory.buildRetrofit(baseUrl, builder);
            }
            // Reached only when the shared ServerHosts is null, so the call ends in an exception.
            i.i("hosts");
            throw null;
         }
         // Same as case 2, but without the logger interceptor.
         case 3: {
            Lazy contextClient = RetrofitFactory.contextClientLazy;
            ServerHosts hosts = D2.b_2.s;
            if (hosts != null) {
               String baseUrl = Intrinsics.stringPlus("https://", hosts.a());
               v_2 builder = new v_2();
               builder.a((ContextHeaderInterceptor) RetrofitFactory.contextClientLazy.getValue());
               builder.a((AppKeyInterceptor) RetrofitFactory.appKeyClientLazy.getValue());
               return RetrofitFactory.buildRetrofit(baseUrl, builder);
            }
            i.i("hosts");
            throw null;
         }
         default: {
            j6.c_2 logger = new j6.c_2(new D2.i(11));
            logger.d = j6.a_2.HEADERS;
            return logger;
         }
      }
   }
}
