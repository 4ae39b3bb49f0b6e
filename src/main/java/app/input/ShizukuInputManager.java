package app.input;

import app.core.CompanionHolder;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The input service that Shizuku binds: the binder interface while connected (null otherwise),
 * whether a connection was made, and the same flag as a flow for the screens that wait on it.
 */
public final class ShizukuInputManager {
    public static CompanionHolder inputService;
    public static boolean inputServiceReady;
    public static final MutableStateFlow inputServiceState = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    private ShizukuInputManager() {
    }
}
