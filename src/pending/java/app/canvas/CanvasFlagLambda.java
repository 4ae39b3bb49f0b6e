/*
 * Restart callback that re-runs RemoveDockFace with the stored chevrons and size when its
 * recompose scope is invalidated.
 */
package app.canvas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts the remove-dock face composable. */
public final class CanvasFlagLambda implements Function2 {
    public boolean chevrons;
    public float size;
    public int changedFlags;

    @Override
    public final Object invoke(Object $composer, Object p1) {
        Composer composer = (Composer) $composer;
        // OR-ing 1 into the saved flags makes shouldExecute run the body instead of skipping it.
        CanvasRemoveDockKt.RemoveDockFace(this.chevrons, this.size, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
