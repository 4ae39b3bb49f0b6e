/*
 * When invoked, writes value into state. Every kind value does the same thing. Both fields must be
 * assigned before the first invoke.
 */
package app.library5;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SetStateAction implements Function0 {
    public final int kind;
    public MutableState state;
    public Object value;

    public SetStateAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            default:
                this.state.setValue(this.value);
                return Unit.INSTANCE;
            case 0:
                this.state.setValue(this.value);
                return Unit.INSTANCE;
        }
    }
}
