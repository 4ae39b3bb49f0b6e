package app.ui;

import app.coroutines.ToggleViewModel;
import kotlin.jvm.functions.Function0;
import vb.z_2;

/**
 * Zero-argument callback that forwards to the held view model. Kind 8 is the only one that calls
 * disable. Every other kind, including unlisted values, calls toggle.
 */
public final class CallbackInvoker2 implements Function0 {
    public final int kind;
    public ToggleViewModel callback;

    public CallbackInvoker2(ToggleViewModel toggleViewModel, int i) {
        this.kind = i;
        this.callback = toggleViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.callback.toggle();
                return z_2.a;
            }
            case 1: {
                this.callback.toggle();
                return z_2.a;
            }
            case 2: {
                this.callback.toggle();
                return z_2.a;
            }
            case 3: {
                this.callback.toggle();
                return z_2.a;
            }
            case 4: {
                this.callback.toggle();
                return z_2.a;
            }
            case 5: {
                this.callback.toggle();
                return z_2.a;
            }
            case 6: {
                this.callback.toggle();
                return z_2.a;
            }
            case 7: {
                this.callback.toggle();
                return z_2.a;
            }
            case 8: {
                this.callback.disable();
                return z_2.a;
            }
            case 9: {
                this.callback.toggle();
                return z_2.a;
            }
            case 10: {
                this.callback.toggle();
                return z_2.a;
            }
            case 11: {
                this.callback.toggle();
                return z_2.a;
            }
            default: {
                this.callback.toggle();
                return z_2.a;
            }
        }
    }

    /**
     * Leaves callback null. It must be assigned before invoke, because every kind dereferences it.
     */
    public CallbackInvoker2(int i) {
        this.kind = i;
    }
}
