/*
 * Immutable pair of a spine size and a lean angle in degrees, with value equality, a hash and a
 * text form over both fields.
 */
package app.library5;

import org.jetbrains.annotations.NotNull;

public final class StacksShape {

    public final float spine;
    public final float leanDegrees;

    public StacksShape(final float spine, final float leanDegrees) {
        this.spine = spine;
        this.leanDegrees = leanDegrees;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StacksShape)) {
            return false;
        } else {
            final StacksShape shape = (StacksShape) other;
            // Float.compare treats NaN as equal to itself and separates 0.0 from -0.0, in line
            // with Float.hashCode.
            if (Float.compare(spine, shape.spine) != 0) {
                return false;
            } else {
                return Float.compare(leanDegrees, shape.leanDegrees) == 0;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(spine);
        // Uses the usual 31-multiplier combine: the hash of spine times 31, plus the hash of
        // leanDegrees.
        return result * 31 + Float.hashCode(leanDegrees);
    }

    @Override
    public final @NotNull String toString() {
        return "StacksShape(spine=" + spine + ", leanDegrees=" + leanDegrees + ")";
    }
}
