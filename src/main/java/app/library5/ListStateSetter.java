/*
 * Callback with two behaviours picked by variant. Variant 0 rebuilds the items from actions and
 * stores them in the controller's empty-items state. Any other variant publishes a shortcut status
 * built from actions and controller into the pending selected-item state, or null when actions
 * builds no items. Both fields must be set before invoke.
 */
package app.library5;

import androidx.compose.runtime.MutableState;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ListStateSetter implements Function0 {
    public CardActions actions;
    public FocusController focusController;
    public final int variant;

    public ListStateSetter(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        CardActions listActions = this.actions;
        switch (i) {
            case 0: {
                FocusController controller = this.focusController;
                ArrayList items = listActions.buildItems();
                // getClass throws NullPointerException when the field was never set, so a missing
                // controller fails here before any state changes.
                controller.getClass();
                controller.getEmptyItems().setValue(items);
                return unit;
            }
            default: {
                FocusController controller = this.focusController;
                MutableState mutableState = PendingSelectionState.INSTANCE.getSelectedItem();
                listActions.getClass();
                controller.getClass();
                NowShortcutStatus status = new NowShortcutStatus(listActions, controller);
                // Orders the writes into the new status before it is published to shared state.
                VarHandle.storeStoreFence();
                // buildItems runs again here, apart from the status construction, and only its
                // emptiness decides between the status and null.
                if (listActions.buildItems().isEmpty()) {
                    status = null;
                }
                PendingSelectionState.INSTANCE.getSelectedItem().setValue(status);
                return unit;
            }
        }
    }
}
