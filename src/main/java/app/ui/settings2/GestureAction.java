/*
 * Runs a gesture choice as a no-argument callback: kind 0 selects DOUBLE_TAP on the shared
 * ButtonStores, any other kind selects LONG_PRESS, and in both cases onResult is then invoked with
 * false.
 */
package app.ui.settings2;

import app.model.GestureType;
import app.launcher4.ButtonStores;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GestureAction implements Function0 {
    /**
     * state and onResult must be assigned before invoke runs, or the calls below throw a
     * NullPointerException.
     */
    public ButtonStores state;
    public Function1 onResult;
    public final int kind;

    public GestureAction(int kind) {
        this.kind = kind;
    }

    private void selectDoubleTap() {
        this.state.selectGesture(GestureType.DOUBLE_TAP);
        this.onResult.invoke(Boolean.FALSE);
    }

    private void selectLongPress() {
        this.state.selectGesture(GestureType.LONG_PRESS);
        this.onResult.invoke(Boolean.FALSE);
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                selectDoubleTap();
                return Unit.INSTANCE;
            default:
                selectLongPress();
                return Unit.INSTANCE;
        }
    }
}
