/*
 * Bundles a SharedPreferences handle with two Compose MutableState fields and has no logic.
 */
package app.launcher4;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

public final class PreferenceStates {
    public SharedPreferences prefs;
    public MutableState enabledState;
    public MutableState pendingState;
}
