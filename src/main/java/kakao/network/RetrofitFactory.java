/*
 * Builds a Q_2 client for a base URL. When the class loads, it passes each ClientFactory constant
 * to u0_2.r and keeps three of the results as lazies, which ClientFactory's client cases read.
 */
package kakao.network;

import R2.u0_2;

import U5.v_2;
import U5.w_2;

import kotlin.Lazy;

import java.util.ArrayList;

import n6.Q_2;

import p3.s_2;

import u4.i;

public final class RetrofitFactory {
   public static final Lazy contextClientLazy;
   public static final Lazy appKeyClientLazy;
   public static final Lazy headersClientLazy;

   public static Q_2 buildRetrofit(String baseUrl, v_2 clientBuilder) {
      i.f(baseUrl, "url");
      s_2 builder = new s_2(25);
      builder.r(baseUrl);
      // Kind 0 converters go into the list ahead of the o6.a_2 converter built from M3.f_2.a.
      CustomConverterFactory customConverters = new CustomConverterFactory(0);
      ArrayList converterFactories = (ArrayList) builder.u;
      converterFactories.add(customConverters);
      y3.l_2 gson = M3.f_2.a;
      if (gson == null) {
         throw new NullPointerException("gson == null");
      }
      converterFactories.add(new o6.a_2(gson));
      builder.s = new w_2(clientBuilder);
      return builder.s();
   }

   static {
      contextClientLazy = u0_2.r(ClientFactory.CONTEXT_INTERCEPTOR);
      appKeyClientLazy = u0_2.r(ClientFactory.APP_KEY_INTERCEPTOR);
      headersClientLazy = u0_2.r(ClientFactory.HEADERS_LOGGER);
      // Results for the two client constants are not stored.
      u0_2.r(ClientFactory.API_CLIENT);
      u0_2.r(ClientFactory.AUTH_CLIENT);
   }
}
