package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callbacks and default values that capture nothing, chosen by kind. Kind 8 is the empty callback
 * that dialogs, keyboards and key bindings remember once for an action they leave to no one; kind
 * 10 is the missing owner that a composition local without a provider hands out, so that its
 * reader falls back to the view tree. No caller tells what the other kinds do, so they throw
 * rather than guess.
 */
public final class DefaultCallback implements Function0 {
    public final int kind;

    public DefaultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 8:
                return Unit.INSTANCE;
            case 10:
                return null;
            default:
                throw new IllegalStateException("DefaultCallback kind " + kind + " has no body");
        }
    }
}
