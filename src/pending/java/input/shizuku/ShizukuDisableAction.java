package input.shizuku;

import ie.e_2;

public final class ShizukuDisableAction implements e_2 {

    @Override
    public final void a() {
        InputHolder.enabled.setValue(false);
        InputHolder.selection.setValue(false);
        InputHolder.initialized.setValue(false);
        InputHolder.service = null;
        InputHolder.connected = false;
    }
}
