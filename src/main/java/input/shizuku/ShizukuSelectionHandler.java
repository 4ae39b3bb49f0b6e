package input.shizuku;

import android.content.pm.PackageManager;

import rikka.shizuku.Shizuku;


public final class ShizukuSelectionHandler implements Shizuku.OnRequestPermissionResultListener {

    @Override
    public final void onRequestPermissionResult(int requestCode, int index) {
        boolean v = index == PackageManager.PERMISSION_GRANTED;
        InputHolder.selection.setValue(v);
        if (InputHolder.selection.getValue()) {
            InputHolder.bindService();
        }
    }
}
