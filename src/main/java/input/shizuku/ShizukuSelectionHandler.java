/*
 * Records a Shizuku permission result in InputHolder.selection, which is true only when granted,
 * and binds the service only then. requestCode is ignored.
 */
package input.shizuku;

import android.content.pm.PackageManager;

import rikka.shizuku.Shizuku;


public final class ShizukuSelectionHandler implements Shizuku.OnRequestPermissionResultListener {

    @Override
    public final void onRequestPermissionResult(int requestCode, int grantResult) {
        InputHolder.selection.setValue(grantResult == PackageManager.PERMISSION_GRANTED);
        if (InputHolder.selection.getValue()) {
            InputHolder.bindService();
        }
    }
}
