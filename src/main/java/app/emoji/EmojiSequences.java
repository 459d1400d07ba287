/*
 * Gets emoji sequence sets by delegating entirely to Exclusions.load.
 */
package app.emoji;

import java.util.Set;

import exclusion.Exclusions;

public abstract class EmojiSequences {
    public static Set<int[]> getSequences() {
        return Exclusions.load();
    }
}
