/*
 * Immutable pair of packed colour values, a container colour and a content colour, with value
 * equality.
 */
package app.editor;

import androidx.compose.ui.graphics.Color;

public final class ButtonColors {
    public final long container;
    public final long content;

    public ButtonColors(long container, long content) {
        this.container = container;
        this.content = content;
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ButtonColors)) {
            return false;
        }
        ButtonColors buttonColors = (ButtonColors) obj;
        // Colours are compared as packed longs through Color.equals_impl0, so two instances are
        // equal only when both colours match.
        return Color.equals_impl0(this.container, buttonColors.container) && Color.equals_impl0(this.content, buttonColors.content);
    }

    @Override
    public int hashCode() {
        // The hash is the container hash times 31 plus the content hash, so swapping the two
        // colours generally changes the hash.
        return Color.hashCode_impl(this.content) + (Color.hashCode_impl(this.container) * 31);
    }

    @Override
    public java.lang.String toString() {
        return "JarnButtonColors(container=" + Color.toString_impl(this.container) + ", content=" + Color.toString_impl(this.content) + ")";
    }
}
