/*
 * Corner size fixed in dp and converted to pixels with the density, whatever the container size;
 * equality, hashing and inspection all use the dp value.
 */
package app.ui.shape;

import androidx.compose.ui.platform.InspectableValue;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

public final class DpCornerSize implements CornerSize, InspectableValue {
    public float size;

    @Override // app.ui.shape.CornerSize
    public final float resolve(long containerSize, Density density) {
        // The container size is ignored: 8 dp at density 2 resolves to 16 px.
        return density.toPx_0680j_4(this.size);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another DpCornerSize with an equal Dp value matches, consistent with hashCode using
        // the same Dp.
        if (!(obj instanceof DpCornerSize) || !Dp.equals_impl0(this.size, ((DpCornerSize) obj).size)) {
            return false;
        }
        return true;
    }

    @Override // androidx.compose.ui.platform.InspectableValue
    public final Object getValueOverride() {
        return Dp.box_impl(this.size);
    }

    @Override
    public final int hashCode() {
        return Dp.hashCode_impl(this.size);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + this.size + ".dp)";
    }
}
