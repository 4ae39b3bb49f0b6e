package input.shizuku;

import rikka.shizuku.Shizuku;


public final class ShizukuSelectionHandler implements Shizuku.OnRequestPermissionResultListener {

    @Override
    public final void onRequestPermissionResult(int requestCode, int index) {
        boolean v = index == 0;
        InputHolder.selection.setValue(v);
        if (InputHolder.selection.getValue()) {
            InputHolder.bindService();
        }
    }
}
