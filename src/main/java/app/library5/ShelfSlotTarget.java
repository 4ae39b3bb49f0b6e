/*
 * Mutable record of where a shelf slot should sit: its distance plus x position, scale and alpha,
 * with field-wise equality, hashing and text form.
 */
package app.library5;

public final class ShelfSlotTarget {

    /**
     * All fields are public and mutable, so an instance used as a hash key must not change
     * afterwards.
     */
    public int distance;

    public float x;

    public float scale;

    public float alpha;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShelfSlotTarget)) {
            return false;
        }
        ShelfSlotTarget that = (ShelfSlotTarget) o;
        // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, which agrees
        // with Float.hashCode.
        return distance == that.distance
                && Float.compare(x, that.x) == 0
                && Float.compare(scale, that.scale) == 0
                && Float.compare(alpha, that.alpha) == 0;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(distance);
        result = 31 * result + Float.hashCode(x);
        result = 31 * result + Float.hashCode(scale);
        result = 31 * result + Float.hashCode(alpha);
        return result;
    }

    @Override
    public String toString() {
        return "ShelfSlotTarget(distance=" + distance + ", x=" + x
                + ", scale=" + scale + ", alpha=" + alpha + ")";
    }
}
