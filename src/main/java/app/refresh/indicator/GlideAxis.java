/*
 * An immutable pair of an offset and a velocity along one axis, with value equality.
 */
package app.refresh.indicator;

public final class GlideAxis {

    public final float offset;

    public final float velocity;

    public GlideAxis(float offset, float velocity) {
        this.offset = offset;
        this.velocity = velocity;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof GlideAxis)) return false;

        // Float.compare counts NaN as equal to itself and treats 0.0f and -0.0f as different,
        // which matches the Float.hashCode used below.
        if (Float.compare(this.offset, ((GlideAxis) other).offset) != 0)
            return false;
        return Float.compare(this.velocity, ((GlideAxis) other).velocity) == 0;
    }

    public final int hashCode() {
        int offsetHash = Float.hashCode(this.offset);
        return offsetHash * 31 + Float.hashCode(this.velocity);
    }

    public final String toString() {
        return "JarnGlideAxis(offset=" + this.offset + ", velocity=" + this.velocity + ")";
    }

}
