/*
 * Pushes a value into a HandleState when run. Kinds 4, 5, 10, 18 and 27 call show with
 * DefaultState.INSTANCE, and every other kind calls show with null, including any value outside 0
 * to 28. The handle either comes in through the two-argument constructor or is assigned later when
 * the one-argument constructor is used. invoke reads it once and returns Unit.
 */
package ui.components.dialog;

import app.display.HandleState;
import app.setup.DefaultState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ValueEmitterAction implements Function0 {
    public final int kind;
    /**
     * Not final, because the one-argument constructor leaves it null. invoke then throws
     * NullPointerException unless emitter has been assigned first.
     */
    public HandleState emitter;

    /**
     * Sets both the kind and the target handle, so the callback can run as soon as it is built.
     */
    public ValueEmitterAction(HandleState handleState, int i) {
        this.kind = i;
        this.emitter = handleState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        HandleState handleState = this.emitter;
        switch (i) {
            case 0:
                // Passing null rather than DefaultState is what separates this kind from kinds 4,
                // 5, 10, 18 and 27.
                handleState.show(null);
                return Unit.INSTANCE;
            case 1:
                handleState.show(null);
                return Unit.INSTANCE;
            case 2:
                handleState.show(null);
                return Unit.INSTANCE;
            case 3:
                handleState.show(null);
                return Unit.INSTANCE;
            case 4:
                handleState.show(DefaultState.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                handleState.show(DefaultState.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                handleState.show(null);
                return Unit.INSTANCE;
            case 7:
                handleState.show(null);
                return Unit.INSTANCE;
            case 8:
                handleState.show(null);
                return Unit.INSTANCE;
            case 9:
                handleState.show(null);
                return Unit.INSTANCE;
            case 10:
                handleState.show(DefaultState.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                handleState.show(null);
                return Unit.INSTANCE;
            case 12:
                handleState.show(null);
                return Unit.INSTANCE;
            case 13:
                handleState.show(null);
                return Unit.INSTANCE;
            case 14:
                handleState.show(null);
                return Unit.INSTANCE;
            case 15:
                handleState.show(null);
                return Unit.INSTANCE;
            case 16:
                handleState.show(null);
                return Unit.INSTANCE;
            case 17:
                handleState.show(null);
                return Unit.INSTANCE;
            case 18:
                handleState.show(DefaultState.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                handleState.show(null);
                return Unit.INSTANCE;
            case 20:
                handleState.show(null);
                return Unit.INSTANCE;
            case 21:
                handleState.show(null);
                return Unit.INSTANCE;
            case 22:
                handleState.show(null);
                return Unit.INSTANCE;
            case 23:
                handleState.show(null);
                return Unit.INSTANCE;
            case 24:
                handleState.show(null);
                return Unit.INSTANCE;
            case 25:
                handleState.show(null);
                return Unit.INSTANCE;
            case 26:
                handleState.show(null);
                return Unit.INSTANCE;
            case 27:
                handleState.show(DefaultState.INSTANCE);
                return Unit.INSTANCE;
            case 28:
                handleState.show(null);
                return Unit.INSTANCE;
            // A kind beyond 28, for example 40, lands here and passes null.
            default:
                handleState.show(null);
                return Unit.INSTANCE;
        }
    }

    /**
     * Leaves emitter null; whoever creates the object must assign emitter before it is invoked.
     */
    public ValueEmitterAction(int i) {
        this.kind = i;
    }
}
