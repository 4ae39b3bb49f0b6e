/*
 * Supplies pointer input handlers that complete at once: invoke returns Unit in both branches
 * without reading any event or suspending.
 */
package app.ui2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NoOpPointerHandler implements PointerInputEventHandler {
    /**
     * Shared instances for mode 0 and mode 1; any other mode also reaches the default branch,
     * which behaves the same.
     */
    public static final NoOpPointerHandler noOpHandler = new NoOpPointerHandler(0);
    public static final NoOpPointerHandler noOpHandlerAlt = new NoOpPointerHandler(1);
    public final int mode;

    public NoOpPointerHandler(int i) {
        this.mode = i;
    }

    // Both variants ignore pointer input.
    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        switch (this.mode) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
