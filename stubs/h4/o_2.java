// Stand-in for kotlin.Unit under the obfuscated name the code uses; no artifact has this name.
// The callers declare variables of this type, and kotlin.Unit is final, so this is its own class
// with one instance, a, in the role of Unit.INSTANCE.
package h4;

public final class o_2 {
    public static final o_2 a = new o_2();

    private o_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
