package app.launcher;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.shizuku.ResetListener;

public final class ResetCallback
implements ResetListener {

    public ShizukuManager controller;

    /**
     * Sets Shizuku to neither available nor permitted, whatever the flags held before.
     */
    @Override
    public final void onReset() {
        ShizukuManager shizukuController = this.controller;

        MutableStateFlow shizukuAvailableFlow = shizukuController.shizukuAvailable;
        Boolean falseBool = Boolean.FALSE;
        shizukuAvailableFlow.update(null, falseBool);

        MutableStateFlow shizukuPermittedFlow = shizukuController.shizukuPermitted;
        shizukuPermittedFlow.update(null, falseBool);
    }
}
