/*
 * Reruns controls with the seven arguments and the flags captured at the end of its restart group.
 * This lets Compose recompose the playback controls on their own after state they read changes.
 */
package canvas.rss.music;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ControlsRestart implements Function2 {
    public boolean isPlaying;
    public boolean isAvailable;
    public boolean enabled;
    public boolean compact;
    public Function0 onPrevious;
    public Function0 onPlayPause;
    public Function0 onNext;
    public int changed;

    @Override
    public final Object invoke(Object o, Object o1) {
        boolean isPlaying = this.isPlaying;
        boolean isAvailable = this.isAvailable;
        boolean enabled = this.enabled;
        boolean compact = this.compact;
        Function0 onPrevious = this.onPrevious;
        Function0 onPlayPause = this.onPlayPause;
        Function0 onNext = this.onNext;
        int changed = this.changed;
        Composer composer = (Composer) o;
        // Setting bit 0 with changed | 1 forces the body to run, since a restart happens only
        // because something it read was invalidated.
        CanvasRssMusicTileContentKt.controls(isPlaying, isAvailable, enabled, compact, onPrevious, onPlayPause, onNext, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
