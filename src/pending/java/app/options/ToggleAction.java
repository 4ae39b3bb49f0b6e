/*
 * Click handler for the pin and hide rows of the app options menu. It reads the current flag from
 * stateHolder and negates it, then runs the supplied action. Next it persists the new value
 * through AppActions for the app's package name, and finally writes a copied JarnAppOptions back
 * into state, so the row label flips on the next recomposition.
 */
package app.options;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ToggleAction implements Function0 {
    public final int kind;
    public AppActions actions;
    public MutableState stateHolder;
    public Function0 action;
    public JarnAppOptionsTarget app;
    public ToggleAction(int i) {
        this.kind = i;
    }
    @Override
    public final Object invoke() {
        // kind 0 toggles the pinned flag, otherwise the hidden flag
        switch (this.kind) {
            case 0:
                Function0 action = this.action;
                AppActions actions = this.actions;
                JarnAppOptionsTarget app = this.app;
                MutableState stateHolder = this.stateHolder;
                // The negated flag is computed once, so the persisted call and the state copy
                // always agree, even if action changes state.
                boolean pinned = !((JarnAppOptions) stateHolder.getValue()).getPinned();
                action.invoke();
                actions.setPinned(app.getPackageName(), pinned);
                // The state is read again after action ran, so the copy keeps any changes it made.
                // Mask 47 (binary 101111) keeps the first, second, third, fourth and sixth fields
                // at their current values; the fifth, pinned, takes the new value.
                stateHolder.setValue(JarnAppOptions.copy$default((JarnAppOptions) stateHolder.getValue(), null, false, null, false, pinned, false, 47, null));
                break;
            default:
                Function0 action2 = this.action;
                AppActions actions2 = this.actions;
                JarnAppOptionsTarget app2 = this.app;
                MutableState stateHolder2 = this.stateHolder;
                boolean hidden = !((JarnAppOptions) stateHolder2.getValue()).getHidden();
                action2.invoke();
                actions2.setHidden(app2.getPackageName(), hidden);
                // Mask 31 (binary 011111) keeps the first five fields and replaces only the sixth,
                // hidden.
                stateHolder2.setValue(JarnAppOptions.copy$default((JarnAppOptions) stateHolder2.getValue(), null, false, null, false, false, hidden, 31, null));
                break;
        }
        return Unit.INSTANCE;
    }
}
