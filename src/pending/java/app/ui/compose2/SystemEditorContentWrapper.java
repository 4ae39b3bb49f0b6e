/*
 * Re-invocation lambda for the RSS route. It stores the search stage state, enabled flag, sheet
 * slot host, action and changed flags. On each call with a Composer it reruns RssRouteKt.RssRoute
 * with them. Both kind branches make the identical call, so kind does not change the result.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import search.SearchStageState;

public final class SystemEditorContentWrapper implements Function2 {

    public SearchStageState system;

    public boolean enabled;

    public SheetSlotHost owner;

    public Function0 onAction;

    public int flags;

    public final int kind;

    public SystemEditorContentWrapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        // The mask is unboxed but unused; a non-Integer second argument throws ClassCastException
        // here. The route is driven by the stored flags with the force bit set.
        int i = (Integer) arg1;
        switch (kind) {
            case 0:
                SearchStageState stage = this.system;
                boolean isEnabled = this.enabled;
                SheetSlotHost slotHost = this.owner;
                Function0 action = this.onAction;
                int changedFlags = this.flags;
                RssRouteKt.RssRoute(stage, isEnabled, slotHost, action, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            default:
                SearchStageState state = this.system;
                boolean enabledFlag = this.enabled;
                SheetSlotHost host = this.owner;
                Function0 callback = this.onAction;
                int restartFlags = this.flags;
                RssRouteKt.RssRoute(state, enabledFlag, host, callback, composer, RecomposeScopeImplKt.updateChangedFlags(restartFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
