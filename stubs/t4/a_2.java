// Stand-in for kotlin.jvm.functions.Function0 under the obfuscated name the code uses; no artifact
// has this name. It is a real Function0, so it can be handed to Kotlin code.
package t4;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
