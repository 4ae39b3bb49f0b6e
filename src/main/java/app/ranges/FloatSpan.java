/*
 * A mutable float interval for the Kotlin range APIs: callers set start and end directly, and
 * every query reads them at call time.
 */
package app.ranges;

import kotlin.ranges.ClosedFloatingPointRange;

/** The closed range start..end of floats; empty when start is not below or equal to end (NaN included). */
public final class FloatSpan implements ClosedFloatingPointRange<Float> {
    public float start;
    public float end;

    public final boolean lessOrEqual(float a, float b) {
        return a <= b;
    }

    @Override
    public boolean lessThanOrEquals(Float a, Float b) {
        return lessOrEqual(a, b);
    }

    @Override
    public Float getStart() {
        return start;
    }

    @Override
    public Float getEndInclusive() {
        return end;
    }

    @Override
    public boolean contains(Float value) {
        return value >= start && value <= end;
    }

    /**
     * Written as a negation so that a NaN at either end, as in 1..NaN, also counts as empty.
     */
    @Override
    public boolean isEmpty() {
        return !(start <= end);
    }

    /**
     * Any two empty spans are equal whatever their bounds, so 3..1 equals 5..2.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FloatSpan)) return false;
        FloatSpan span = (FloatSpan) other;
        return (isEmpty() && span.isEmpty()) || (start == span.start && end == span.end);
    }

    /**
     * Every empty span hashes to -1, which keeps the hash in step with equals.
     */
    @Override
    public int hashCode() {
        return isEmpty() ? -1 : 31 * Float.hashCode(start) + Float.hashCode(end);
    }

    @Override
    public String toString() {
        return start + ".." + end;
    }
}
