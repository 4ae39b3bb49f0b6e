/*
 * A value holder for four int colors: base, card, text and overlay. equals compares them field by
 * field, hashCode folds them in that order, and toString labels them base, card, text and overlay.
 */
package app.library5;

import app.animation3.LayoutModifiers;
import app.nodes.ComposeHelpers;

public final class LibraryCoverWallPalette {
    public int baseColor;
    public int cardColor;
    public int textColor;
    public int overlayColor;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LibraryCoverWallPalette)) {
            return false;
        }
        LibraryCoverWallPalette other = (LibraryCoverWallPalette) obj;
        // Fields are checked in declaration order and the first mismatch returns false, so two
        // palettes are equal only when all four ints match.
        if (this.baseColor != other.baseColor) {
            return false;
        }
        if (this.cardColor != other.cardColor) {
            return false;
        }
        return this.textColor == other.textColor && this.overlayColor == other.overlayColor;
    }

    public final int hashCode() {
        // The fold starts from baseColor's hash times 31, mixes in cardColor and textColor through
        // combineIntHash, and adds overlayColor's hash last.
        return Integer.hashCode(this.overlayColor) + LayoutModifiers.combineIntHash(this.textColor, LayoutModifiers.combineIntHash(this.cardColor, Integer.hashCode(this.baseColor) * 31, 31), 31);
    }

    public final String toString() {
        int i = this.baseColor;
        int i2 = this.cardColor;
        int i3 = this.textColor;
        int i4 = this.overlayColor;
        StringBuilder newBuilderWithInts = ComposeHelpers.newBuilderWithInts("LibraryCoverWallPalette(base=", i, ", card=", i2, ", text=");
        // text and overlay are appended with StringBuilder.append(int), so they print as signed
        // decimal numbers rather than hex.
        newBuilderWithInts.append(i3);
        newBuilderWithInts.append(", overlay=");
        newBuilderWithInts.append(i4);
        newBuilderWithInts.append(")");
        return newBuilderWithInts.toString();
    }
}
