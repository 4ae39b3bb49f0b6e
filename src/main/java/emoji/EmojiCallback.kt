package emoji

import androidx.emoji2.text.TypefaceEmojiRasterizer

/**
 * What an emoji pass calls for each emoji it finds in a text (emoji2's own callback interface is
 * package-private): onEmoji gets the emoji's range and glyph and returns whether the pass goes on;
 * result gives what the callback built, or null.
 */
interface EmojiCallback {
    fun onEmoji(text: CharSequence, start: Int, end: Int, glyph: TypefaceEmojiRasterizer): Boolean

    fun result(): Any?
}
