// Stand-in for R8's values() helper of an unboxed enum under its obfuscated name; no artifact has
// this name. An unboxed enum constant is its ordinal plus one, so d(n) gives 1..n.
package v;

public final class e_2 {
    private e_2() {
    }

    public static int[] d(int count) {
        int[] values = new int[count];
        for (int index = 0; index < count; index++) {
            values[index] = index + 1;
        }
        return values;
    }
}
