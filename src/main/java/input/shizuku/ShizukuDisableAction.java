/*
 * Handles Shizuku binder death by resetting shared InputHolder state: the three flags go false,
 * service is nulled and connected is cleared.
 */
package input.shizuku;

import rikka.shizuku.Shizuku;


public final class ShizukuDisableAction implements Shizuku.OnBinderDeadListener {

    @Override
    public final void onBinderDead() {
        InputHolder.enabled.setValue(false);
        InputHolder.selection.setValue(false);
        InputHolder.initialized.setValue(false);
        InputHolder.service = null;
        InputHolder.connected = false;
    }
}
