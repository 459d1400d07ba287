// Stand-in for kotlinx.coroutines' BuildersKt / CoroutineScopeKt under an obfuscated name; no
// artifact has this name. j is launch$default, a is CoroutineScope(context).
package K5;

import coroutines.CoroutineBuilders;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

public final class w_2 {
    private w_2() {
    }

    @SuppressWarnings("rawtypes")
    public static Job j(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return CoroutineBuilders.launch(scope, context, block, mask);
    }

    public static CoroutineScope a(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
