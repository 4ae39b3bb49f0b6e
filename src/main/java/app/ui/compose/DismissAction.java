/*
 * Closes a confirmation step: invoke reports true to onConfirm, reports false to onVisibleChange,
 * then writes false into visibleState and returns Unit. Each of the three fields must be set
 * first, since a null one throws NullPointerException when reached.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DismissAction implements Function0 {
    public final int kind;
    public Function1 onConfirm;
    public Function1 onVisibleChange;
    public MutableState visibleState;

    public DismissAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Both branches run identical steps in the same order, so kind does not change the result.
        switch (this.kind) {
            case 0:
                this.onConfirm.invoke(Boolean.TRUE);
                this.onVisibleChange.invoke(Boolean.FALSE);
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.onConfirm.invoke(Boolean.TRUE);
                this.onVisibleChange.invoke(Boolean.FALSE);
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
