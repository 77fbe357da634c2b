// Stands in for emoji2's rasterizer: only its cached flags.
package androidx.emoji2.text;

public class TypefaceEmojiRasterizer {
    public int mCache;
}
