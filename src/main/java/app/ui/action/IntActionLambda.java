/*
 * Function1 that forwards an integer to ListState.setIndex and returns Unit; each kind value takes
 * the same action.
 */
package app.ui.action;

import app.launcher.ListState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class IntActionLambda implements Function1 {
    public final int kind;
    public final ListState handler;

    public IntActionLambda(ListState handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        // Unboxing throws NullPointerException on null, and the cast throws ClassCastException on
        // a non-Integer, so setIndex is not reached in either case.
        int index = (Integer)p1;
        switch (kind) {
            case 0:
                this.handler.setIndex(index);
                break;
            case 1:
                this.handler.setIndex(index);
                break;
            case 2:
                this.handler.setIndex(index);
                break;
            default:
                this.handler.setIndex(index);
                break;
        }

        return Unit.INSTANCE;
    }
}
