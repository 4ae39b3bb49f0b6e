package esde.ui.components;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Passes the stored colour to the callback as a Color, an ARGB int or the
 * raw long value, depending on {@code variant}.
 */
public final class ColorCallbackInvoker implements Function0 {

    public long colorValue;
    public Function1 callback;
    public final int variant;

    public ColorCallbackInvoker(int variant) {
        this.variant = variant;
    }

    /**
     * The callback gets a different type per variant: a boxed Color for 0, an ARGB int for 1 and
     * the raw Long otherwise. It must accept that type.
     */
    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                callback.invoke(Color.box_impl(colorValue));
                break;
            }
            case 1: {
                callback.invoke(ColorKt.toArgb_8_81llA(colorValue));
                break;
            }
            default: {
                callback.invoke(Long.valueOf(colorValue));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
