/*
 * Holds a place as a page index plus an EntryMatcher rectangle. Two places are equal when both the
 * page and the rect are equal, and hashCode uses the same two fields.
 */
package app.seldeto;

import app.launcher.model.EntryMatcher;

public final class SeldeToPlace {
    public int page;
    public EntryMatcher rect;

    public SeldeToPlace(int page, EntryMatcher rect) {
        this.page = page;
        this.rect = rect;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SeldeToPlace) {
                SeldeToPlace other = (SeldeToPlace) o;
                if (page == other.page && rect.equals(other.rect)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes the hash as page times 31 plus the rect's hash. Both this and equals call
        // methods on rect, so rect must be non-null here.
        int result = Integer.hashCode(page) * 31;
        return rect.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "SeldeToPlace(page=" + page + ", rect=" + rect + ")";
    }

    public SeldeToPlace() {}
}
