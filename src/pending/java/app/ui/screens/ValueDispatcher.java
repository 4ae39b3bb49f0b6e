package app.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.launcher.AppFilterController;

/**
 * Forwards a value to the filter controller: kind 0 sets the enabled flag, any other kind the selected index.
 */
public final class ValueDispatcher implements Function1 {
    public AppFilterController receiver;
    public final int kind;

    public ValueDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // The value must match the kind: Boolean for 0, Integer for any other kind. A mismatch
        // throws ClassCastException, and null throws on unboxing.
        switch (this.kind) {
            case 0:
                this.receiver.setEnabled(((Boolean) value).booleanValue());
                break;

            default:
                this.receiver.setSelectedIndex(((Integer) value).intValue());
                break;

        }
        return Unit.INSTANCE;
    }
}
