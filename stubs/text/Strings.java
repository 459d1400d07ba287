// Stand-in for kotlin.jvm.internal.Intrinsics.stringPlus under an invented name (no artifact has
// it); it hands on to Intrinsics.
package text;

import kotlin.jvm.internal.Intrinsics;

public final class Strings {
    private Strings() {
    }

    public static String concat(String prefix, Object value) {
        return Intrinsics.stringPlus(prefix, value);
    }
}
