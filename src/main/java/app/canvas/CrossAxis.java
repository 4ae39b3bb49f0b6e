/*
 * Immutable value pairing an orientation with a count, compared field by field so two requests
 * with the same values are interchangeable, as when one is passed to HomeUtils.checkPlacement.
 */
package app.canvas;

import app.launcher.model.Orientation;

/* Requested cross-axis slot count for an orientation. */
public final class CrossAxis {
    public final Orientation orientation;
    public final int count;



    public CrossAxis(Orientation orientation, int count) {
        this.orientation = orientation;
        this.count = count;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CrossAxis)) return false;
        CrossAxis crossAxis = (CrossAxis) obj;
        if (this.orientation != crossAxis.orientation) return false;
        return this.count == crossAxis.count;
    }
    @Override
    public final int hashCode() {
        // Mixes orientation then count with the usual 31 multiplier, which keeps it consistent
        // with equals; orientation must be non-null.
        int result = this.orientation.hashCode();
        result = 31 * result + Integer.hashCode(this.count);
        return result;
    }
    @Override
    public final String toString() {
        return "CrossAxis(orientation=" + this.orientation + ", count=" + this.count + ")";
    }
}
