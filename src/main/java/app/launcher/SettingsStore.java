/*
 * Holds one setting as a Compose MutableState, a MutableStateFlow and a StateFlow, with a
 * SharedPreferences handle; nothing here keeps them in sync.
 */
package app.launcher;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SettingsStore {
    public MutableState composeState;
    public StateFlow flow;
    public MutableStateFlow state;
    public SharedPreferences prefs;
}
