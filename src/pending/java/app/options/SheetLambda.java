/*
 * Restart callback that replays iconPackIconsSheet with the captured actions, continuation and
 * handlers on the composer it receives; every kind makes the same call.
 */
package app.options;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SheetLambda implements Function2 {
    public final int kind;
    public AppActions appActions;
    public CheckContinuation checkContinuation;
    /**
     * Both handlers are passed straight into the sheet call.
     */
    public Function1 onEvent;
    public Function0 onAction;
    public int changed;

    public SheetLambda(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The second argument is ignored. The saved changed mask is replayed with its
                // lowest bit set as the force flag, so the sheet recomposes rather than skipping.
                IconPackSheetsKt.iconPackIconsSheet(this.appActions, this.checkContinuation, this.onEvent, this.onAction, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                IconPackSheetsKt.iconPackIconsSheet(this.appActions, this.checkContinuation, this.onEvent, this.onAction, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
