// Stand-in for kotlin.jvm.functions.Function1 under the obfuscated name the code uses; no artifact
// has this name. It is a real Function1, so it can be handed to Kotlin code.
package t4;

import kotlin.jvm.functions.Function1;

public interface b_2 extends Function1<Object, Object> {
    Object n(Object value);

    @Override
    default Object invoke(Object value) {
        return n(value);
    }
}
