/*
 * Immutable record of a start point, an end point, a distance and a horizontal flag; all six
 * values are set once in the constructor and drive equality, hashing and the string form.
 */
package app.model;


/**
 * A measurement between two points
 */
public final class DistanceMeasurement {
    public final float startX;
    public final float startY;
    public final float endX;
    public final float endY;
    public final float distance;
    public final boolean isHorizontal;

    /**
     * distance is stored as given and is not computed from the two points here.
     */
    public DistanceMeasurement(float startX, float startY, float endX, float endY, float distance, boolean isHorizontal) {
        this.startX = startX; this.startY = startY; this.endX = endX; this.endY = endY;
        this.distance = distance; this.isHorizontal = isHorizontal;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DistanceMeasurement)) return false;
        DistanceMeasurement o = (DistanceMeasurement) other;
        // Floats are compared with Float.compare, so NaN matches NaN and 0.0 does not match -0.0,
        // consistent with Float.hashCode below.
        return Float.compare(startX, o.startX) == 0 && Float.compare(startY, o.startY) == 0
                && Float.compare(endX, o.endX) == 0 && Float.compare(endY, o.endY) == 0
                && Float.compare(distance, o.distance) == 0 && isHorizontal == o.isHorizontal;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is added to the running value, which is then multiplied by 31; the
        // flag is added last with no multiply.
        int result = Float.hashCode(startX) * 31;
        result = (Float.hashCode(startY) + result) * 31;
        result = (Float.hashCode(endX) + result) * 31;
        result = (Float.hashCode(endY) + result) * 31;
        result = (Float.hashCode(distance) + result) * 31;
        return Boolean.hashCode(isHorizontal) + result;
    }

    @Override
    public final String toString() {
        return "DistanceMeasurement(startX=" + startX + ", startY=" + startY + ", endX=" + endX + ", endY=" + endY
                + ", distance=" + distance + ", isHorizontal=" + isHorizontal + ")";
    }
}
