/*
 * Corner size that always resolves to zero pixels; all instances are equal to each other and share
 * one hash and one display text.
 */
package app.ui.shape;

import androidx.compose.ui.platform.InspectableValue;
import androidx.compose.ui.unit.Density;

public final class ZeroCornerSize implements CornerSize, InspectableValue {

    @Override // app.ui.shape.CornerSize
    public final float resolve(long containerSize, Density density) {
        return 0.0f;
    }

    @Override
    public final boolean equals(Object obj) {
        // The float comparison is always true, so any ZeroCornerSize equals any other.
        if (this == obj || ((obj instanceof ZeroCornerSize) && Float.compare(0.0f, 0.0f) == 0)) {
            return true;
        }
        return false;
    }

    @Override // androidx.compose.ui.platform.InspectableValue
    public final Object getValueOverride() {
        return "0.0px";
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(0.0f);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = 0.0.px)";
    }
}
