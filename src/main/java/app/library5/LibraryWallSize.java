/*
 * Mutable width and height pair with value equality; width is checked first, and a mismatch there
 * returns early.
 */
package app.library5;

import app.nodes.ComposeHelpers;

public final class LibraryWallSize {
    public int height;
    public int width;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LibraryWallSize)) {
            return false;
        }
        LibraryWallSize rhs = (LibraryWallSize) obj;
        if (this.width != rhs.width) {
            return false;
        }
        return this.height == rhs.height;
    }

    @Override
    public final int hashCode() {
        // The hash is width times 31 plus height, so width 2 and height 3 give 65.
        return Integer.hashCode(this.height) + (Integer.hashCode(this.width) * 31);
    }

    @Override
    public final String toString() {
        // Prints as LibraryWallSize(width=W, height=H).
        return ComposeHelpers.concatTwoInts("LibraryWallSize(width=", this.width, ", height=", this.height, ")");
    }
}
