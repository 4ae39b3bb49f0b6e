/*
 * A corner size held in dp, converted to pixels through the Density and independent of the shape's
 * own size. Equality and hashing go by the dp value, and toString appends the value after the
 * "CornerSize(size = " prefix, followed by ".dp)".
 */
package corner.shape;

import androidx.compose.ui.platform.InspectableValue;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

import app.ui2.FocusRequesterFactory;

public final class DpCornerSize implements CornerSize, InspectableValue {
    public float size;

    @Override
    public final float toPixels(long shapeSize, Density density) {
        // shapeSize is ignored; for example, 8 dp at a density of 2 becomes 16 pixels.
        return density.toPx_0680j_4(this.size);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DpCornerSize) {
            return Dp.equals_impl0(this.size, ((DpCornerSize) obj).size);
        }
        return false;
    }

    @Override // androidx.compose.ui.platform.InspectableValue
    public final Object getValueOverride() {
        // Boxed as a Dp so the inspector reports the dp value rather than a bare float.
        return Dp.box_impl(this.size);
    }

    @Override
    public final int hashCode() {
        return Dp.hashCode_impl(this.size);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CornerSize(size = ");
        return FocusRequesterFactory.appendFloat(this.size, ".dp)", builder);
    }
}
