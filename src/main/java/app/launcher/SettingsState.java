/*
 * Holds two Compose states and a SharedPreferences instance, with no behaviour of its own.
 */
package app.launcher;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

public final class SettingsState
{
    public MutableState lockState;
    public MutableState settingsState;
    public SharedPreferences prefs;
}
