/*
 * Stores controller settings in SharedPreferences and mirrors them into state flows: camera
 * sensitivity, six item slots and joystick mode. Each setter publishes the new value to its flow
 * first, then writes it asynchronously with apply.
 */
package app.launcher;

import android.content.SharedPreferences;

import app.model.TalviVoItem;
import app.model.MappedButton;
import app.launcher4.ChangeEvent;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import java.util.ArrayList;
import java.util.Collection;

public final class SettingsWriter {

    public SharedPreferences preferences;

    public MutableStateFlow items;

    public StateFlow itemsFlow;

    public MutableStateFlow sensitivity;

    public StateFlow sensitivityFlow;

    public MutableStateFlow joystickMode;

    public StateFlow joystickModeFlow;

    /**
     * Clamps to the range 0.01 to 0.25 before publishing and saving, e.g. 0.5 is stored as 0.25
     * and 0.001 as 0.01.
     */
    public final void a(float f6) {
        float clamped = kotlin.ranges.RangesKt.coerceIn(f6, 0.01F, 0.25F);
        this.sensitivity.setValue(Float.valueOf(clamped));
        this.preferences.edit().putFloat("camera_sensitivity", clamped).apply();
    }

    /**
     * Indexes outside 0 to 5 are ignored. The current list must already hold an entry at index, or
     * set throws.
     */
    public final void b(int index, TalviVoItem talviVoItem) {
        MutableStateFlow itemsState = this.items;
        if (index < 0 || index >= 6) {
            return;
        }
        // A copy is edited and published, so the list previously held by the flow is not changed.
        ArrayList updatedItems = (ArrayList) CollectionsKt.toMutableList((Collection) itemsState.getValue());
        updatedItems.set(index, talviVoItem);
        itemsState.setValue(updatedItems);
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("item_label_" + index, talviVoItem.label);
        String buttonKey = "item_button_" + index;
        MappedButton mappedButton = talviVoItem.mappedButton;
        // A slot with no mapped button is written with a null string; otherwise the enum
        // constant's name is stored.
        editor.putString(buttonKey, mappedButton != null ? mappedButton.name() : null);
        editor.apply();
    }

    /**
     * A null mode fails at the check before anything changes. The mode is saved by its enum name
     * under "joystick_mode".
     */
    public final void c(ChangeEvent joystickMode) {
        joystickMode.getClass();
        this.joystickMode.setValue(joystickMode);
        this.preferences.edit().putString("joystick_mode", joystickMode.name()).apply();
    }
}
