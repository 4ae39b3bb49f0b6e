/*
 * Applies a drag delta to two stored float states and reports the new totals through a
 * two-argument callback. For kinds 0 and 1 the arguments are a PointerInputChange and a packed
 * Offset, and the change is consumed before the states are updated; any other kind takes two Float
 * deltas directly. Each path adds the x delta to offsetX and the y delta to offsetY, then reads
 * both states back and passes the updated totals, not the deltas, to onDrag. offsetX, offsetY and
 * onDrag must all be assigned before the first invoke.
 */
package app.ui.compose;

public final class DragOffsetHandler implements kotlin.jvm.functions.Function2 {
    // Selects whether the arguments are a pointer drag or raw float deltas.
    public final int kind;
    /**
     * Both offset states must hold Number values; each invoke adds to them, so they hold the sum
     * of every delta applied so far.
     */
    public androidx.compose.runtime.MutableState offsetX;
    public kotlin.jvm.functions.Function2 onDrag;
    public androidx.compose.runtime.MutableState offsetY;

    public DragOffsetHandler(int kind) { super(); this.kind = kind; }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                kotlin.jvm.functions.Function2 cb = onDrag;
                androidx.compose.runtime.MutableState sx = offsetX;
                androidx.compose.runtime.MutableState sy = offsetY;
                androidx.compose.ui.input.pointer.PointerInputChange change = (androidx.compose.ui.input.pointer.PointerInputChange) p1;
                androidx.compose.ui.geometry.Offset delta = (androidx.compose.ui.geometry.Offset) p2;
                // Throws NullPointerException when the change is null, before any state is
                // touched.
                change.getClass();
                // Consuming marks the pointer change as handled, so other pointer input handlers
                // that check consumption skip it.
                change.consume();
                // The packed offset holds x in the high 32 bits and y in the low 32 bits.
                float nx = ((Number) sx.getValue()).floatValue() + Float.intBitsToFloat((int) (delta.unbox_impl() >> 32));
                sx.setValue(Float.valueOf(nx));
                float ny = ((Number) sy.getValue()).floatValue() + Float.intBitsToFloat((int) (delta.unbox_impl() & 0xffffffffL));
                sy.setValue(Float.valueOf(ny));
                float vx = ((Number) sx.getValue()).floatValue();
                float vy = ((Number) sy.getValue()).floatValue();
                // Worked example: states at (10, 4) and a delta of (3.5, -2) give (13.5, 2), and
                // onDrag receives 13.5 and 2, the totals rather than the delta.
                cb.invoke(Float.valueOf(vx), Float.valueOf(vy));
                break;
            }
            case 1: {
                kotlin.jvm.functions.Function2 cb = onDrag;
                androidx.compose.runtime.MutableState sx = offsetX;
                androidx.compose.runtime.MutableState sy = offsetY;
                androidx.compose.ui.input.pointer.PointerInputChange change = (androidx.compose.ui.input.pointer.PointerInputChange) p1;
                androidx.compose.ui.geometry.Offset delta = (androidx.compose.ui.geometry.Offset) p2;
                change.getClass();
                change.consume();
                float nx = ((Number) sx.getValue()).floatValue() + Float.intBitsToFloat((int) (delta.unbox_impl() >> 32));
                sx.setValue(Float.valueOf(nx));
                float ny = ((Number) sy.getValue()).floatValue() + Float.intBitsToFloat((int) (delta.unbox_impl() & 0xffffffffL));
                sy.setValue(Float.valueOf(ny));
                float vx = ((Number) sx.getValue()).floatValue();
                float vy = ((Number) sy.getValue()).floatValue();
                cb.invoke(Float.valueOf(vx), Float.valueOf(vy));
                break;
            }
            default: {
                kotlin.jvm.functions.Function2 cb = onDrag;
                androidx.compose.runtime.MutableState sx = offsetX;
                androidx.compose.runtime.MutableState sy = offsetY;
                // Both arguments must be non-null Float objects; a null throws
                // NullPointerException and another boxed type throws ClassCastException.
                float dx = ((Float) p1).floatValue();
                float dy = ((Float) p2).floatValue();
                float nx = ((Number) sx.getValue()).floatValue() + dx;
                sx.setValue(Float.valueOf(nx));
                float ny = ((Number) sy.getValue()).floatValue() + dy;
                sy.setValue(Float.valueOf(ny));
                float vx = ((Number) sx.getValue()).floatValue();
                float vy = ((Number) sy.getValue()).floatValue();
                cb.invoke(Float.valueOf(vx), Float.valueOf(vy));
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
