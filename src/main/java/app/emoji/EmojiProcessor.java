/*
 * Tracks a walk through an emoji trie using state, current node, sequence length and last code
 * point. reset goes back to the root with state 1 and length 0.
 */
package app.emoji;

import flatbuf.FlatTable;

import java.nio.ByteBuffer;

public final class EmojiProcessor {
    public int sequenceLength;
    public int state;
    public final TrieNode rootNode;
    public TrieNode currentNode;
    public int lastCodePoint;
    public TrieNode pendingNode;

    public EmojiProcessor(TrieNode trieNode) {
        this.state = 1;
        this.rootNode = trieNode;
        this.currentNode = trieNode;
    }

    public final void reset() {
        this.state = 1;
        this.currentNode = this.rootNode;
        this.sequenceLength = 0;
    }

    public final boolean isEmojiStyle() {
        FlatTable item = this.currentNode.rasterizer.getMetadataItem();
        int offset = item.fieldOffset(6);
        // An offset of 0 means field 6 is absent, so the byte is read only when the field exists.
        // A last code point of 65039 also makes the result true.
        return ((offset != 0) && (((ByteBuffer) item.buffer).get(offset + item.position) != 0)) || this.lastCodePoint == 65039;
    }
}
