// Stand-in for kotlinx.coroutines' MainDispatcherLoader under an obfuscated name; no artifact has
// this name. a is Dispatchers.Main.
package P5;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class o_2 {
    public static final MainCoroutineDispatcher a = Dispatchers.getMain();

    private o_2() {
    }
}
