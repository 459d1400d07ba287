// Stand-in for kotlin.jvm.functions.Function2 under the obfuscated name the code uses; no artifact
// has this name. It is a real Function2, so it can be handed to Kotlin code.
package t4;

import kotlin.jvm.functions.Function2;

public interface c_2 extends Function2<Object, Object, Object> {
    Object m(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return m(first, second);
    }
}
