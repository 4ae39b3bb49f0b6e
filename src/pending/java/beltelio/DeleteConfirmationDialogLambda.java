/*
 * Restart block for DeleteConfirmation that holds its four arguments and the caller's $changed.
 * When invoked with the Composer as p1 (p2 is unused), it replays the call with the low bit OR-ed
 * in, so that shouldExecute receives a set force bit.
 */
package beltelio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DeleteConfirmationDialogLambda implements Function2 {
    public int itemCount;
    public int messageRes;
    public Function0 onConfirm;
    public Function0 onDismiss;
    public int changed;

    @Override
    public final Object invoke(Object p1, Object p2) {
        DeleteConfirmationDialog.DeleteConfirmation(this.itemCount, this.messageRes, this.onConfirm, this.onDismiss, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
