package app.launcher;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;
import h9.e0_2;
import h9.s0_2;

/**
 * Fields only; nothing here keeps the state, flow and preferences in step.
 */
public final class SettingsStore {
    public MutableState composeState;
    public e0_2 flow;
    public s0_2 state;
    public SharedPreferences prefs;
}
