/*
 * Value holder for a card's width and height in Dp. Equality, hashing and the text form are all
 * built from the Dp helpers, so two sizes match only when both dimensions match.
 */
package app.library5;

import androidx.compose.ui.unit.Dp;

import app.library.ComposeHelpers;

public final class CardFileCardSize {
    public final float width;
    public final float height;

    public CardFileCardSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final String toString() {
        return ComposeHelpers.concatFive("CardFileCardSize(width=", Dp.toString_impl(this.width), ", height=", Dp.toString_impl(this.height), ")");
    }

    @Override
    public final int hashCode() {
        // Combines the two Dp hashes with the usual 31 multiplier, so swapping width and height
        // normally gives a different hash.
        return Dp.hashCode_impl(this.width) * 31 + Dp.hashCode_impl(this.height);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CardFileCardSize)) {
            return false;
        }
        CardFileCardSize size = (CardFileCardSize) other;
        if (!Dp.equals_impl0(this.width, size.width)) {
            return false;
        }
        if (!Dp.equals_impl0(this.height, size.height)) {
            return false;
        }
        return true;
    }
}
