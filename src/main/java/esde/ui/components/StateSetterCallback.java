/*
 * Turns a one-argument callback into a write on a MutableState. Variants 22, 23 and 27 store the
 * incoming value directly. Any other variant hands a FocusState and the state to
 * LayoutModifiers.applyFocusState.
 */
package esde.ui.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;

import app.animation3.LayoutModifiers;
import app.jingle.model.IconPack;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Callback that writes its argument into a MutableState, or applies a
 * focus state to it, depending on {@code variant}.
 */
public final class StateSetterCallback implements Function1 {

    public MutableState state;
    public final int variant;

    public StateSetterCallback(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object valueArg) {
        // Each case casts the argument to the type its variant expects: IconPack for 22, String
        // for 23 and 27, and FocusState for all others. A value of another type throws
        // ClassCastException.
        switch (variant) {
            case 22: {
                state.setValue((IconPack) valueArg);
                break;
            }
            case 23: {
                String text = (String) valueArg;
                state.setValue(text);
                break;
            }
            case 27: {
                String text = (String) valueArg;
                state.setValue(text);
                break;
            }
            default: {
                LayoutModifiers.applyFocusState((FocusState) valueArg, state);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
