/*
 * An immutable value of minutes; two instances are equal exactly when their minutes match.
 */
package app.theme3;

public final class Playtime implements TextNode {
    public final long minutes;

    public Playtime(long minutes) {
        this.minutes = minutes;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Playtime)) {
            return false;
        }
        return this.minutes == ((Playtime) obj).minutes;
    }

    public final int hashCode() {
        // Long.hashCode folds the 64-bit value into an int by XOR-ing its upper and lower halves.
        return Long.hashCode(this.minutes);
    }

    public final String toString() {
        return "Playtime(minutes=" + this.minutes + ")";
    }
}
