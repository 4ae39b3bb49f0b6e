/*
 * Immutable integer pixel rectangle given by left, top, width and height, with right and bottom
 * derived from them. fitInto shrinks and shifts it to lie inside another rectangle, and equality
 * and hashing cover all four fields.
 */
package app.theme3;

import kotlin.ranges.RangesKt;

import app.nodes.ComposeHelpers;

import app.animation3.LayoutModifiers;

public final class ThemePxRect {
    public final int height;
    public final int left;
    public final int top;
    public final int width;

    public ThemePxRect(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    /**
     * Clamps the size to the bounds first, then clamps the position so the rectangle ends inside
     * them. Example: a 50x30 rect at left 90 fitted into bounds with left 0 and width 100 keeps
     * width 50, and left becomes coerceIn(90, 0, 100 - 50) = 50.
     */
    public final ThemePxRect fitInto(ThemePxRect bounds) {
        int finalWidth = Math.min(this.width, bounds.width);
        int finalHeight = Math.min(this.height, bounds.height);
        return new ThemePxRect(RangesKt.coerceIn(this.left, bounds.left, bounds.right() - finalWidth), RangesKt.coerceIn(this.top, bounds.top, bounds.bottom() - finalHeight), finalWidth, finalHeight);
    }

    public final int bottom() {
        return this.top + this.height;
    }

    public final int right() {
        return this.left + this.width;
    }

    @Override
    public final int hashCode() {
        int i = Integer.hashCode(this.left) * 31;
        int b = LayoutModifiers.hashStep(this.top, i, 31);
        int b1 = LayoutModifiers.hashStep(this.width, b, 31);
        return Integer.hashCode(this.height) + b1;
    }

    @Override
    public final String toString() {
        return ComposeHelpers.newBuilderWithInts("ThemePxRect(left=", this.left, ", top=", this.top, ", width=").append(this.width).append(", height=").append(this.height).append(")").toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ThemePxRect) && this.left == ((ThemePxRect) other).left && this.top == ((ThemePxRect) other).top && this.width == ((ThemePxRect) other).width && this.height == ((ThemePxRect) other).height;
    }
}
