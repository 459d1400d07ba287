/*
 * Contract for matching a text range through a callback, plus a result getter.
 */
package app.emoji;

public interface EmojiMatcher {

    boolean matchEmoji(CharSequence charSequence, int start, int end, JsBridge callback);

    Object getResult();
}
