/*
 * Immutable value made of two floats, two ints and a shape. Equality, hash and text are each built
 * field by field, in the order unit, anchor, before, after, shape.
 */
package app.library5;


/**
 * Fit values for a stack: unit, anchor, before and after counts, and shape.
 */
public final class StacksFit {
    public final float unit;
    public final float anchor;
    public final int before;
    public final int after;
    public final StacksShape shape;

    public StacksFit(float unit, float anchor, int before, int after, StacksShape shape) {
        this.unit = unit;
        this.anchor = anchor;
        this.before = before;
        this.after = after;
        this.shape = shape;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof StacksFit) {
                StacksFit other = (StacksFit) o;
                // Float.compare counts NaN as equal to NaN and tells 0.0 from -0.0, which matches
                // Float.hashCode so equal objects hash alike; shape must be non-null here or
                // equals throws.
                if (Float.compare(unit, other.unit) == 0 && Float.compare(anchor, other.anchor) == 0
                        && before == other.before && after == other.after && shape.equals(other.shape)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 as
        // (((h(unit)*31+h(anchor))*31+before)*31+after)*31+h(shape); int overflow simply wraps.
        int result = Float.hashCode(unit) * 31;
        int withAnchor = (Float.hashCode(anchor) + result) * 31;
        int withBefore = (Integer.hashCode(before) + withAnchor) * 31;
        int withAfter = (Integer.hashCode(after) + withBefore) * 31;
        return shape.hashCode() + withAfter;
    }

    @Override
    public final String toString() {
        // Gives text such as StacksFit(unit=1.0, anchor=0.5, before=2, after=3, shape=...), with
        // the shape printed by its own toString.
        StringBuilder builder = new StringBuilder("StacksFit(unit=").append(unit).append(", anchor=").append(anchor).append(", before=");
        builder.append(before).append(", after=").append(after).append(", shape=");
        return builder.append(shape).append(")").toString();
    }
}
