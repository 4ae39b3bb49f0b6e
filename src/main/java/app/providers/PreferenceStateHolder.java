/*
 * Keeps one process-wide integer state flow that starts at 0. stateFlow is the writable side, and
 * preferenceStore is a read-only view of the same value, so writes through stateFlow show up
 * there.
 */
package app.providers;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class PreferenceStateHolder {
    public static final MutableStateFlow stateFlow;
    public static final StateFlow preferenceStore;

    static {
        MutableStateFlow state = StateFlowKt.MutableStateFlow(0);
        stateFlow = state;
        preferenceStore = FlowKt.asStateFlow(state);
    }
}
