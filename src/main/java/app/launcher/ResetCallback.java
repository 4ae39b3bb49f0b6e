/*
 * When the Shizuku binder dies, marks Shizuku as both unavailable and not permitted by setting the
 * controller's two flows to false. controller must be assigned before this callback fires.
 */
package app.launcher;

import kotlinx.coroutines.flow.MutableStateFlow;
import rikka.shizuku.Shizuku;

public final class ResetCallback
implements Shizuku.OnBinderDeadListener {

    public ShizukuManager controller;

    @Override
    public final void onBinderDead() {
        ShizukuManager shizukuController = this.controller;

        MutableStateFlow shizukuAvailableFlow = shizukuController.shizukuAvailable;
        Boolean falseBool = Boolean.FALSE;
        shizukuAvailableFlow.setValue(falseBool);

        MutableStateFlow shizukuPermittedFlow = shizukuController.shizukuPermitted;
        shizukuPermittedFlow.setValue(falseBool);
    }
}
