/*
 * Holds a mutable pixel rectangle as four public int edges, with integer centers and value
 * equality over all four edges. equals and hashCode read the same fields, so two bounds with equal
 * edges hash alike, and changing an edge changes the hash.
 */
package app.canvas;

// Pixel bounds of a canvas control.
public final class CanvasBounds {

    public int left;
    public int top;
    public int right;
    public int bottom;

    /**
     * Integer division truncates toward zero: left 3 and right 8 give 5, while left -3 and right 0
     * give -1. A sum beyond int range wraps before it is halved.
     */
    public final int centerX() {
        return (left + right) / 2;
    }

    public final int centerY() {
        return (top + bottom) / 2;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CanvasBounds)) {
            return false;
        }
        CanvasBounds other = (CanvasBounds) o;
        if (left != other.left) {
            return false;
        }
        if (top != other.top) {
            return false;
        }
        if (right != other.right) {
            return false;
        }
        return bottom == other.bottom;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(left) * 31;
        result = (result + Integer.hashCode(top)) * 31;
        result = (result + Integer.hashCode(right)) * 31;
        return Integer.hashCode(bottom) + result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("CanvasControlBounds(left=").append(left).append(", top=").append(top).append(", right=").append(right)
                .append(", bottom=").append(bottom).append(")").toString();
    }
}
