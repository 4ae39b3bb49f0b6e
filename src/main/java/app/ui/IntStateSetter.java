package app.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stores an int into target. The way the argument is read depends on kind, which is final and so
 * fixed for the life of the instance.
 */
public final class IntStateSetter implements Function1 {
    public final int kind;
    public MutableIntState target;

    /**
     * This constructor always uses kind 3, which expects an Integer argument.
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
                // IntSize packs width into the high 32 bits and height into the low 32, so only
                // the height is kept. For example, 1080 x 1920 packs to 0x0000043800000780, and
                // the low half gives 1920.
                long packed = ((IntSize) obj).unbox_impl();
                target.setIntValue((int) (packed & 0xFFFFFFFFL));
                break;
            case 1:
                // Kinds 1 to 6 and 8 to 14 all expect an Integer. Any other type throws
                // ClassCastException, and null throws NullPointerException on unboxing.
                int value = (Integer) obj;
                target.setIntValue(value);
                break;
            case 2:
                int value1 = (Integer) obj;
                target.setIntValue(value1);
                break;
            case 3:
                int value2 = (Integer) obj;
                target.setIntValue(value2);
                break;
            case 4:
                int value3 = (Integer) obj;
                target.setIntValue(value3);
                break;
            case 5:
                int value4 = (Integer) obj;
                target.setIntValue(value4);
                break;
            case 6:
                int value5 = (Integer) obj;
                target.setIntValue(value5);
                break;
            case 7:
                long packed7 = ((IntSize) obj).unbox_impl();
                target.setIntValue((int) (packed7 & 0xFFFFFFFFL));
                break;
            case 8:
                int value7 = (Integer) obj;
                target.setIntValue(value7);
                break;
            case 9:
                int value8 = (Integer) obj;
                target.setIntValue(value8);
                break;
            case 10:
                int value9 = (Integer) obj;
                target.setIntValue(value9);
                break;
            case 11:
                int value10 = (Integer) obj;
                target.setIntValue(value10);
                break;
            case 12:
                int value11 = (Integer) obj;
                target.setIntValue(value11);
                break;
            case 13:
                int value12 = (Integer) obj;
                target.setIntValue(value12);
                break;
            case 14:
                int value13 = (Integer) obj;
                target.setIntValue(value13);
                break;
            // Any kind outside 0 to 14, including negative values, takes this IntSize branch.
            default:
                long packed15 = ((IntSize) obj).unbox_impl();
                target.setIntValue((int) (packed15 & 0xFFFFFFFFL));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * This constructor leaves target null, so it must be assigned before invoke. Otherwise
     * setIntValue throws NullPointerException.
     */
    public IntStateSetter(int kind) {
        this.kind = kind;
    }
}
