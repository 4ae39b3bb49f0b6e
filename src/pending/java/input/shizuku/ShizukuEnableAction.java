package input.shizuku;

import ie.f_2;

public final class ShizukuEnableAction implements f_2 {

    @Override
    public final void a() {
        InputHolder.enabled.setValue(true);
        InputHolder.connectService();
    }
}
