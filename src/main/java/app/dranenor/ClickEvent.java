/*
 * Mutable value type for a pointer click at x, y with a secondary flag. Equality and hashing cover
 * all three fields, so two clicks at the same spot with the same flag compare equal.
 */
package app.dranenor;

import app.nodes.ComposeHelpers;

public final class ClickEvent implements PointerEvent2 {
    public float x;
    public float y;
    public boolean secondary;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ClickEvent)) return false;
        ClickEvent other = (ClickEvent) obj;
        // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, unlike the == operator
        // on floats.
        return Float.compare(this.x, other.x) == 0
                && Float.compare(this.y, other.y) == 0
                && this.secondary == other.secondary;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(this.x) * 31;
        result = ComposeHelpers.combineFloatHash(this.y, result, 31);
        return Boolean.hashCode(this.secondary) + result;
    }

    @Override
    public String toString() {
        return "Click(x=" + this.x + ", y=" + this.y + ", secondary=" + this.secondary + ")";
    }
}
