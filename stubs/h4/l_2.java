// Stand-in for kotlin.Lazy under the obfuscated name the code uses; no artifact has this name.
// lazy.LazyValue implements it, so one lazy holder serves both names.
package h4;

import kotlin.Lazy;

public interface l_2 extends Lazy<Object> {
}
