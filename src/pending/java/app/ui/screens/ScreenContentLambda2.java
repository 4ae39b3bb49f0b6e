package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.launcher.NowPlayingInfo;
import kotlin.Unit;

/**
 * Restart lambda: it repeats the NowPlayingWidget call with the captured arguments when its scope
 * recomposes.
 */
public final class ScreenContentLambda2 implements t8.e_2 {
    public long packedValue;
    public NowPlayingInfo state;
    public t8.a_2 onFirst;
    public t8.a_2 onSecond;
    public t8.a_2 onThird;
    public Modifier modifier;
    public int changed;

    @Override // t8.e_2
    public final Object invoke(Object composer, Object changedInt) {
        ((Integer) changedInt).getClass();
        NowPlayingInfo nowPlayingInfo = this.state;
        t8.a_2 function0 = this.onFirst;
        t8.a_2 function02 = this.onSecond;
        t8.a_2 function03 = this.onThird;
        Modifier modifier = this.modifier;
        // Bit 0 is set before updateChangedFlags so the restarted call is not skipped when the
        // arguments are unchanged.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        long j = this.packedValue;
        NowPlayingInfo nowPlayingInfo2 = nowPlayingInfo;
        t8.a_2 function04 = function0;
        int iUpdateChangedFlags2 = iUpdateChangedFlags;
        PoweredOffScreenKt.NowPlayingWidget(j, nowPlayingInfo2, function04, function02, function03, modifier, (Composer) composer, iUpdateChangedFlags2);
        return Unit.INSTANCE;
    }
}
