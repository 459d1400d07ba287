// Stand-in for kotlin.jvm.internal.Intrinsics.areEqual under an invented name (no artifact has
// it); it hands on to Intrinsics.
package app.lang;

import kotlin.jvm.internal.Intrinsics;

public final class Equality {
    private Equality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
