package app.launcher4;

import android.content.SharedPreferences;

public final class HomeInterceptionStore {

    public SharedPreferences prefs;
    public xc.d1_2 interceptionState;
    public xc.n0_2 interceptionFlow;
    public xc.d1_2 secondaryState;
    public xc.n0_2 secondaryFlow;

    /**
     * The state updates first. The value then goes to u.h0_2.x under "home_interception_enabled",
     * and secondaryState is left alone.
     */
    public final void setHomeInterception(boolean enabled) {
        interceptionState.k(null, Boolean.valueOf(enabled));
        
        u.h0_2.x(prefs, "home_interception_enabled", enabled);
    }
}
