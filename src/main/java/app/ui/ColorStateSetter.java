/*
 * Stores the packed color long into colorState as a Compose Color each time it is invoked with no
 * arguments. Set colorState and color before invoking it.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Color;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ColorStateSetter implements Function0 {
    public final int kind;
    public long color;
    public MutableState colorState;
    public ColorStateSetter(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // box_impl wraps the raw long as a Color object so the state can hold it. Kinds 0,
                // 1 and the default all do this same store.
                colorState.setValue(Color.box_impl(color));
                break;

            case 1:
                colorState.setValue(Color.box_impl(color));
                break;

            default:
                colorState.setValue(Color.box_impl(color));
        }
        return Unit.INSTANCE;
    }
}
