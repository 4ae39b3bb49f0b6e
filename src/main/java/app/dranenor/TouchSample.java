/*
 * Immutable touch position with a millisecond time, set once in the constructor and compared on
 * all three fields.
 */
package app.dranenor;

import app.nodes.ComposeHelpers;

/**
 * Touch position sample.
 */
public final class TouchSample {

    public final float x;
    public final float y;
    /**
     * This time is in milliseconds, unlike the nanosecond fields of DragEvent and TimedVector3.
     */
    public final long  timeMs;

    public TouchSample(float x, float y, long timeMs) {
        this.x = x;
        this.y = y;
        this.timeMs = timeMs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TouchSample)) return false;

        // Float.compare treats NaN as equal to itself, so a sample with NaN coordinates still
        // equals itself and can be found in hashed collections.
        TouchSample other = (TouchSample) obj;
        return Float.compare(this.x, other.x) == 0
                && Float.compare(this.y, other.y) == 0
                && this.timeMs == other.timeMs;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(this.x) * 31;
        result = ComposeHelpers.combineFloatHash(this.y, result, 31);
        return Long.hashCode(this.timeMs) + result;
    }

    @Override
    public String toString() {
        return "JarnTouchSample(x=" + x + ", y=" + y + ", timeMs=" + timeMs + ")";
    }
}
