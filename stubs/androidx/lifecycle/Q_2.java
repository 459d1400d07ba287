// Stand-in for androidx.lifecycle.LifecycleOwnerKt under its obfuscated name; no artifact has this
// name. e is the served lifecycleScope.
package androidx.lifecycle;

public final class Q_2 {
    private Q_2() {
    }

    public static LifecycleCoroutineScope e(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
