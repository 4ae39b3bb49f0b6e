/*
 * Applies one drag step: it consumes the pointer change, adds the drag delta to the X and Y float
 * states, and clamps each axis to half the bounds minus a margin. All four fields are read on
 * every call, so they must be set before the handler runs.
 */
package app.ui.compose3;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import app.display.FocusUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DragOffsetHandler implements Function2 {
    public float boundsWidth;
    public float boundsHeight;
    public MutableFloatState offsetX;
    public MutableFloatState offsetY;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PointerInputChange change = (PointerInputChange) obj;
        // The packed Offset holds X as float bits in the high 32 bits and Y in the low 32 bits.
        long packedOffset = ((Offset) obj2).unbox_impl();
        change.consume();
        // Keep the dragged position at least 50 units inside the bounds on each side.
        MutableFloatState mutableFloatState = this.offsetX;
        float floatValue = mutableFloatState.getFloatValue();
        // Example: with boundsWidth 400 the range is -150 to 150, so an offsetX of 140 plus a drag
        // of 20 is clamped to 150.
        mutableFloatState.setFloatValue(FocusUtilsKt.coerceIn(Float.intBitsToFloat((int) (packedOffset >> 32)) + floatValue, (-this.boundsWidth) / 2.0f + 50.0f, this.boundsWidth / 2.0f - 50.0f));
        MutableFloatState mutableFloatState2 = this.offsetY;
        float floatValue2 = mutableFloatState2.getFloatValue();
        mutableFloatState2.setFloatValue(FocusUtilsKt.coerceIn(Float.intBitsToFloat((int) (packedOffset & 4294967295L)) + floatValue2, (-this.boundsHeight) / 2.0f + 50.0f, this.boundsHeight / 2.0f - 50.0f));
        return Unit.INSTANCE;
    }
}
