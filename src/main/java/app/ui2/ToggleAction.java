/*
 * Fires a listener with the negation of the stored checked flag, so a click asks for the opposite
 * state. Every kind, the default included, takes the same path; checked and listener must be set
 * before invoke, and checked itself is left unchanged here.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleAction implements Function0 {
    public final int kind;
    public boolean checked;
    public Function1 listener;

    public ToggleAction(int kind) {
        this.kind = kind;
    }

    @Override // Function0
    public Object invoke() {
        switch (kind) {
            case 0:
                listener.invoke(Boolean.valueOf(!checked));
                break;
            case 1:
                listener.invoke(Boolean.valueOf(!checked));
                break;
            case 2:
                listener.invoke(Boolean.valueOf(!checked));
                break;
            case 3:
                listener.invoke(Boolean.valueOf(!checked));
                break;
            default:
                listener.invoke(Boolean.valueOf(!checked));
                break;
        }
        return Unit.INSTANCE;
    }
}
