package app.launcher4;

import android.content.SharedPreferences;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class HomeInterceptionStore {

    public SharedPreferences prefs;
    public MutableStateFlow interceptionState;
    public StateFlow<Boolean> interceptionFlow;
    public MutableStateFlow secondaryState;
    public StateFlow secondaryFlow;

    /**
     * The state updates first. The value is then written to prefs under "home_interception_enabled",
     * and secondaryState is left alone.
     */
    public final void setHomeInterception(boolean enabled) {
        interceptionState.setValue(Boolean.valueOf(enabled));
        
        prefs.edit().putBoolean("home_interception_enabled", enabled).apply();
    }
}
