/*
 * Stores the lifecycle passed in; the initializer argument is accepted but not kept.
 */
package app.emoji;

import androidx.emoji2.text.EmojiCompatInitializer;
import androidx.lifecycle.o_2;
import androidx.lifecycle.u_2;

public final class EmojiInitObserver implements u_2 {
    public final o_2 lifecycleOwner;

    public EmojiInitObserver(EmojiCompatInitializer emojiCompatInitializer, o_2 lifecycle) {
        this.lifecycleOwner = lifecycle;
    }
}
