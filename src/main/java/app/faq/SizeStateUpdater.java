/*
 * Writes a measured size into three shared MutableState holders. The constructor's kind picks how
 * the input is read, and all three holders must be assigned before invoke is called.
 */
package app.faq;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.IntSize;

import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.unit.IntSizeKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SizeStateUpdater implements Function1 {
    public MutableState halfState;
    public final int kind;
    public MutableState offsetState;
    public MutableState sizeState;

    public SizeStateUpdater(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // Kind 0 takes a plain Integer. It stores that integer as both size and offset and
                // resets half to 0.
                MutableState size = this.sizeState;
                MutableState half = this.halfState;
                MutableState offset = this.offsetState;
                int value = ((Integer) obj).intValue();
                size.setValue(Integer.valueOf(value));
                half.setValue(Integer.valueOf(0));
                offset.setValue(Integer.valueOf(value));
                break;
            }
            default: {
                MutableState size = this.sizeState;
                MutableState half = this.halfState;
                MutableState offset = this.offsetState;
                // The other kinds take an IntSize whose width sits in the high 32 bits and height
                // in the low 32 bits. For 200×100, half becomes 50.0f and offset becomes the
                // centre, (100, 50).
                long packedSize = ((IntSize) obj).unbox_impl();
                size.setValue(IntSize.box_impl(packedSize));
                // Reads back the size just written, so size, half and offset all derive from the
                // same value.
                long currentSize = ((IntSize) size.getValue()).unbox_impl();
                // Half of the smaller of width (high 32 bits) and height (low 32 bits).
                half.setValue(Float.valueOf(Math.min((int) (currentSize >> 32), (int) (4294967295L & currentSize)) * 0.5f));
                offset.setValue(Offset.box_impl(SizeKt.getCenter_uvyYCjk(IntSizeKt.toSize_ozmzZPI(((IntSize) size.getValue()).unbox_impl()))));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
