/*
 * Mutable value holder for a top and bottom row pair, with equality, hashing and text output all
 * based on those two fields.
 */
package app.library5;

import app.nodes.ComposeHelpers;

public final class GridRowSpan {
    public int bottom;
    public int top;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GridRowSpan)) {
            return false;
        }
        GridRowSpan other = (GridRowSpan) obj;
        return this.top == other.top && this.bottom == other.bottom;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * hash(top) + hash(bottom). For example, top 2 and bottom 5 give 67.
        // Changing either field after the object is used as a hash key breaks later lookups.
        return Integer.hashCode(this.bottom) + ((Integer.hashCode(this.top) + 0) * 31);
    }

    @Override
    public final String toString() {
        return ComposeHelpers.concatTwoInts("GridRowSpan(top=", this.top, ", bottom=", this.bottom, ")");
    }
}
