/*
 * Writes targetValue into intState only when the stored value differs, then passes item to
 * onChange in every case; all four fields must be assigned before invoke.
 */
package app.ui.compose3;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.setup.GameEntry;

public final class IntStateUpdater implements Function0 {
    public Function1 onChange;
    public GameEntry item;
    public MutableIntState intState;
    public int targetValue;

    @Override
    public final Object invoke() {
        MutableIntState sv = this.intState;
        int i = this.targetValue;
        if (sv.getIntValue() != i) {
            sv.setIntValue(i);
        }
        this.onChange.invoke(this.item);
        return Unit.INSTANCE;
    }
}
