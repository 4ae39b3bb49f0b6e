/*
 * Reruns controlButton with the arguments stored when its restart group ended, so Compose can
 * recompose that button alone. The fields must hold the values of the original call.
 */
package canvas.rss.music;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ControlButtonRestart implements Function2 {
    public boolean enabled;
    public boolean highlighted;
    public float buttonSize;
    public float iconSize;
    public boolean filled;
    public Function0 onClick;
    public int changed;

    @Override
    public final Object invoke(Object o, Object o1) {
        boolean enabled = this.enabled;
        boolean highlighted = this.highlighted;
        float buttonSize = this.buttonSize;
        float iconSize = this.iconSize;
        boolean filled = this.filled;
        Function0 onClick = this.onClick;
        int changed = this.changed;
        Composer composer = (Composer) o;
        // OR-ing 1 into changed sets the force bit, so the rerun executes instead of skipping
        // because its inputs look unchanged.
        CanvasRssMusicTileContentKt.controlButton(enabled, highlighted, buttonSize, iconSize, filled, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
