package emoji

import android.text.Spannable

/**
 * The text an emoji pass adds its spans to: every Spannable call goes to the wrapped text, which
 * ThemeStore.onEmoji makes from the processed text (a copy when that text is not Spannable).
 */
class EmojiSpannable(text: Spannable) : Spannable by text
