/*
 * Holds one payload whose meaning depends on the constructor used. kind records the form, and
 * first serves as a flag. Each method assumes a matching payload: a builds a comma-separated list
 * in a StringBuilder, isRtl scans text directionality, m finishes a SignInHubActivity reached
 * through a W.a_2, and the put methods build I1_2 values.
 */
package signin.callback;

import N.e_2;
import N.g_2;

import Q2.i;
import Q2.j;

import android.net.Uri;

import androidx.lifecycle.E_2;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.internal.measurement.I1_2;

// Typed value wrapper used by multiple subsystems.
public final class TypedWrapper implements j, E_2 {
   /**
    * 0 for an e_2 payload, 2 for a StringBuilder, 4 for a Uri, 5 for a W.a_2 listener, or any
    * value passed in; toString treats 5 and 7 specially.
    */
   public int kind;
   public final Object payload;
   /**
    * In the StringBuilder form, stays true until a first value is appended. Otherwise it is
    * isRtl's fallback answer and the FALL_THROUGH marker for kind 7.
    */
   public boolean first;

   public TypedWrapper(Uri payload, boolean first, boolean unused) {
      this.kind = 4;
      this.payload = payload;
      this.first = first;
   }

   public TypedWrapper(Object payload, boolean first, int kind) {
      this.kind = kind;
      this.payload = payload;
      this.first = first;
   }

   public TypedWrapper(e_2 payload, boolean first) {
      this.kind = 0;
      this.payload = payload;
      this.first = first;
   }

   public TypedWrapper(h1.d_2 unused, W.a_2 listener) {
      this.kind = 5;
      this.first = false;
      this.payload = listener;
   }

   public TypedWrapper(StringBuilder payload) {
      this.kind = 2;
      this.payload = payload;
      this.first = true;
   }

   /* ------------------------------------------------------------------ */
   /*  Shared wrapper behavior                                           */
   /* ------------------------------------------------------------------ */

   @Override
   public void a(i dims, int value) {
      // Appending 1, 2 and 3 yields 1, 2, 3, with a separator before every value but the first.
      StringBuilder sb = (StringBuilder) this.payload;
      if (this.first) {
         this.first = false;
      } else {
         sb.append(", ");
      }
      sb.append(value);
   }

   public boolean isFirst() {
      return this.first;
   }

   public boolean isRtl(CharSequence cs, int size) {
      // Null text, a negative size, or a size past the text length throws; only the first size
      // characters are scanned.
      if (cs == null || size < 0 || cs.length() - size < 0) {
         throw new IllegalArgumentException();
      }
      e_2 result = (e_2) this.payload;
      if (result == null) {
         return this.isFirst();
      }
      // state: 0 = right-to-left, 1 = left-to-right, 2 = not yet decided
      int state = 2;
      // The first deciding character ends the loop. In 1a, the digit (directionality 3) leaves
      // state at 2 and 'a' sets it to 1, so the result is false.
      for (int i = 0; i < size && state == 2; ++i) {
         byte dir = Character.getDirectionality(cs.charAt(i));
         TypedWrapper filter = g_2.a;
         if (dir != 0) {
            // Directionality: 0=L,1=R,2=AL,14=LRE,15=LRO,16=RLE,17=RLO
            if (dir == 1 || dir == 2) {
               state = 0;
               continue;
            }
            switch (dir) {
               case 14:
               case 15:
                  break;
               case 16:
               case 17:
                  state = 0;
                  continue;
               default:
                  state = 2;
                  continue;
            }
         }
         state = 1;
      }
      if (state == 0) {
         return true;
      }
      if (state == 1) {
         return false;
      }
      // If no character within size decides, first is returned.
      return this.isFirst();
   }

   /* ------------------------------------------------------------------ */
   /*  I1_2 factories (putString / putBoolean / putLong)                 */
   /* ------------------------------------------------------------------ */

   public I1_2 putLong(String key, long value) {
      Long wrapped = value;
      Object sentinel = I1_2.g;
      // long is tagged 0, boolean 1 and String 3, each built with this wrapper and the key.
      return new I1_2(this, key, wrapped, 0);
   }

   public I1_2 putString(String key, String value) {
      Object sentinel = I1_2.g;
      return new I1_2(this, key, value, 3);
   }

   public I1_2 putBoolean(String key, boolean value) {
      Boolean wrapped = value;
      Object sentinel = I1_2.g;
      return new I1_2(this, key, wrapped, 1);
   }

   /* ------------------------------------------------------------------ */
   /*  E_2 implementation                                                */
   /* ------------------------------------------------------------------ */

   @Override
   public void m(Object voidArg) {
      // Sets first, then needs a null or Void argument; the activity receives S and T through
      // setResult before finishing.
      this.first = true;
      W.a_2 logger = (W.a_2) this.payload;
      logger.getClass();
      Void ignored = (Void) voidArg;
      SignInHubActivity activity = (SignInHubActivity) logger.s;
      activity.setResult(activity.S, activity.T);
      activity.finish();
   }

   @Override
   public String toString() {
      // Kind 7 prints FALL_THROUGH while first is set, else String.valueOf of the payload; kinds
      // other than 5 and 7 use Object's toString.
      switch (this.kind) {
         case 5:
            return ((W.a_2) this.payload).toString();
         case 7:
            if (this.first) {
               return "FALL_THROUGH";
            }
            return String.valueOf(this.payload);
         default:
            return super.toString();
      }
   }
}
