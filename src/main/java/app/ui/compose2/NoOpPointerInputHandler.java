package app.ui.compose2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Pointer input handler that does nothing and returns at once.
 */
public final class t1_2 implements PointerInputEventHandler {
    public final int b;

    /**
     * c and d behave the same; the kind only makes them distinct instances.
     */
    public static final t1_2 c = new t1_2(0);

    public static final t1_2 d = new t1_2(1);

    public t1_2(int kind) {
        this.b = kind;
    }

    /**
     * Returns without awaiting any event, so the pointer input block ends at once.
     */
    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        switch (b) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
