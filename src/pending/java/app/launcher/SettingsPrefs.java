package app.launcher;

import android.content.SharedPreferences;

import app.display.FocusUtilsKt;
import app.model.BackButtonShortcut;
import app.model.GestureType;
import app.uwb.TraceHelper;
import h9.e0_2;
import h9.s0_2;

public final class SettingsPrefs {
    public s0_2 appListState;
    public e0_2 appListFlow;

    public s0_2 backButtonState;
    public e0_2 backButtonFlow;

    public s0_2 brightnessState;
    public e0_2 brightnessFlow;

    public s0_2 headerVisibleState;
    public e0_2 headerVisibleFlow;

    public s0_2 musicState;
    public e0_2 musicFlow;

    public SharedPreferences prefs;

    public s0_2 sleepState;
    public e0_2 sleepFlow;

    public s0_2 tapState;
    public e0_2 tapFlow;

    public s0_2 volumeState;
    public e0_2 volumeFlow;

    public s0_2 wakeMethodState;
    public e0_2 wakeMethodFlow;

    /**
     * Updates the in-memory state first, then persists; apply() writes asynchronously.
     */
    public final void setBackButtonShortcut(BackButtonShortcut value) {
        s0_2 state = backButtonState;
        // Throws NullPointerException if the state has not been assigned, before any preference is
        // written.
        state.getClass();
        state.i(null, value);
        SharedPreferences.Editor editor = prefs.edit();
        String key = "back_button_shortcut";
        // Stored by enum constant name, so renaming a constant changes what is written.
        String name = value.name();
        editor.putString(key, name);
        editor.apply();
    }

    public final void setHeaderVisible(boolean value) {
        s0_2 state = headerVisibleState;
        Boolean boxed = value;
        state.getClass();
        state.i(null, boxed);
        TraceHelper.putBooleanPreference(prefs, "header_visible", value);
    }

    public final void setPoweredOffBrightness(int value) {
        // The clamped value goes to both state and storage, e.g. 150 is kept as 100 and 0 as 5.
        int clamped = FocusUtilsKt.coerceIn(value, 5, 100);
        s0_2 state = brightnessState;
        Integer boxed = clamped;
        state.getClass();
        state.i(null, boxed);
        ComposeUtils.putIntPreference(prefs, "powered_off_brightness", clamped);
    }

    public final void setWakeMethod(GestureType value) {
        s0_2 state = wakeMethodState;
        state.getClass();
        state.i(null, value);
        SharedPreferences.Editor editor = prefs.edit();
        String key = "wake_method";
        // Stored by enum constant name, so renaming a GestureType constant changes what is
        // written.
        String name = value.name();
        editor.putString(key, name);
        editor.apply();
    }
}
