/*
 * Adapts one-argument callbacks to a two-argument callback, with kind choosing the conversion.
 * Kinds 0 and 1 forward an RssItem together with false or true. Kinds 2, 3 and others take a
 * pointer change and forward its position delta as a boxed Offset, as its x value or as its y
 * value. Each pointer kind then consumes the change.
 */
package app.ui.compose2;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerEventKt;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PointerCallbackAdapter implements Function1 {

    public Function2 callback;

    public final int kind;

    public PointerCallbackAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        Function2 function = this.callback;
        switch (kind) {
            case 0:
                RssItem item = (RssItem) arg;
                function.invoke(item, Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                RssItem toggledItem = (RssItem) arg;
                function.invoke(toggledItem, Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                PointerInputChange dragChange = (PointerInputChange) arg;
                long delta = PointerEventKt.positionChange(dragChange);
                function.invoke(dragChange, Offset.box_impl(delta));
                // Consuming after the callback marks the drag as handled, so other pointer
                // handlers in the chain see it as already used.
                dragChange.consume();
                return Unit.INSTANCE;
            case 3:
                PointerInputChange horizontalChange = (PointerInputChange) arg;
                long horizontalDelta = PointerEventKt.positionChange(horizontalChange);
                // high 32 bits of the packed offset hold x
                float x = Float.intBitsToFloat((int) ((horizontalDelta >> 32)));
                function.invoke(horizontalChange, x);
                horizontalChange.consume();
                return Unit.INSTANCE;
            default:
                PointerInputChange verticalChange = (PointerInputChange) arg;
                long verticalDelta = PointerEventKt.positionChange(verticalChange);
                // Masking with 0xFFFFFFFF keeps the low 32 bits, where the packed offset stores y;
                // for a delta of (3f, 2f) this yields the int bits of 2f.
                int yBits = (int) (verticalDelta & 4294967295L);
                float y = Float.intBitsToFloat(yBits);
                function.invoke(verticalChange, y);
                verticalChange.consume();
                return Unit.INSTANCE;
        }
    }
}
