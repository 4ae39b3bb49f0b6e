/*
 * Callback that writes the stored colorValue into colorState as a boxed Compose Color when
 * invoked, so both public fields must be assigned before it runs.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ColorStateSetter implements Function0 {
    public long colorValue;
    public MutableState colorState;
    public final int kind;

    public ColorStateSetter(int kind) {
        this.kind = kind;
    }

    @Override
	public Object invoke() {
        colorState.setValue(Color.box_impl(colorValue));
        return Unit.INSTANCE;
    }
}
