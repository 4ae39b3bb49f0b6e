/*
 * Holds three input settings: camera sensitivity, six item buttons and joystick mode. Each lives
 * in a mutable state flow mirrored into SharedPreferences, and every setter updates the flow
 * first, then writes with asynchronous apply().
 */
package app.launcher4;

import kotlin.ranges.RangesKt;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;

import app.jingle.model.ButtonType;
import app.jingle.model.TalviVoItem;
import app.nodes.ComposeHelpers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.collections.CollectionsKt;

public final class InputSettingsStore {
    public SharedPreferences prefs;
    public MutableStateFlow itemButtons;
    public StateFlow itemButtonsFlow;
    public MutableStateFlow cameraSensitivity;
    public StateFlow cameraSensitivityFlow;
    public MutableStateFlow joystickMode;
    public StateFlow joystickModeFlow;

    /**
     * Clamps to the range 0.01 to 0.25 before storing, so 0.5 is saved as 0.25 and 0 is saved as
     * 0.01.
     */
    public final void setCameraSensitivity(final float n) {
        final float coerceInFloat = RangesKt.coerceIn(n, 0.01f, 0.25f);
        final MutableStateFlow mutableStateFlow = this.cameraSensitivity;
        final Float value = coerceInFloat;
        value.getClass();
        mutableStateFlow.setValue(value);
        this.prefs.edit().putFloat("camera_sensitivity", coerceInFloat).apply();
    }

    public final void setItemButton(final int n, final TalviVoItem talviVoItem) {
        final MutableStateFlow mutableStateFlow = this.itemButtons;
        // Indexes outside 0 to 5 are ignored silently, with no change to the flow or the prefs.
        if (n < 0 || n >= 6) {
            return;
        }
        // Replaces the slot in a copy and publishes the copy, so collectors receive a new list.
        // The current list must already hold index n, or set throws.
        final ArrayList items = (ArrayList) CollectionsKt.toMutableList((Collection)mutableStateFlow.getValue());
        items.set(n, talviVoItem);
        mutableStateFlow.setValue(items);
        final SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString(ComposeHelpers.indexedKey(n, "item_label_"), talviVoItem.getLabel());
        final String buttonKey = "item_button_" + n;
        final ButtonType button = talviVoItem.getMappedButton();
        // An item with no mapped button writes null, which removes that item_button_ key.
        editor.putString(buttonKey, button != null ? button.name() : null);
        editor.apply();
    }

    public final void setJoystickMode(final ChangeEvent changeEvent) {
        changeEvent.getClass();
        final MutableStateFlow mutableStateFlow = this.joystickMode;
        changeEvent.getClass();
        mutableStateFlow.setValue(changeEvent);
        this.prefs.edit().putString("joystick_mode", changeEvent.name()).apply();
    }
}
