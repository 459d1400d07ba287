// Stand-in for kotlin.text.Charsets under an invented name (no artifact has it); DEFAULT is the
// stdlib's Charsets.UTF_8.
package text;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class TextCharsets {
    public static final Charset DEFAULT = Charsets.UTF_8;

    private TextCharsets() {
    }
}
