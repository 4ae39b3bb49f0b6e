/*
 * Mutable pan event that carries a dx, dy displacement and a nanosecond timestamp, with equality
 * and hashing over all three fields.
 */
package app.dranenor;

import app.nodes.ComposeHelpers;

public final class DragEvent implements PanEvent {
    public float dx;
    public float dy;
    public long timestampNs;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DragEvent)) return false;

        DragEvent other = (DragEvent) obj;
        // Two drags with equal deltas but different timestamps are not equal, and the floats go
        // through Float.compare so NaN matches NaN.
        return Float.compare(this.dx, other.dx) == 0
                && Float.compare(this.dy, other.dy) == 0
                && this.timestampNs == other.timestampNs;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(this.dx) * 31;
        result = ComposeHelpers.combineFloatHash(this.dy, result, 31);
        return Long.hashCode(this.timestampNs) + result;
    }

    @Override
    public String toString() {
        return "Drag(dx=" + this.dx + ", dy=" + this.dy + ", timestampNs=" + this.timestampNs + ")";
    }
}
