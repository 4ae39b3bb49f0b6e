/*
 * Immutable record of six floats, x, y, vx, vy, width and height, with value-based equality,
 * hashing and text over all six. The static copy builds a new instance that takes some fields from
 * an existing one and the rest from arguments, chosen by a bit mask.
 */
package bubbles;

import helpers.ComposeNodeHelpers;

public final class FloatingAppState {
    public final float x;
    public final float y;
    public final float vx;
    public final float vy;
    public final float width;
    public final float height;

    public FloatingAppState(float x, float y, float vx, float vy, float width, float height) {
        this.x = x;
        this.y = y;
        this.vx = vx;
        this.vy = vy;
        this.width = width;
        this.height = height;
    }

    // Each set bit in mask keeps the matching value of state instead of the given argument
    public static FloatingAppState copy(FloatingAppState state, float x, float y, float vx, float vy, float width,
            float height, int mask) {
        // Bits run from 1 for x up to 0x20 for height: mask 3 keeps state's x and y and takes vx,
        // vy, width and height from the arguments, while mask 0 uses every argument.
        float newX = (mask & 1) != 0 ? state.x : x;
        float newY = (mask & 2) != 0 ? state.y : y;
        float newVx = (mask & 4) != 0 ? state.vx : vx;
        float newVy = (mask & 8) != 0 ? state.vy : vy;
        float newWidth = (mask & 0x10) != 0 ? state.width : width;
        float newHeight = (mask & 0x20) != 0 ? state.height : height;
        return new FloatingAppState(newX, newY, newVx, newVy, newWidth, newHeight);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatingAppState)) {
            return false;
        }
        FloatingAppState other = (FloatingAppState) obj;
        // Float.compare treats NaN as equal to NaN and treats 0.0f and -0.0f as different, unlike
        // ==, so such values compare by bit pattern.
        return Float.compare(this.x, other.x) == 0 && Float.compare(this.y, other.y) == 0 && Float.compare(this.vx, other.vx) == 0 && Float.compare(this.vy, other.vy) == 0 && Float.compare(this.width, other.width) == 0 && Float.compare(this.height, other.height) == 0;
    }

    @Override
    public final int hashCode() {
        // x seeds the hash times 31, y through width are folded in one by one through
        // ComposeNodeHelpers.hashFloat with factor 31, and height's hash is added last with no
        // multiply.
        int result = Float.hashCode(this.x) * 31;
        result = ComposeNodeHelpers.hashFloat(this.y, result, 31);
        result = ComposeNodeHelpers.hashFloat(this.vx, result, 31);
        result = ComposeNodeHelpers.hashFloat(this.vy, result, 31);
        result = ComposeNodeHelpers.hashFloat(this.width, result, 31);
        return Float.hashCode(this.height) + result;
    }

    @Override
    public final String toString() {
        return "FloatingAppState(x=" + this.x + ", y=" + this.y + ", vx=" + this.vx + ", vy=" + this.vy + ", width=" + this.width + ", height=" + this.height + ")";
    }
}
