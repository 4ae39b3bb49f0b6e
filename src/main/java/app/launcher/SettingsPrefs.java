/*
 * Keeps launcher settings in paired fields, where the MutableStateFlow is written here and the
 * StateFlow is meant for readers. Each setter shown updates the flow first and then writes the
 * same value to prefs, so observers see the change without reading SharedPreferences.
 */
package app.launcher;

import android.content.SharedPreferences;

import app.display.FocusUtilsKt;
import app.model.BackButtonShortcut;
import app.model.GestureType;
import app.animation3.LayoutModifiers;
import app.text.HashCombinerKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SettingsPrefs {
    public MutableStateFlow appListState;
    public StateFlow appListFlow;

    public MutableStateFlow backButtonState;
    public StateFlow backButtonFlow;

    public MutableStateFlow brightnessState;
    public StateFlow brightnessFlow;

    public MutableStateFlow headerVisibleState;
    public StateFlow headerVisibleFlow;

    public MutableStateFlow musicState;
    public StateFlow musicFlow;

    /**
     * Every setter dereferences this, so it must be set before any setter is called.
     */
    public SharedPreferences prefs;

    public MutableStateFlow sleepState;
    public StateFlow sleepFlow;

    public MutableStateFlow tapState;
    public StateFlow tapFlow;

    public MutableStateFlow volumeState;
    public StateFlow volumeFlow;

    public MutableStateFlow wakeMethodState;
    public StateFlow wakeMethodFlow;

    public final void setBackButtonShortcut(BackButtonShortcut value) {
        MutableStateFlow state = backButtonState;
        // Throws NullPointerException if the flow field was never set.
        state.getClass();
        state.setValue(value);
        SharedPreferences.Editor editor = prefs.edit();
        String key = "back_button_shortcut";
        // The enum constant name is what gets saved, so renaming a constant changes the stored
        // string.
        String name = value.name();
        editor.putString(key, name);
        // apply writes in the background and reports no failure.
        editor.apply();
    }

    public final void setHeaderVisible(boolean value) {
        MutableStateFlow state = headerVisibleState;
        Boolean boxed = value;
        state.getClass();
        state.setValue(boxed);
        LayoutModifiers.putBooleanPreference(prefs, "header_visible", value);
    }

    public final void setPoweredOffBrightness(int value) {
        // Clamps to the range 5 to 100, so 0 is saved as 5 and 150 as 100. The clamped value goes
        // to both the flow and prefs.
        int clamped = FocusUtilsKt.coerceIn(value, 5, 100);
        MutableStateFlow state = brightnessState;
        Integer boxed = clamped;
        state.getClass();
        state.setValue(boxed);
        HashCombinerKt.putInt(prefs, "powered_off_brightness", clamped);
    }

    public final void setWakeMethod(GestureType value) {
        MutableStateFlow state = wakeMethodState;
        state.getClass();
        state.setValue(value);
        SharedPreferences.Editor editor = prefs.edit();
        String key = "wake_method";
        String name = value.name();
        editor.putString(key, name);
        editor.apply();
    }
}
