/*
 * Mutable pointer-move event that holds a position and is compared and hashed on both coordinates.
 */
package app.dranenor;

public final class MoveEvent implements PointerEvent2 {
    public float x;
    public float y;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MoveEvent)) return false;

        MoveEvent other = (MoveEvent) obj;
        return Float.compare(this.x, other.x) == 0 && Float.compare(this.y, other.y) == 0;
    }

    @Override
    public int hashCode() {
        // This is the usual 31-multiplier hash: an x hash of 5 and a y hash of 7 give 31*5+7 =
        // 162.
        int result = Float.hashCode(this.x);
        return 31 * result + Float.hashCode(this.y);
    }

    @Override
    public String toString() {
        return "Move(x=" + this.x + ", y=" + this.y + ")";
    }
}
