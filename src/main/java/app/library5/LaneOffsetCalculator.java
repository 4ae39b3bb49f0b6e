/*
 * Computes a lane item's pixel offset as a packed IntOffset. The animated value plus a fixed
 * offset moves along the lane's axis, and the item index is used as the other coordinate.
 */
package app.library5;

import kotlin.math.MathKt;
import androidx.compose.ui.unit.IntOffset;

import androidx.compose.animation.core.Animatable;
import kotlin.jvm.functions.Function1;

public final class LaneOffsetCalculator implements Function1 {
    public LibraryShelfGeometry lane;
    public int index;
    public Animatable sizeSource;
    public float offset;

    @Override
    public Object invoke(Object density) {
        LibraryShelfGeometry geometry = this.lane;
        int index = this.index;
        Animatable sizeSource = this.sizeSource;
        // Example: a vertical lane with index 3, an animated value of 10.4 and offset 5 gives x =
        // 3 and y = round(15.4) = 15. The low half is masked so that a negative value cannot spill
        // into the high 32 bits.
        float offset = this.offset;
        // In a vertical lane only y moves, otherwise only x
        return IntOffset.box_impl(IntOffset.constructor_impl(geometry.getVertical()
                ? (long) index << 32 | MathKt.roundToInt(((Number) sizeSource.getValue()).floatValue() + offset) & 0xffffffffL
                : (long) MathKt.roundToInt(((Number) sizeSource.getValue()).floatValue() + offset) << 32 | index & 0xffffffffL));
    }
}
