/*
 * Restart callback that Compose stores for a renderMenu call and invokes to redraw it with the
 * saved provider, content and flags.
 */
package app.contextmenu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import functions.ComposableFunction2;
import kotlin.jvm.functions.Function0;

public final class ContextMenuContent implements ComposableFunction2 {
    /**
     * Set to 0 by the empty-state path and 1 by the normal path; both values make the same call.
     */
    public final int kind;

    public BasicContextMenuProvider provider;

    public Function0 state;

    public int flags;

    public ContextMenuContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        BasicContextMenuProvider basicContextMenuProvider = this.provider;
        Function0 function0 = this.state;
        int changedFlags = this.flags;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // ORing 1 sets the low bit that renderMenu hands to shouldExecute, before the
                // Compose helper adjusts the flags for the rerun.
                basicContextMenuProvider.renderMenu(function0, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            default:
                basicContextMenuProvider.renderMenu(function0, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
