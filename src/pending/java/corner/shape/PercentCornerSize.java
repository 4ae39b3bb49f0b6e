/*
 * A corner size given as a percentage of the shape's smaller side, so it scales with the shape.
 * Equality and hashing both go through the float's bit-level comparison, and the inspector value
 * and toString both render the number followed by a percent sign.
 */
package corner.shape;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.platform.InspectableValue;
import androidx.compose.ui.unit.Density;

import app.nodes.ComposeHelpers;

import app.ui2.FocusRequesterFactory;

public final class PercentCornerSize implements CornerSize, InspectableValue {
    public float percent;

    @Override
    public final float toPixels(long shapeSize, Density density) {
        float minDimension = Size.getMinDimension_impl(shapeSize);
        // For example, 25 percent of a 200 by 80 shape uses the smaller side 80, giving 20 pixels;
        // the percent is not clamped, so values above 100 exceed the shape.
        return this.percent / 100.0f * minDimension;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches Float.hashCode below.
        return (obj instanceof PercentCornerSize) && Float.compare(this.percent, ((PercentCornerSize) obj).percent) == 0;
    }

    @Override // androidx.compose.ui.platform.InspectableValue
    public final Object getValueOverride() {
        // The inspector gets a string such as the number with a trailing percent sign, not a boxed
        // float.
        return ComposeHelpers.appendFloatChar(new StringBuilder(), this.percent, '%');
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.percent);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CornerSize(size = ");
        return FocusRequesterFactory.appendFloat(this.percent, "%)", builder);
    }
}
