/*
 * Implements a one-argument callback whose behaviour is picked by kind at construction, with mode
 * set afterwards and read on every call. Kind 0 takes a SettingsState and returns a copy whose
 * SwitchCue field is moved to the constant after mode. Kind 1 takes a FocusState and writes into
 * the shared FocusStore.focusState. Any other kind returns a copy with that field set to mode
 * itself. Only the SwitchCue argument differs between the two copy calls.
 */
package app.settings2;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;

import app.colorpicker.FocusStore;
import app.settings3.SwitchCue;
import app.settings3.SettingsState;
import kotlin.Unit;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function1;

public final class FocusToggleAction implements Function1 {
    public final int kind;
    public SwitchCue mode;

    public FocusToggleAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                SwitchCue nextFilterState = this.mode;
                SettingsState $this$settingCopy = (SettingsState) obj;
                EnumEntries filterStates = SwitchCue.getEntries();
                // The next constant wraps around: with three entries and mode at ordinal 2, (2 +
                // 1) % 3 gives 0, the first entry.
                return SettingsState.copy$default($this$settingCopy, 0.0F, 0.0F, false, false, null, false, false,
                        (SwitchCue) filterStates.get((nextFilterState.ordinal() + 1) % filterStates.size()), null, null, null, false, false, false, false,
                        false, false, false, false, false, null, false, false, false, null, false, null, null, null,
                        false, null, null, null, null, false, null, false, false, false, false, -129, 255, null);
            case 1:
                SwitchCue $mode = this.mode;
                FocusState it = (FocusState) obj;
                MutableState mutableState = FocusStore.focusState;
                SwitchCue composeFilterState = (SwitchCue) mutableState.getValue();
                boolean isFocused = it.isFocused();
                // On focus loss, clear the value only if it still points at this mode
                if (!isFocused) {
                    if (composeFilterState == $mode) {
                        $mode = null;
                    } else {
                        // Another element holds the value, so it is written back unchanged.
                        $mode = composeFilterState;
                    }
                }
                // When focused, this mode is stored, so the element focused most recently wins.
                mutableState.setValue($mode);
                return Unit.INSTANCE;
            default:
                SwitchCue composeFilterState2 = this.mode;
                SettingsState $this$settingCopy2 = (SettingsState) obj;
                return SettingsState.copy$default($this$settingCopy2, 0.0F, 0.0F, false, false, null, false, false, composeFilterState2, null, null, null, false, false,
                        false, false, false, false, false, false, false, null, false, false, false, null, false,
                        null, null, null, false, null, null, null, null, false, null, false, false, false, false,
                        -129, 255, null);
        }
    }
}
