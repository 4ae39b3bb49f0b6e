/*
 * Focus-change callback that updates a shared FocusRegistry. Kind 0 tracks whether a region holds
 * focus; any other kind records the hidden-apps header as focused and selected when the header
 * itself gains focus.
 */
package app.options;

import androidx.compose.ui.focus.FocusState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FocusStateListener implements Function1 {
    public final int kind;
    /**
     * Shared state changed by invoke; it must be set before the first focus event.
     */
    public FocusRegistry focusRegistry;

    public FocusStateListener(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        FocusRegistry shortcutFocusState = this.focusRegistry;
        FocusState focusState = (FocusState) obj;
        switch (i) {
            case 0:
                boolean hasFocus = focusState.getHasFocus();
                shortcutFocusState.visible = hasFocus;
                // Losing focus clears the focused key, so no stale item stays marked.
                if (!hasFocus) {
                    shortcutFocusState.focusedState.setValue(null);
                }
                return Unit.INSTANCE;
            default:
                // isFocused, unlike hasFocus, is true only for the element itself, not when a
                // child holds focus.
                if (focusState.isFocused()) {
                    shortcutFocusState.focusedState.setValue("calvivio-apps-hidden-header");
                    shortcutFocusState.selectedKey = "calvivio-apps-hidden-header";
                }
                return Unit.INSTANCE;
        }
    }
}
