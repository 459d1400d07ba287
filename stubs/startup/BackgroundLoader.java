// Stand-in for emoji2's EmojiCompatInitializer.BackgroundDefaultLoader under an invented name (no
// artifact has it): the context it loads for.
package startup;

import android.content.Context;

public class BackgroundLoader {
    public final Context context;

    public BackgroundLoader(Context context) {
        this.context = context;
    }
}
