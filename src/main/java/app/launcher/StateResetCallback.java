/*
 * When the Shizuku binder is received, refreshes the controller's state and then binds its
 * service, in that order.
 */
package app.launcher;

import rikka.shizuku.Shizuku;

public final class StateResetCallback
implements Shizuku.OnBinderReceivedListener {

    public ShizukuManager controller;

    @Override
    public final void onBinderReceived() {
        ShizukuManager controller = this.controller;
        controller.refreshState();
        controller.bindService();
    }
}
