/*
 * Value type for a lane tile: width and gap in Dp, an aspect ratio and a visible count. equals,
 * hashCode and toString cover all four mutable fields. The Dp fields are compared, hashed and
 * printed through Dp's inline helpers.
 */
package app.library5;

import androidx.compose.ui.unit.Dp;
import app.animation3.LayoutModifiers;
import app.nodes.ComposeHelpers;

public final class LaneTileSize {

    public float width;
    public float aspect;
    public float gap;
    public int visible;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LaneTileSize)) {
            return false;
        } else {
            final LaneTileSize o = (LaneTileSize) other;
            if (!Dp.equals_impl0(this.width, o.width)) {
                return false;
            } else if (Float.compare(aspect, o.aspect) != 0) {
                return false;
            } else if (!Dp.equals_impl0(this.gap, o.gap)) {
                return false;
            } else return visible == o.visible;
        }
    }

    @Override
    public final int hashCode() {
        // Folds width, aspect, gap and then visible with factor 31, in the same order that equals
        // checks them.
        int result = Dp.hashCode_impl(this.width) * 31;
        result = ComposeHelpers.combineFloatHash(this.aspect, result, 31);
        result = LayoutModifiers.combineDpHash(this.gap, result, 31);
        result += Integer.hashCode(visible);
        return result;
    }

    @Override
    public final String toString() {
        // Dp.toString_impl prints each dp value with its unit suffix, while aspect and visible
        // print as plain numbers.
        return "LaneTileSize(width=" + Dp.toString_impl(this.width) + ", aspect=" + aspect + ", gap=" + Dp.toString_impl(this.gap) + ", visible=" + visible + ")";
    }
}
