/*
 * Adapts a HandleState into a no-argument callback that returns Unit, with kind choosing only the
 * argument handed to show.
 */
package app.ui.screens;

import app.display.HandleState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Every kind calls show. Kinds 4 and 5 pass Unit.INSTANCE and return that same object. All other kinds
 * pass null.
 */
public final class ResultCallback implements Function0 {
    public final int kind;
    /**
     * Set only by the two-argument constructor; after the one-argument constructor it stays null,
     * and invoke then throws NullPointerException unless it is assigned first.
     */
    public HandleState callback;

    public ResultCallback(HandleState handleState, int i) {
        this.kind = i;
        this.callback = handleState;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.show(null);
                return Unit.INSTANCE;
            case 1:
                this.callback.show(null);
                return Unit.INSTANCE;
            case 2:
                this.callback.show(null);
                return Unit.INSTANCE;
            case 3:
                this.callback.show(null);
                return Unit.INSTANCE;
            case 4:
                Unit unit = Unit.INSTANCE;
                this.callback.show(unit);
                return unit;
            case 5:
                Unit unit2 = Unit.INSTANCE;
                this.callback.show(unit2);
                return unit2;
            case 6:
                this.callback.show(null);
                return Unit.INSTANCE;
            case 7:
                this.callback.show(null);
                return Unit.INSTANCE;
            default:
                this.callback.show(null);
                return Unit.INSTANCE;
        }
    }

    /**
     * Leaves callback null, so callers must assign the public field before invoke runs.
     */
    public ResultCallback(int i) {
        this.kind = i;
    }
}
