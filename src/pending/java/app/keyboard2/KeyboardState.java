/*
 * Immutable text entry state holding a length limit, the current layout and text trimmed to the
 * limit. Typing a character gives a new state unless the text is already at the limit.
 */
package app.keyboard2;
import kotlin.text.StringsKt;

public final class KeyboardState {
    public final ArtChooserWidgets layout;
    public final int maxLength;
    public final String text;

    public KeyboardState(String text, ArtChooserWidgets layout, int maxLength) {
        this.layout = layout;
        this.maxLength = maxLength;
        // take keeps at most maxLength characters, so a 12-character text with limit 8 keeps the
        // first 8; a negative limit makes take throw.
        this.text = StringsKt.take(text, maxLength);
    }

    /** Copies the state; bit 1 of {@code mask} keeps the text, bit 2 keeps the layout. */
    public static KeyboardState copy(KeyboardState state, String text, ArtChooserWidgets layout, int mask) {
        String newText = (mask & 1) != 0 ? state.text : text;
        ArtChooserWidgets newLayout = (mask & 2) != 0 ? state.layout : layout;
        // maxLength always comes from the source state, and the constructor trims the chosen text
        // to it again.
        return new KeyboardState(newText, newLayout, state.maxLength);
    }

    public final KeyboardState AmbassadorAdapter(char ch) {
        String text = this.text;
        // At or past the limit the same instance is returned. Otherwise mask 2 keeps the layout
        // and appends ch, so "ab" with limit 3 becomes "abc" and then stays "abc".
        if (text.length() >= maxLength) {
            return this;
        }
        return copy(this, text + ch, null, 2);
    }

    @Override
    public final String toString() {
        return "JarnKeyboardState(redacted)";
    }
}
