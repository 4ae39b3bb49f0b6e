/*
 * A no-argument callback whose kind picks one of five actions. Each action reports a value through
 * onResult, and some also write to state. Both fields must be assigned before invoke. What state
 * holds depends on kind: a String, a Boolean, JarnAppOptions or an IntOffset.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntOffset;

import app.options.JarnAppOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class SwitchableAction implements Function0 {
    public Function1 onResult;
    public MutableState state;
    public final int kind;

    public SwitchableAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // Reports the text in state with the surrounding whitespace trimmed, so "  ab
                    // " is reported as "ab".
                    onResult.invoke(StringsKt.trim((String) this.state.getValue()).toString());
                    break;
                }
            case 1:
                {
                    Function1 callback = onResult;
                    MutableState state = this.state;
                    // ARGB 0xFF111111
                    callback.invoke(4279308561L);
                    // Reports the value first, then sets state to false. Kinds 1 and 2 differ only
                    // in the value they report.
                    state.setValue(Boolean.FALSE);
                    break;
                }
            case 2:
                {
                    Function1 callback = onResult;
                    MutableState state = this.state;
                    // Reports 0 as a boxed Long, then sets state to false, in the same order as
                    // kind 1.
                    callback.invoke(0L);
                    state.setValue(Boolean.FALSE);
                    break;
                }
            case 3:
                {
                    // Reports the display of the JarnAppOptions held in state and leaves state
                    // unchanged.
                    onResult.invoke(((JarnAppOptions) this.state.getValue()).getDisplay());
                    break;
                }
            default:
                {
                    MutableState state = this.state;
                    Function1 callback = onResult;
                    // Resets state to a boxed zero IntOffset before calling onResult with null, so
                    // the reset is already in place when the callback runs.
                    state.setValue(IntOffset.box_impl(IntOffset.Companion.getZero_nOcc_ac()));
                    callback.invoke(null);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
