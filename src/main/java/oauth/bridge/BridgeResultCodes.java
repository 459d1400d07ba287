/*
 * Builds a static table of result codes as long as IntEnums.values(2), with the first two entries
 * set to 1 and 2.
 */
package oauth.bridge;

import enums.IntEnums;

public abstract class BridgeResultCodes {
   public static final int[] resultCodes;

   static {
      int[] codes = new int[IntEnums.values(2).length];
      // Needs at least two values; any further entries stay 0.
      codes[0] = 1;
      codes[1] = 2;
      resultCodes = codes;
   }
}
