/*
 * Re-invokes PanelComposable.content with a PlayerState, a modifier, two callbacks, an enabled
 * flag, scale values and a three-argument callback, all captured in fields, so the same call can
 * be repeated.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.setup.PlayerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class WallpaperAnimationContent implements Function2 {
    public PlayerState state;
    public Modifier modifier;
    public Function0 onClick;
    public Function0 onLongClick;
    public boolean enabled;
    public float scale;
    /**
     * flags is handed on as a plain argument; only changedFlags goes through updateChangedFlags.
     */
    public int flags;
    /**
     * May be null, since it is a boxed Float, and is passed on unchanged.
     */
    public Float scaleOverride;
    public Function3 onScaleChange;
    public int changedFlags;

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        ((Integer) changed).getClass();
        PlayerState state = this.state;
        Modifier modifier = this.modifier;
        Function0 onClick = this.onClick;
        Function0 onLongClick = this.onLongClick;
        boolean enabled = this.enabled;
        float scale = this.scale;
        int flags = this.flags;
        Float scaleOverride = this.scaleOverride;
        Function3 onScaleChange = this.onScaleChange;
        int changedFlags = this.changedFlags;
        // The low bit of changedFlags is set before updateChangedFlags, as in the other wrappers
        // in this package.
        PanelComposable.content(state, modifier, onClick, onLongClick, enabled, scale, flags, scaleOverride, onScaleChange, $composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
