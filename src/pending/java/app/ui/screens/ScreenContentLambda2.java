/*
 * Re-entry point for a NowPlayingWidget call. When Compose reruns this restart scope it calls
 * invoke with a composer, and the stored arguments are passed again together with the changed
 * flags saved from the original call. The fields are public and must be assigned before the scope
 * can run.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.launcher.NowPlayingInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda2 implements Function2 {
    public long packedValue;
    public NowPlayingInfo state;
    public Function0 onFirst;
    public Function0 onSecond;
    public Function0 onThird;
    public Modifier modifier;
    public int changed;

    @Override // Function2
    public final Object invoke(Object composer, Object changedInt) {
        ((Integer) changedInt).getClass();
        NowPlayingInfo nowPlayingInfo = this.state;
        Function0 function0 = this.onFirst;
        Function0 function02 = this.onSecond;
        Function0 function03 = this.onThird;
        Modifier modifier = this.modifier;
        // ORing 1 into the saved flags before updateChangedFlags forces the widget to run again
        // rather than be skipped.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        long j = this.packedValue;
        NowPlayingInfo nowPlayingInfo2 = nowPlayingInfo;
        Function0 function04 = function0;
        int iUpdateChangedFlags2 = iUpdateChangedFlags;
        // Arguments are positional, with the packed long first; their order must match the
        // widget's parameters.
        PoweredOffScreenKt.NowPlayingWidget(j, nowPlayingInfo2, function04, function02, function03, modifier, (Composer) composer, iUpdateChangedFlags2);
        return Unit.INSTANCE;
    }
}
