/*
 * A no-argument callback that toggles a Compose visibility flag and writes a stored offset into a
 * float state. $tag chooses the direction: 0 shows and any other value hides. All three fields
 * must be set before invoke, and the flag is written before the offset.
 */
package ui.components.apps;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class VisibilityAction implements Function0 {

    public final int $tag;

    public float offset;
    public MutableFloatState offsetState;
    public MutableState visible;

    public VisibilityAction(int i) {
        this.$tag = i;
    }

    @Override
    public final Object invoke() {
        switch (this.$tag) {
            case 0: {
                float f = this.offset;
                MutableState state = this.visible;
                MutableFloatState floatState = this.offsetState;
                // The same stored offset is written whether the flag is shown or hidden.
                state.setValue(true);
                floatState.setFloatValue(f);
                return Unit.INSTANCE;
            }
            default: {
                float f2 = this.offset;
                MutableState state2 = this.visible;
                MutableFloatState floatState2 = this.offsetState;
                state2.setValue(false);
                floatState2.setFloatValue(f2);
                return Unit.INSTANCE;
            }
        }
    }
}
