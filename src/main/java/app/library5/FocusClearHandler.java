/*
 * Focus-change callback that clears holder.focusState when the reported FocusState is focused, and
 * otherwise leaves the holder alone; both switch branches do the same thing, so variant does not
 * change the outcome.
 */
package app.library5;

import androidx.compose.ui.focus.FocusState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FocusClearHandler implements Function1 {
    /**
     * Must be assigned before a focused state arrives, because it is dereferenced only on that
     * path.
     */
    public FocusHolder holder;
    public final int variant;

    public FocusClearHandler(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object value) {
        int variant = this.variant;
        FocusHolder holder = this.holder;
        FocusState state = (FocusState) value;
        switch (variant) {
            case 0:
                {
                    if (state.isFocused()) {
                        holder.focusState = null;
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    if (state.isFocused()) {
                        holder.focusState = null;
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
