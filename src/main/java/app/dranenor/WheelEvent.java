/*
 * Immutable pointer wheel event that holds a position and a scroll amount, all fixed at
 * construction and all used in equality and hashing.
 */
package app.dranenor;

import app.nodes.ComposeHelpers;

public final class WheelEvent implements PointerEvent2 {

    public final float x;
    public final float y;
    public final float amount;

    public WheelEvent(float x, float y, float amount) {
        this.x = x;
        this.y = y;
        this.amount = amount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof WheelEvent)) return false;

        WheelEvent other = (WheelEvent) obj;
        return Float.compare(this.x, other.x) == 0
                && Float.compare(this.y, other.y) == 0
                && Float.compare(this.amount, other.amount) == 0;
    }

    @Override
    public int hashCode() {
        // The x hash times 31 is combined with y through ComposeHelpers.combineFloatHash, and then
        // the hash of amount is added, so changing any field usually changes the hash.
        int result = Float.hashCode(this.x) * 31;
        result = ComposeHelpers.combineFloatHash(this.y, result, 31);
        return Float.hashCode(this.amount) + result;
    }

    @Override
    public String toString() {
        return "Scroll(x=" + x + ", y=" + y + ", amount=" + amount + ")";
    }
}
