// Stand-in for an R8 outline class under its obfuscated name; no artifact has this name. b and q
// give the code and the description of the Naver login SDK's error-code enum, which is absent
// here, so they give "".
package n0;

public final class a_2 {
    private a_2() {
    }

    public static String b(int errorCode) {
        return "";
    }

    public static String q(int errorCode) {
        return "";
    }
}
