/*
 * Mutable pair of integer pixel width and height with value equality, a hash of width * 31 +
 * height, and a readable toString.
 */
package app.theme3;

import app.nodes.ComposeHelpers;

public final class ThemePxSize {
    /**
     * Both fields can change, so an instance used as a map or set key must not be altered
     * afterwards.
     */
    public int width;
    public int height;

    @Override
    public final int hashCode() {
        return (Integer.hashCode(this.width) * 31) + Integer.hashCode(this.height);
    }

    @Override
    public final String toString() {
        return ComposeHelpers.concatTwoInts("ThemePxSize(width=", this.width, ", height=", this.height, ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ThemePxSize) && this.width == ((ThemePxSize) other).width && this.height == ((ThemePxSize) other).height;
    }
}
