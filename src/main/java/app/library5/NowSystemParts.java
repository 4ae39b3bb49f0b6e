/*
 * Immutable set of four flags for which parts of a system entry are shown, with value equality.
 * The constructor takes them in the order logo, count, last played, game row. equals, hashCode and
 * toString follow that order rather than the field declaration order.
 */
package app.library5;

import app.nodes.ComposeHelpers;

public final class NowSystemParts {
    public final boolean showsCount;
    public final boolean showsGameRow;
    public final boolean showsLastPlayed;
    public final boolean showsLogo;

    public NowSystemParts(boolean showsLogo, boolean showsCount, boolean showsLastPlayed, boolean showsGameRow) {
        this.showsLogo = showsLogo;
        this.showsCount = showsCount;
        this.showsLastPlayed = showsLastPlayed;
        this.showsGameRow = showsGameRow;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NowSystemParts)) {
            return false;
        }
        NowSystemParts that = (NowSystemParts) other;
        // Fields are compared in constructor order, and the first mismatch returns false.
        if (this.showsLogo != that.showsLogo) {
            return false;
        }
        if (this.showsCount != that.showsCount) {
            return false;
        }
        if (this.showsLastPlayed != that.showsLastPlayed) {
            return false;
        }
        if (this.showsGameRow != that.showsGameRow) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is folded in constructor order. It starts from showsLogo's hash times 31,
        // passes through ComposeHelpers.combineBooleanHash with 31 for showsCount and then
        // showsLastPlayed, and finally adds showsGameRow's hash. It reads only the four fields
        // equals compares, so equal instances get equal hashes.
        int hash = ComposeHelpers.combineBooleanHash(ComposeHelpers.combineBooleanHash(Boolean.hashCode(this.showsLogo) * 31, 31, this.showsCount), 31, this.showsLastPlayed);
        return Boolean.hashCode(this.showsGameRow) + hash;
    }

    @Override
    public String toString() {
        return "NowSystemParts(showsLogo=" + this.showsLogo + ", showsCount=" + this.showsCount + ", showsLastPlayed=" + this.showsLastPlayed + ", showsGameRow=" + this.showsGameRow + ")";
    }
}
