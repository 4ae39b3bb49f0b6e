/*
 * Corner size that blends two other sizes, resolving both against the same container and density.
 */
package app.ui.shape;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.util.MathHelpersKt;

public final class InterpolatedCornerSize implements CornerSize {
    public CornerSize start;
    public CornerSize end;
    public float fraction;

    @Override // app.ui.shape.CornerSize
    public final float resolve(long containerSize, Density density) {
        // Example: start 0 px, end 20 px, fraction 0.25 gives 5 px.
        return MathHelpersKt.lerp(this.start.resolve(containerSize, density), this.end.resolve(containerSize, density), this.fraction);
    }
}
