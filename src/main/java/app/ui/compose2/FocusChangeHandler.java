/*
 * Focus-change callback that records which name last gained focus. When the reported FocusState is
 * focused, the stored value is written into the owner's selectedName state; a focus loss leaves
 * that state untouched. Both kind branches perform identical work.
 */
package app.ui.compose2;

import androidx.compose.ui.focus.FocusState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FocusChangeHandler implements Function1 {

    public FocusController owner;

    public String value;

    public final int kind;

    public FocusChangeHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object state) {
        switch (kind) {
            case 0:
                final FocusState focusState = (FocusState) state;
                final FocusController selection = this.owner;
                final String playlist = this.value;
                // getClass() acts as a null check, so a null state throws NullPointerException
                // before the owner is touched.
                focusState.getClass();
                if (focusState.isFocused()) {
                    // Because blur events never clear it, selectedName keeps the most recently
                    // focused name, and composables reading it recompose with that name.
                    selection.selectedName.setValue(playlist);
                }
                return Unit.INSTANCE;
            default:
                final FocusState changedState = (FocusState) state;
                final FocusController controller = this.owner;
                final String name = this.value;
                changedState.getClass();
                if (changedState.isFocused()) {
                    controller.selectedName.setValue(name);
                }
                return Unit.INSTANCE;
        }
    }
}
