/*
 * Holds five Dp-valued sizes for an obstacle (width, height, top padding, end padding and
 * horizontal padding) as raw floats, and compares, hashes and prints them through Dp's helpers. No
 * full-width flag is stored; hashing and text treat it as a constant true, so two specs are equal
 * exactly when their five Dp values are equal.
 */
package app.ui.compose;

import androidx.compose.ui.unit.Dp;

public final class FloatyObstacleSpec {

    public final float width;

    public final float height;

    public final float topPadding;

    public final float endPadding;

    public final float horizontalPadding;

    /**
     * The constructor takes raw float values that are read as Dp; no range check is made, so
     * negative or NaN sizes are stored as given.
     */
    public FloatyObstacleSpec(float width, float height, float topPadding, float endPadding, float horizontalPadding) {
        this.width = width;
        this.height = height;
        this.topPadding = topPadding;
        this.endPadding = endPadding;
        this.horizontalPadding = horizontalPadding;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FloatyObstacleSpec)) {
            return false;
        }
        FloatyObstacleSpec that = (FloatyObstacleSpec) object;
        // Each field is checked with Dp.equals_impl0 in declaration order, and the first mismatch
        // returns false; the constant full-width flag needs no check.
        if (!Dp.equals_impl0(this.width, that.width)) {
            return false;
        }
        if (!Dp.equals_impl0(this.height, that.height)) {
            return false;
        }
        if (!Dp.equals_impl0(this.topPadding, that.topPadding)) {
            return false;
        }
        if (!Dp.equals_impl0(this.endPadding, that.endPadding)) {
            return false;
        }
        if (!Dp.equals_impl0(this.horizontalPadding, that.horizontalPadding)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Dp.hashCode_impl(this.width);
        result = result * 31 + Dp.hashCode_impl(this.height);
        result = result * 31 + Dp.hashCode_impl(this.topPadding);
        result = result * 31 + Dp.hashCode_impl(this.endPadding);
        // fullWidth is always true
        result = result * 31 + Boolean.hashCode(true);
        return result * 31 + Dp.hashCode_impl(this.horizontalPadding);
    }

    @Override
    public final String toString() {
        String widthStr = Dp.toString_impl(this.width);
        String heightStr = Dp.toString_impl(this.height);
        String topStr = Dp.toString_impl(this.topPadding);
        String endStr = Dp.toString_impl(this.endPadding);
        String horizontalStr = Dp.toString_impl(this.horizontalPadding);
        return "FloatyObstacleSpec(width=" + widthStr + ", height=" + heightStr + ", topPadding=" + topStr + ", endPadding=" + endStr + ", fullWidth=true, horizontalPadding=" + horizontalStr + ")";
    }
}
