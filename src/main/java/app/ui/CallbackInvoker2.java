/*
 * Adapts a ToggleViewModel to a no-argument Kotlin function. invoke dispatches on kind: it calls
 * close() when kind is 8 and toggle() for every other value, including negatives and values above
 * 11, then returns Unit.INSTANCE. The kind is fixed at construction. callback is a public mutable
 * field that the kind-only constructor leaves null, so it must be assigned before invoke runs.
 */
package app.ui;

import app.coroutines.ToggleViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class CallbackInvoker2 implements Function0 {
    public final int kind;
    /**
     * Dereferenced on every invoke; set by the two-argument constructor or assigned directly after
     * the kind-only one.
     */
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
                return Unit.INSTANCE;
            }
            case 1: {
                this.callback.toggle();
                return Unit.INSTANCE;
            }
            case 2: {
                this.callback.toggle();
                return Unit.INSTANCE;
            }
            case 3: {
                this.callback.toggle();
                return Unit.INSTANCE;
            }
            case 4: {
                this.callback.toggle();
                return Unit.INSTANCE;
            }
            case 5: {
                this.callback.toggle();
                return Unit.INSTANCE;
            }
            case 6: {
                this.callback.toggle();
                return Unit.INSTANCE;
            }
            case 7: {
                this.callback.toggle();
                return Unit.INSTANCE;
            }
            // Kind 8 is the only branch that closes rather than toggles.
            case 8: {
                this.callback.close();
                return Unit.INSTANCE;
            }
            case 9: {
                this.callback.toggle();
                return Unit.INSTANCE;
            }
            case 10: {
                this.callback.toggle();
                return Unit.INSTANCE;
            }
            case 11: {
                this.callback.toggle();
                return Unit.INSTANCE;
            }
            default: {
                this.callback.toggle();
                return Unit.INSTANCE;
            }
        }
    }

    public CallbackInvoker2(int i) {
        this.kind = i;
    }
}
