/*
 * Restart lambda that calls TabsDialog again with exactly the arguments captured from an earlier
 * call, so Compose can recompose that call on its own. Every stored field is passed straight
 * through, and the runtime's changed argument is ignored.
 */
package app.ui.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DrawerOptionsContentWrapper implements Function2 {
    public List tabs;
    public Modifier modifier;
    public Function1 onSelectTab;
    public Function0 onDismiss;
    public Function1 onRenameTab;
    public Function1 onReorderTab;
    public Function0 onAddTab;
    public Function1 onRemoveTab;
    public int id;
    public int flags;
    public Function3 content;
    /**
     * Change bits from the captured call; bit 0 is added on each restart.
     */
    public int changedFlags;
    /**
     * Default-argument bits from the captured call, passed on after updateChangedFlags.
     */
    public int defaultFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.id;
        int flags = this.flags;
        Modifier modifier = this.modifier;
        Function1 onSelectTab = this.onSelectTab;
        Function0 onDismiss = this.onDismiss;
        Function1 onRenameTab = this.onRenameTab;
        Function1 onReorderTab = this.onReorderTab;
        List tabs = this.tabs;
        Function0 onAddTab = this.onAddTab;
        Function1 onRemoveTab = this.onRemoveTab;
        Function3 content = this.content;
        // OR-ing in 1 marks the restarted call as forced, so TabsDialog runs its body instead of
        // skipping. updateChangedFlags adjusts the stored bits for reuse in a restart.
        TabsDialogKt.TabsDialog(id, flags, modifier, onSelectTab, onDismiss, onRenameTab, onReorderTab, tabs, onAddTab, onRemoveTab, content, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(defaultFlags));
        return Unit.INSTANCE;
    }
}
