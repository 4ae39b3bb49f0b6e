/*
 * Corner size given as a percentage of the container's smaller side; equality and hash follow the
 * percent's float value, and inspection shows it as text such as 50.0%.
 */
package app.ui.shape;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.platform.InspectableValue;
import androidx.compose.ui.unit.Density;

public final class PercentCornerSize implements CornerSize, InspectableValue {
    public float percent;

    @Override // app.ui.shape.CornerSize
    public final float resolve(long containerSize, Density density) {
        // Example: 50 percent of a 200 by 100 container is 0.5 × 100 = 50 px.
        return this.percent / 100.0f * Size.getMinDimension_impl(containerSize);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching the
        // floatToIntBits hash.
        if (!(obj instanceof PercentCornerSize) || Float.compare(this.percent, ((PercentCornerSize) obj).percent) != 0) {
            return false;
        }
        return true;
    }

    @Override // androidx.compose.ui.platform.InspectableValue
    public final Object getValueOverride() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.percent);
        sb.append('%');
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.percent);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + this.percent + "%)";
    }
}
