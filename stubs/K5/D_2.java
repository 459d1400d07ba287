// Stand-in for kotlinx.coroutines.Dispatchers under an obfuscated name; no artifact has this
// name. a is Dispatchers.Default.
package K5;

import kotlinx.coroutines.Dispatchers;

public final class D_2 {
    public static final R5.d_2 a = new R5.d_2(Dispatchers.getDefault());

    private D_2() {
    }
}
