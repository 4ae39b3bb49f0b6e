/*
 * Restart callback that calls RemoveDockBar again with the stored item, enabled flag and modifier,
 * passing the saved flags with 1 OR-ed in so the body runs; kind picks a switch branch, and both
 * branches make the same call.
 */
package app.canvas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.bridge.ActionModeBridge;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts the remove-dock bar composable. */
public final class CanvasToggleLambda implements Function2 {
    public final int kind;
    public Modifier modifier;
    public boolean enabled;
    /**
     * The item is passed first although it is declared after modifier and enabled; the call order
     * is item, enabled, modifier.
     */
    public ActionModeBridge item;
    public int changedFlags;

    public CanvasToggleLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object $composer, Object p1) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) $composer;
                CanvasRemoveDockKt.RemoveDockBar(this.item, this.enabled, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            default:
                Composer composer2 = (Composer) $composer;
                CanvasRemoveDockKt.RemoveDockBar(this.item, this.enabled, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
