/*
 * Re-invokes DualVolumeControls with its captured modifier, enabled flag and colour when its scope
 * restarts. changedFlags gets the force bit and goes through updateChangedFlags.
 */
package app.keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierContentLambda implements Function2 {
    public Modifier modifier;
    public boolean enabled;
    public long color;
    public int changedFlags;
    /**
     * Passed untouched as the final argument; unlike changedFlags it never goes through
     * updateChangedFlags.
     */
    public int flags;

    public final Object invoke(Object obj, Object obj2) {
        Modifier modifier = this.modifier;
        boolean z = this.enabled;
        long color = this.color;
        int changedFlags = this.changedFlags;
        int i = this.flags;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        VolumeControls.DualVolumeControls(modifier, z, color, composer, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
