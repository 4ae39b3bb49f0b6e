package app.ui.compose2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Pointer input handler that does nothing and returns at once.
 */
public final class NoOpPointerInputHandler implements PointerInputEventHandler {
    public final int kind;

    /**
     * KIND_0 and KIND_1 behave the same; the kind only makes them distinct instances.
     */
    public static final NoOpPointerInputHandler KIND_0 = new NoOpPointerInputHandler(0);

    public static final NoOpPointerInputHandler KIND_1 = new NoOpPointerInputHandler(1);

    public NoOpPointerInputHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Returns without awaiting any event, so the pointer input block ends at once.
     */
    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
