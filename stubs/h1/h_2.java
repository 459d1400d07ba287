// Stand-in for GoogleSignIn's internal helper under its obfuscated name; no artifact has this
// name. The code reads a only for class initialisation and declares it as a G.d_2 (a clash of
// obfuscated names), so it is a G.d_2 that is never set.
package h1;

public final class h_2 {
    public static final G.d_2 a = null;

    private h_2() {
    }
}
