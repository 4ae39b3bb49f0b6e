/*
 * Adds drag movement to two MutableState floats and reports the new totals to a callback.
 * PointerGestureHandler creates it with kind 0 or 1, sets onDrag, offsetX and offsetY, and passes
 * it to detectDragGestures as the per-move handler. With kinds 0 and 1 it consumes the pointer
 * change and unpacks the x and y deltas from an Offset. With any other kind it takes the two
 * deltas as boxed Floats. Each path reads and writes the same two state objects its creator holds,
 * so the creator sees the totals as they change.
 */
package ui.components.apps;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DragOffsetHandler implements Function2 {
    /**
     * Gets the running totals, x then y, after both states are updated; it must be set before the
     * first invoke.
     */
    public Function2 onDrag;
    /**
     * Both states must hold Number values, because each read casts to Number before taking
     * floatValue.
     */
    public MutableState offsetX;
    public MutableState offsetY;
    /**
     * Kinds 0 and 1 run the same pointer-change path, and every other kind runs the Float-pair
     * path.
     */
    public final int kind;

    public DragOffsetHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0:
                {
                    Function2 onDrag = this.onDrag;
                    MutableState offsetX = this.offsetX;
                    MutableState offsetY = this.offsetY;
                    PointerInputChange change = (PointerInputChange) arg1;
                    Offset dragAmount = (Offset) arg2;
                    // Throws NullPointerException on a null change before consume is reached.
                    change.getClass();
                    // Marks the change consumed, so pointer handlers that check consumption ignore
                    // this movement.
                    change.consume();
                    // A packed Offset keeps x in the high 32 bits and y in the low 32 bits.
                    float x = ((Number) offsetX.getValue()).floatValue();
                    // If offsetX holds 10.0 and the high half decodes to 3.5, offsetX becomes
                    // 13.5.
                    offsetX.setValue(Float.intBitsToFloat((int) (dragAmount.unbox_impl() >> 32)) + x);
                    float y = ((Number) offsetY.getValue()).floatValue();
                    // The mask keeps the low 32 bits, and intBitsToFloat reinterprets them as the
                    // y delta.
                    offsetY.setValue(Float.intBitsToFloat((int) (dragAmount.unbox_impl() & 0xffffffffL)) + y);
                    // Reads the states again after both writes, so the callback gets the
                    // accumulated position and not the deltas.
                    onDrag.invoke(((Number) offsetX.getValue()).floatValue(), ((Number) offsetY.getValue()).floatValue());
                    break;
                }
            case 1:
                {
                    Function2 onDrag = this.onDrag;
                    MutableState offsetX = this.offsetX;
                    MutableState offsetY = this.offsetY;
                    PointerInputChange change = (PointerInputChange) arg1;
                    Offset dragAmount = (Offset) arg2;
                    change.getClass();
                    change.consume();
                    float x = ((Number) offsetX.getValue()).floatValue();
                    offsetX.setValue(Float.intBitsToFloat((int) (dragAmount.unbox_impl() >> 32)) + x);
                    float y = ((Number) offsetY.getValue()).floatValue();
                    offsetY.setValue(Float.intBitsToFloat((int) (dragAmount.unbox_impl() & 0xffffffffL)) + y);
                    onDrag.invoke(((Number) offsetX.getValue()).floatValue(), ((Number) offsetY.getValue()).floatValue());
                    break;
                }
            default:
                {
                    Function2 onDrag = this.onDrag;
                    MutableState offsetX = this.offsetX;
                    MutableState offsetY = this.offsetY;
                    // Unboxing throws NullPointerException on null and ClassCastException on a
                    // non-Float.
                    float dragX = (Float) arg1;
                    float dragY = (Float) arg2;
                    offsetX.setValue(((Number) offsetX.getValue()).floatValue() + dragX);
                    offsetY.setValue(((Number) offsetY.getValue()).floatValue() + dragY);
                    onDrag.invoke(((Number) offsetX.getValue()).floatValue(), ((Number) offsetY.getValue()).floatValue());
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
