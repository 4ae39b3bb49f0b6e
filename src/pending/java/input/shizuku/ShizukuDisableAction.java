package input.shizuku;

import ie.e_2;

public final class ShizukuDisableAction implements e_2 {

    @Override
    public final void a() {
        InputHolder.enabled.k(null, false);
        InputHolder.selection.k(null, false);
        InputHolder.initialized.k(null, false);
        InputHolder.service = null;
        InputHolder.connected = false;
    }
}
