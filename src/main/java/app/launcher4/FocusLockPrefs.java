/*
 * Keeps the focus lock mode in two places, the focusLockMode state flow and the prefs file, and
 * updates both on each save.
 */
package app.launcher4;

import android.content.SharedPreferences;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class FocusLockPrefs {
    public SharedPreferences prefs;
    public MutableStateFlow focusLockMode;
    public StateFlow<FocusLockMode> focusLockFlow;

    /**
     * A null mode throws NullPointerException before anything changes. Observers see the new value
     * before the asynchronous apply() writes its name under focus_lock_mode.
     */
    public final void saveFocusLockMode(FocusLockMode focusLockMode) {
        focusLockMode.getClass();
        MutableStateFlow mutableStateFlow = this.focusLockMode;
        focusLockMode.getClass();
        mutableStateFlow.setValue(focusLockMode);
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString("focus_lock_mode", focusLockMode.name());
        editor.apply();
    }
}
