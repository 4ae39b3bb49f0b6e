/*
 * Deferred settings update. invoke wraps the stored SwitchCue in a FocusToggleAction, hands it to
 * the store's updateTileSettings and returns Unit. Kind 0 builds the action with kind 0, and every
 * other kind builds it with kind 2.
 */
package app.settings2;

import java.lang.invoke.VarHandle;

import app.settings3.SwitchCue;
import app.settings3.SettingsStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsActionLambda implements Function0 {
    public final int kind;
    public SettingsStore viewModel;
    public SwitchCue item;

    public SettingsActionLambda(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // viewModel and item must both be set before invoke, because a null store fails at
                // the update call.
                SettingsStore settingsStore = this.viewModel;
                SwitchCue mode = this.item;
                FocusToggleAction focusToggleAction = new FocusToggleAction(0);
                focusToggleAction.mode = mode;
                // The fence orders the store to mode before the action is handed on, so a reader
                // of the action sees mode already set.
                VarHandle.storeStoreFence();
                settingsStore.updateTileSettings(focusToggleAction);
                break;
            default:
                SettingsStore settingsStore2 = this.viewModel;
                SwitchCue mode2 = this.item;
                FocusToggleAction focusToggleAction2 = new FocusToggleAction(2);
                focusToggleAction2.mode = mode2;
                VarHandle.storeStoreFence();
                settingsStore2.updateTileSettings(focusToggleAction2);
                break;
        }
        return unit;
    }
}
