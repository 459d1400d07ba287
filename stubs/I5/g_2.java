// Stand-in for a kotlin.text call under its obfuscated name; no artifact has this name. Z strips
// the quotes evaluateJavascript puts around a string result (StringsKt.removeSurrounding).
package I5;

import kotlin.text.StringsKt;

public final class g_2 {
    private g_2() {
    }

    public static String Z(String value) {
        return StringsKt.removeSurrounding(value, "\"");
    }
}
