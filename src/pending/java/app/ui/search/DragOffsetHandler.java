/*
 * Moves the dialog by one drag step. It marks the pointer change consumed, adds the step's X and Y
 * to the stored offsets, and clamps each offset to a range set by the dialog's width or height.
 */
package app.ui.search;

import kotlin.ranges.RangesKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DragOffsetHandler implements Function2 {
    public float $dialogWidth;
    public float $dialogHeight;
    public MutableFloatState $offsetX$delegate;
    public MutableFloatState $offsetY$delegate;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        float width = this.$dialogWidth;
        float height = this.$dialogHeight;
        MutableFloatState mutableFloatState = this.$offsetX$delegate;
        MutableFloatState mutableFloatState2 = this.$offsetY$delegate;
        PointerInputChange change = (PointerInputChange) obj;
        Offset offset = (Offset) obj2;
        // Consuming the change lets other pointer handlers that check it skip this movement.
        change.consume();
        Set items = SearchDialogKt.items;
        // Add the drag amount and clamp so the dialog stays 50 units inside each edge.
        float offsetX = mutableFloatState.getFloatValue();
        // The Offset packs two floats into a long: the high 32 bits hold X and the low 32 bits
        // hold Y. Example: width 400 gives the range -150..150, so an offset of 140 plus a step of
        // 30 becomes 150. A width below 100 makes the lower bound exceed the upper one, and
        // coerceIn then throws IllegalArgumentException.
        mutableFloatState.setFloatValue(RangesKt.coerceIn(Float.intBitsToFloat((int) (offset.unbox_impl() >> 32))
                + offsetX, -width / 2.0F + 50.0F, width / 2.0F - 50.0F));
        float offsetY = mutableFloatState2.getFloatValue();
        mutableFloatState2.setFloatValue(RangesKt.coerceIn(Float.intBitsToFloat((int) (offset.unbox_impl()
                & 0xffffffffL)) + offsetY, -height / 2.0F + 50.0F, height / 2.0F - 50.0F));
        return Unit.INSTANCE;
    }
}
