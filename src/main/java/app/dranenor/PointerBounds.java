/*
 * Mutable width and height pair that PointerDispatcher multiplies with its normalized position to
 * get event coordinates.
 */
package app.dranenor;

public final class PointerBounds {
    public float width;
    public float height;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PointerBounds)) return false;
        PointerBounds other = (PointerBounds) obj;
        // Float.compare keeps equality consistent with hashCode, even for NaN sizes.
        return Float.compare(this.width, other.width) == 0
                && Float.compare(this.height, other.height) == 0;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(this.width);
        return 31 * result + Float.hashCode(this.height);
    }

    @Override
    public String toString() {
        return "JarnPointerBounds(width=" + this.width + ", height=" + this.height + ")";
    }
}
