/*
 * Puts the application key, read once at construction from the shared D2.b_2.r context info, into
 * an Authorization header on each request passed through a, before chain.b carries the rebuilt
 * request on.
 */
package kakao.network;

import U5.B_2;
import U5.r_2;

import com.kakao.sdk.common.model.ApplicationContextInfo;

import u4.i;

import v2.n_2;

public final class AppKeyInterceptor implements r_2 {
   public final String appKey;

   public AppKeyInterceptor() {
      ApplicationContextInfo contextInfo = D2.b_2.r;
      if (contextInfo != null) {
         String appKey = contextInfo.d();
         i.f(appKey, "appKey");
         this.appKey = appKey;
      } else {
         i.i("applicationContextInfo");
         throw null;
      }
   }

   @Override
   public final B_2 a(Z5.f_2 chain) {
      F0.a_2 request = chain.e.N();
      // With an app key of abc, the header value is KakaoAK abc.
      String key = "KakaoAK " + this.appKey;
      i.f(key, "value");
      ((D0.c_2) request.u).a("Authorization", key);
      return chain.b(new n_2(request));
   }
}
