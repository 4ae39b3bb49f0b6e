package input.shizuku;

import ie.g_2;

public final class ShizukuSelectionHandler implements g_2 {

    @Override
    public final void a(int index) {
        boolean v = index == 0;
        InputHolder.selection.setValue(v);
        if ((Boolean) InputHolder.selection.getValue()) {
            InputHolder.bindService();
        }
    }
}
