/*
 * A mutable value holding four float distances, compared and hashed field by field.
 */
package app.refresh.indicator;

import app.nodes.ComposeHelpers;

public final class FocusReach {

    public float sides;

    public float top;

    public float bottom;

    public float innerGap;

    /**
     * Float.compare makes NaN equal to itself and tells 0.0f from -0.0f, unlike ==.
     */
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof FocusReach)) return false;
        return Float.compare(sides, ((FocusReach) other).sides) == 0
                && Float.compare(top, ((FocusReach) other).top) == 0
                && Float.compare(bottom, ((FocusReach) other).bottom) == 0
                && Float.compare(innerGap, ((FocusReach) other).innerGap) == 0;
    }

    /**
     * The fields are public and mutable, so changing one after the object is used as a hash key
     * changes its hash.
     */
    public final int hashCode() {
        int hash = Float.hashCode(sides) * 31;
        hash = ComposeHelpers.combineFloatHash(top, hash, 31);
        hash = ComposeHelpers.combineFloatHash(bottom, hash, 31);
        return Float.hashCode(innerGap) + hash;
    }

    public final String toString() {
        float sides = this.sides;
        float top = this.top;
        float bottom = this.bottom;
        float innerGap = this.innerGap;
        // Builds text of the form JarnFocusReach(sides=…, top=…, bottom=…, innerGap=…).
        return ComposeHelpers.newBuilderWithFloats("JarnFocusReach(sides=", sides, ", top=", top, ", bottom=")
                .append(bottom).append(", innerGap=").append(innerGap).append(")").toString();
    }

}
