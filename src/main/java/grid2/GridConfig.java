/*
 * Mutable pair of a cross-axis count and a push direction whose equality and hash both use just
 * these two fields, so an instance used as a hash key must not be changed afterwards.
 */
package grid2;

public final class GridConfig {

    public int crossAxisCount;
    public Direction pushDirection;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof GridConfig) {

            GridConfig gridConfig = (GridConfig) obj;
            // Direction is an enum (its ordinal is read elsewhere), so comparing with == is the
            // same as equals here.
            if (this.crossAxisCount == gridConfig.crossAxisCount && this.pushDirection == gridConfig.pushDirection)
                return true;
        }
        return false;

    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the count itself, so a count of 3 adds 93 to the direction's
        // hash; a null pushDirection throws NullPointerException here.
        return this.pushDirection.hashCode() + (Integer.hashCode(this.crossAxisCount) * 31);
    }

    @Override
    public final String toString() {

        return "GridConfig(crossAxisCount=" + this.crossAxisCount + ", pushDirection=" + this.pushDirection + ")";

    }
}
