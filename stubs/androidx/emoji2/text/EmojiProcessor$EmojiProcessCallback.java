// Stands in for emoji2's callback over each emoji span of a text.
package androidx.emoji2.text;

public interface EmojiProcessor$EmojiProcessCallback<T> {
    boolean handleEmoji(CharSequence charSequence, int start, int end, TypefaceEmojiRasterizer rasterizer);

    T getResult();
}
