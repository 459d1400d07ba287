/*
 * Wraps any Throwable in an IOException, holding it in origin rather than as the cause.
 */
package kakao.network;

import java.io.IOException;

import u4.i;

public final class CauseIOException extends IOException {
   public final Throwable origin;

   public CauseIOException(Throwable origin) {
      super();
      i.f(origin, "origin");
      this.origin = origin;
   }
}
