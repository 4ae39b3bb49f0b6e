/*
 * Holds a mutable count as a text node whose equality, hash and printed form all come from that
 * one int.
 */
package app.theme3;

public final class FavoriteCount implements TextNode {
    public int count;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FavoriteCount)) {
            return false;
        }
        return this.count == ((FavoriteCount) obj).count;
    }

    public final int hashCode() {
        // Integer.hashCode returns the value itself, so a count of 7 hashes to 7.
        return Integer.hashCode(this.count);
    }

    public final String toString() {
        return "FavoriteCount(count=" + this.count + ")";
    }
}
