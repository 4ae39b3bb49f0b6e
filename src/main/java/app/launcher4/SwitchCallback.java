/*
 * Turns a Shizuku permission result into shell state. Grant code 0 sets shellFlow true, and only a
 * grant registers the panel's listener. panel must be set before the callback arrives.
 */
package app.launcher4;

import app.nodes.ComposeHelpers;
import rikka.shizuku.Shizuku;

public final class SwitchCallback implements Shizuku.OnRequestPermissionResultListener {
    public ShellServiceManager panel;

    @Override
    public void onRequestPermissionResult(int requestCode, int index) {
        ShellServiceManager ShellServiceManager = this.panel;
        boolean z = index == 0;
        ComposeHelpers.applyValue(z, ShellServiceManager.shellFlow, null);
        if (z) {
            ShellServiceManager.registerListener();
        }
    }
}
