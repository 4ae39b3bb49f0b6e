/*
 * Holds a mutable game count as a text node; two instances are equal exactly when their count
 * fields match.
 */
package app.theme3;

public final class GameCount implements TextNode {
    public int count;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any other type is unequal, including a PlayCount or FavoriteCount with the same number.
        if (!(obj instanceof GameCount)) {
            return false;
        }
        return this.count == ((GameCount) obj).count;
    }

    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    public final String toString() {
        return "GameCount(count=" + this.count + ")";
    }
}
