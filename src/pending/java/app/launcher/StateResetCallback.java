package app.launcher;

import app.shizuku.StateCallback;

public final class StateResetCallback
implements StateCallback {

    public ShizukuManager controller;

    @Override
    public final void onStateReset() {
        ShizukuManager controller = this.controller;
        // State is refreshed before the service is bound again.
        controller.refreshState();
        controller.bindService();
    }
}
