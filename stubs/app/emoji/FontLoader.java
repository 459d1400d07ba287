// Stand-in for emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader under an invented
// name (no artifact has it): the loader's lock and executor. Loading itself (onInitialized) is
// left to a subclass.
package app.emoji;

import java.util.concurrent.Executor;

public abstract class FontLoader implements Listener {
    public final Object lock = new Object();
    public Executor executor;
}
