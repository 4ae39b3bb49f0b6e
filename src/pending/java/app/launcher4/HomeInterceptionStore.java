package app.launcher4;

import android.content.SharedPreferences;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class HomeInterceptionStore {

    public SharedPreferences prefs;
    public MutableStateFlow interceptionState;
    public StateFlow interceptionFlow;
    public MutableStateFlow secondaryState;
    public StateFlow secondaryFlow;

    /**
     * The state updates first. The value then goes to u.h0_2.x under "home_interception_enabled",
     * and secondaryState is left alone.
     */
    public final void setHomeInterception(boolean enabled) {
        interceptionState.setValue(Boolean.valueOf(enabled));
        
        u.h0_2.x(prefs, "home_interception_enabled", enabled);
    }
}
