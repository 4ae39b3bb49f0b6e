package app.providers;

import xc.d1_2;
import xc.n0_2;
import xc.s0_2;

public abstract class PreferenceStateHolder {
    public static final d1_2 stateFlow;
    public static final n0_2 preferenceStore;

    static {
        // stateFlow and preferenceStore share this one object, so they stay in step.
        d1_2 state = s0_2.c(0);
        stateFlow = state;
        preferenceStore = new n0_2(state);
    }
}
