// Stand-in for kotlin.jvm.internal.Intrinsics.checkNotNullParameter under an invented name (no
// artifact has it); it hands on to Intrinsics.
package runtime;

import kotlin.jvm.internal.Intrinsics;

public final class NullChecks {
    private NullChecks() {
    }

    public static void checkParam(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
