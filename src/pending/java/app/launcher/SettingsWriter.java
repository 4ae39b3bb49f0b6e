package app.launcher;

import android.content.SharedPreferences;

import app.model.TalviVoItem;
import app.model.MappedButton;
import g8.CollectionsKt;
import h9.StateFlowImpl;
import h9.e0_2;

import java.util.ArrayList;
import java.util.Collection;

public final class SettingsWriter {

    public SharedPreferences preferences;

    public StateFlowImpl items;

    public e0_2 itemsFlow;

    public StateFlowImpl sensitivity;

    public e0_2 sensitivityFlow;

    public StateFlowImpl joystickMode;

    public e0_2 joystickModeFlow;

    /**
     * Sensitivity is clamped to 0.01–0.25 before being published and saved. For example, 0.5 is
     * stored as 0.25.
     */
    public final void a(float f6) {
        float clamped = z7.f_2.b(f6, 0.01F, 0.25F);
        this.sensitivity.i(null, Float.valueOf(clamped));
        this.preferences.edit().putFloat("camera_sensitivity", clamped).apply();
    }

    /**
     * Only slots 0 to 5 exist, and other indexes are ignored. The list is copied so the state sees
     * a new instance.
     */
    public final void b(int index, TalviVoItem talviVoItem) {
        StateFlowImpl itemsState = this.items;
        if (index < 0 || index >= 6) {
            return;
        }
        ArrayList updatedItems = CollectionsKt.j1((Collection) itemsState.getValue());
        updatedItems.set(index, talviVoItem);
        itemsState.i(null, updatedItems);
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString(m.f0_2.m(index, "item_label_"), talviVoItem.label);
        String buttonKey = "item_button_" + index;
        MappedButton mappedButton = talviVoItem.mappedButton;
        // A missing mapped button is saved as a null string.
        editor.putString(buttonKey, mappedButton != null ? mappedButton.name() : null);
        editor.apply();
    }

    public final void c(JoystickMode joystickMode) {
        joystickMode.getClass();
        this.joystickMode.i(null, joystickMode);
        // Saved by enum name, so renaming a constant orphans saved values.
        this.preferences.edit().putString("joystick_mode", joystickMode.name()).apply();
    }
}
