/*
 * Adds a KA header to each request passed through a, then chain.b carries the request on. The
 * header value comes from b() of the shared context info captured at construction.
 */
package kakao.network;

import U5.B_2;
import U5.r_2;

import com.kakao.sdk.common.model.ApplicationContextInfo;
import com.kakao.sdk.common.model.ContextInfo;

import u4.i;

import v2.n_2;

public final class ContextHeaderInterceptor implements r_2 {
   public final ContextInfo contextInfo;

   public ContextHeaderInterceptor() {
      ApplicationContextInfo contextInfo = D2.b_2.r;
      if (contextInfo != null) {
         this.contextInfo = contextInfo;
      } else {
         // Reached only when no shared context info is set, so construction ends in an exception.
         i.i("applicationContextInfo");
         throw null;
      }
   }

   @Override
   public final B_2 a(Z5.f_2 chain) {
      String contextInfoHeader = this.contextInfo.b();
      F0.a_2 request = chain.e.N();
      i.f(contextInfoHeader, "value");
      ((D0.c_2) request.u).a("KA", contextInfoHeader);
      return chain.b(new n_2(request));
   }
}
