/*
 * Turns a no-argument call into one SystemCustomization update: a copy of state with one field
 * changed goes to callback, and kind picks the change. Set state and callback before invoke.
 */
package app.ui.settings;

import app.prefs.SystemCustomization;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ActionClosure implements Function0 {
    public SystemCustomization state;
    public Function1 callback;
    public final int kind;

    public ActionClosure(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Mask 11 (binary 1011) keeps fields one, two and four from state and replaces
                // only the third, here with null; case 1 does the same with 0L.
                callback.invoke(SystemCustomization.copy$default(state, null, false, null, null, 11, null));
                return Unit.INSTANCE;
            case 1:
                callback.invoke(SystemCustomization.copy$default(state, null, false, 0L, null, 11, null));
                return Unit.INSTANCE;
            default:
                // Kinds other than 0 and 1 land here. Mask 13 (binary 1101) applies only the
                // second argument, so showName flips from its current value.
                callback.invoke(SystemCustomization.copy$default(state, null, !state.getShowName(), null, null, 13, null));
                return Unit.INSTANCE;
        }
    }
}
