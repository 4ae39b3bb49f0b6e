/*
 * Holds a mutable found/total pair as a SearchStatus, with equality, hash and text all derived
 * from both fields.
 */
package app.ui.settings;

/**
 * Result of a search: how many were found out of a total.
 */
public final class SearchResult implements SearchStatus {
    public int found;
    public int total;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchResult)) {
            return false;
        }
        SearchResult other = (SearchResult) o;
        if (found != other.found) {
            return false;
        }
        return total == other.total;
    }

    @Override
    public int hashCode() {
        // The hash works out to 31 * found + total, so found=2 and total=5 give 67. Changing
        // either field after the object is placed in a hash collection changes its hash.
        int result = Integer.hashCode(found) * 31;
        return Integer.hashCode(total) + result;
    }

    @Override
    public String toString() {
        return "Result(found=" + found + ", total=" + total + ")";
    }
}
