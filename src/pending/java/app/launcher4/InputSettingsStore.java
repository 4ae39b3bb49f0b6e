package app.launcher4;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;

import app.jingle.model.ButtonType;
import app.jingle.model.TalviVoItem;
import app.nodes.ComposeHelpers;

public final class InputSettingsStore {
    public SharedPreferences prefs;
    public xc.StateFlowImpl itemButtons;
    public xc.n0_2 itemButtonsFlow;
    public xc.StateFlowImpl cameraSensitivity;
    public xc.n0_2 cameraSensitivityFlow;
    public xc.StateFlowImpl joystickMode;
    public xc.n0_2 joystickModeFlow;

    public final void setCameraSensitivity(final float n) {
        // The flow and the prefs both receive this same value, so they stay in step.
        final float coerceInFloat = android.support.v4.media.session.b_2.q(n, 0.01f, 0.25f);
        final xc.StateFlowImpl mutableStateFlow = this.cameraSensitivity;
        final Float value = coerceInFloat;
        value.getClass();
        mutableStateFlow.k(null, value);
        this.prefs.edit().putFloat("camera_sensitivity", coerceInFloat).apply();
    }

    public final void setItemButton(final int n, final TalviVoItem talviVoItem) {
        final xc.StateFlowImpl mutableStateFlow = this.itemButtons;
        // Indexes outside 0 to 5 are ignored silently. set() also needs the list to hold more than
        // n items, otherwise it throws IndexOutOfBoundsException.
        if (n < 0 || n >= 6) {
            return;
        }
        final ArrayList items = wb.r_2.o1((Collection)mutableStateFlow.getValue());
        items.set(n, talviVoItem);
        mutableStateFlow.k(null, items);
        final SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString(ComposeHelpers.indexedKey(n, "item_label_"), talviVoItem.label);
        final String buttonKey = "item_button_" + n;
        final ButtonType button = talviVoItem.button;
        // A null button writes null, which SharedPreferences treats as removing item_button_n.
        editor.putString(buttonKey, button != null ? button.name() : null);
        editor.apply();
    }

    public final void setJoystickMode(final ChangeEvent changeEvent) {
        changeEvent.getClass();
        final xc.StateFlowImpl mutableStateFlow = this.joystickMode;
        changeEvent.getClass();
        mutableStateFlow.k(null, changeEvent);
        // The flow changes before the prefs. The stored value is the enum name, so renaming a
        // constant orphans saved settings.
        this.prefs.edit().putString("joystick_mode", changeEvent.name()).apply();
    }
}
