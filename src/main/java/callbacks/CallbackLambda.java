package callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.quickdelete.AddFolderButtonKt;

/**
 * Restart lambda of a composable, chosen by kind. Kind 16 runs AddFolderButton again with the
 * click action in firstArg and the modifier in secondArg; no other kind is built with this class.
 */
public final class CallbackLambda implements Function2 {
    public final int kind;
    public Object firstArg;
    public Object secondArg;
    public int changed;

    public CallbackLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        if (this.kind != 16) {
            throw new IllegalStateException("No restart for kind " + this.kind);
        }
        // The lowest changed bit is set so the restarted call runs instead of being skipped.
        AddFolderButtonKt.AddFolderButton(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), (Composer) composer, (Modifier) this.secondArg, (Function0) this.firstArg);
        return Unit.INSTANCE;
    }
}
