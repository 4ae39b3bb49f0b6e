/*
 * Handles arrival of the Shizuku binder by marking InputHolder enabled, then calling
 * connectService.
 */
package input.shizuku;

import rikka.shizuku.Shizuku;


public final class ShizukuEnableAction implements Shizuku.OnBinderReceivedListener {

    @Override
    public final void onBinderReceived() {
        InputHolder.enabled.setValue(true);
        InputHolder.connectService();
    }
}
