/*
 * Runnable that updates the shared ToastState.state and drives a ConnectionManager, picked by
 * kind. Kind 0 bumps the count and notifies the display listener. Any other kind resets the count
 * to 0 when pendingReset is set, and then resets the manager.
 */
package app.shell;

import app.feature.PlayState;
import app.ui.DispatchAdapter;
import app.util2.ConnectionManager;

public final class ToastTask implements Runnable {
    public ConnectionManager state;
    public final int kind;

    public ToastTask(int i) {
        this.kind = i;
    }

    @Override
    public void run() {
        int i = this.kind;
        ConnectionManager connectionManager = this.state;
        switch (i) {
            case 0:
                if (ToastState.state.entryFor(connectionManager.displayKey()) != null) {
                    // The provider must be a StageActivityAction that returns an Integer, or the
                    // casts throw. A null id skips both the count bump (count 2 becomes 3) and the
                    // listener call.
                    Integer displayId = (Integer) ((StageActivityAction) connectionManager.displayIdProvider).invoke();
                    if (displayId != null) {
                        PlayState current = ToastState.state;
                        ToastState.state = PlayState.copy$default(current, false, false, current.count + 1, null, 55);
                        ((DispatchAdapter) connectionManager.displayListener).invoke(displayId);
                    }
                }
                return;
            default: {
                PlayState current = ToastState.state;
                ToastState.state = current.pendingReset ? PlayState.copy$default(current, true, false, 0, null, 57) : current;
                connectionManager.reset();
                return;
            }
        }
    }
}
