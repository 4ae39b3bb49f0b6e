/*
 * Immutable width and height pair with value semantics: equals holds exactly when both ints match,
 * hashCode folds them as width times 31 plus height, and toString formats both fields.
 */
package wallpaper;

import app.nodes.ComposeHelpers;

public final class DecodeSize {

    public final int width;
    public final int height;

    public DecodeSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DecodeSize)) {
            return false;
        }
        DecodeSize other = (DecodeSize) obj;
        if (this.width != other.width) {
            return false;
        }
        return this.height == other.height;
    }

    @Override
    public final int hashCode() {
        // Example: width 2 and height 3 hash to 2*31+3 = 65.
        return Integer.hashCode(this.height) + (Integer.hashCode(this.width) * 31);
    }

    @Override
    public final String toString() {
        return ComposeHelpers.joinInts("JarnWallpaperDecodeSize(width=", this.width, ", height=", this.height, ")");
    }
}
