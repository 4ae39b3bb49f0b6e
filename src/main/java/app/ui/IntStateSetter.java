/*
 * Adapts a one-argument callback into a write on a MutableIntState and returns Unit, so it can
 * fill a Kotlin (T) -> Unit slot. The kind field is fixed at construction and picks how the
 * argument is read. Kinds 1 to 6 and 8 to 14 unbox it as an Integer. Kinds 0 and 7, and any other
 * value, treat it as an IntSize and store only its height.
 */
package app.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntStateSetter implements Function1 {
    public final int kind;
    public MutableIntState target;

    /**
     * Fixes kind at 3, so invoke always takes the Integer path.
     */
    public IntStateSetter(MutableIntState target) {
        this.kind = 3;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        MutableIntState target = this.target;
        switch (kind) {
            case 0:
                // IntSize keeps width in the high 32 bits and height in the low 32 bits, so
                // masking keeps the height: width 100, height 200 stores 200.
                long packed = ((IntSize) obj).unbox_impl();
                target.setIntValue((int) (packed & 0xFFFFFFFFL));
                break;
            case 1:
                target.setIntValue((Integer) obj);
                break;
            case 2:
                target.setIntValue((Integer) obj);
                break;
            case 3:
                target.setIntValue((Integer) obj);
                break;
            case 4:
                target.setIntValue((Integer) obj);
                break;
            case 5:
                target.setIntValue((Integer) obj);
                break;
            case 6:
                target.setIntValue((Integer) obj);
                break;
            case 7:
                long packed7 = ((IntSize) obj).unbox_impl();
                target.setIntValue((int) (packed7 & 0xFFFFFFFFL));
                break;
            case 8:
                target.setIntValue((Integer) obj);
                break;
            case 9:
                target.setIntValue((Integer) obj);
                break;
            case 10:
                target.setIntValue((Integer) obj);
                break;
            case 11:
                target.setIntValue((Integer) obj);
                break;
            case 12:
                target.setIntValue((Integer) obj);
                break;
            case 13:
                target.setIntValue((Integer) obj);
                break;
            case 14:
                target.setIntValue((Integer) obj);
                break;
            default:
                long packed15 = ((IntSize) obj).unbox_impl();
                target.setIntValue((int) (packed15 & 0xFFFFFFFFL));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Leaves target unassigned, so the caller must set the public field before invoke runs.
     */
    public IntStateSetter(int kind) {
        this.kind = kind;
    }
}
