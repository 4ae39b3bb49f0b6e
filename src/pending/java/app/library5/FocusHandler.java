/*
 * A Function1 over a shared FocusRequesterMap with three variants. Variants 0 and 1 are
 * focus-change callbacks that clear pendingFocus once the node reports focus. Any other variant is
 * a focus-properties block that points the right direction at rightRequester.
 */
package app.library5;

import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.focus.FocusState;

import kotlin.Unit;

public final class FocusHandler implements kotlin.jvm.functions.Function1 {
    public FocusRequesterMap requesters;
    public final int variant;

    public FocusHandler(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        FocusRequesterMap focusRequesterMap = this.requesters;
        switch (i) {
            case 0:
                FocusState focusState = (FocusState) obj;
                focusState.getClass();
                // Clearing only when focus is gained, not when it is lost, leaves a pending
                // request in place until a node actually takes focus.
                if (focusState.isFocused()) {
                    focusRequesterMap.pendingFocus = null;
                }
                return Unit.INSTANCE;
            case 1:
                FocusState focusState2 = (FocusState) obj;
                focusState2.getClass();
                if (focusState2.isFocused()) {
                    focusRequesterMap.pendingFocus = null;
                }
                return Unit.INSTANCE;
            default:
                FocusProperties focusProperties = (FocusProperties) obj;
                focusProperties.getClass();
                // rightRequester is read on each call, so a requester swapped into the map is used
                // the next time the properties are applied.
                focusProperties.setRight(focusRequesterMap.rightRequester);
                return Unit.INSTANCE;
        }
    }
}
