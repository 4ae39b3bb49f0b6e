/*
 * Holds a mutable rectangle as x, y, width and height floats, with equality, hashing and text
 * built from all four fields.
 */
package app.ui.compose;

public final class FloatingObstacle {

    public float x;

    public float y;

    public float width;

    public float height;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FloatingObstacle)) return false;
        FloatingObstacle that = (FloatingObstacle) other;
        // Float.compare is used instead of ==, so two NaN values count as equal while 0.0 and -0.0
        // do not, which matches what Float.hashCode produces.
        if (Float.compare(this.x, that.x) != 0) return false;
        if (Float.compare(this.y, that.y) != 0) return false;
        if (Float.compare(this.width, that.width) != 0) return false;
        return Float.compare(this.height, that.height) == 0;
    }

    @Override
    public final int hashCode() {
        // The fields are public and mutable, so changing one after the instance is put in a
        // hash-based set or map changes its hash and it can no longer be found there.
        int result = Float.hashCode(this.x);
        result = result * 31 + Float.hashCode(this.y);
        result = result * 31 + Float.hashCode(this.width);
        result = result * 31 + Float.hashCode(this.height);
        return result;
    }

    @Override
    public final String toString() {
        return "FloatingObstacle(x=" + this.x + ", y=" + this.y + ", width=" + this.width + ", height=" + this.height + ")";
    }
}
