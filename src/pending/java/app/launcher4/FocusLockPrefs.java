package app.launcher4;

import android.content.SharedPreferences;

public final class FocusLockPrefs {
    public SharedPreferences prefs;
    public xc.StateFlowImpl focusLockMode;
    public xc.n0_2 focusLockFlow;

    /**
     * Updates the flow before persisting under focus_lock_mode. apply() writes asynchronously, so
     * the flow can lead the stored value.
     */
    public final void saveFocusLockMode(FocusLockMode focusLockMode) {
        // A null mode throws NullPointerException here, before the flow or the prefs change.
        focusLockMode.getClass();
        xc.StateFlowImpl mutableStateFlow = this.focusLockMode;
        focusLockMode.getClass();
        mutableStateFlow.k(null, focusLockMode);
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString("focus_lock_mode", focusLockMode.name());
        editor.apply();
    }
}
