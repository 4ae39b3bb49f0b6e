/*
 * Replays the now-playing dialog. invoke passes the stored track info, progress fraction, position
 * and duration, the transport and seek callbacks and onDismiss to NowPlayingDialog. It also passes
 * the Composer from p1 and the stored mask with bit 0 set, while the Integer in p2 is ignored.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.launcher4.NowPlayingInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProgressRestartLambda implements Function2 {
    public NowPlayingInfo nowPlayingInfo;
    public float progress;
    public long position;
    public long duration;
    public Function0 onPrevious;
    public Function0 onPlayPause;
    public Function0 onNext;
    public Function1 onSeek;
    public Function1 onSeekPreview;
    public Function0 onDismiss;
    public int changed;

    @Override
    public final Object invoke(Object p1, Object p2) {
        NowPlayingInfo nowPlayingInfo = this.nowPlayingInfo;
        float progress = this.progress;
        long position = this.position;
        long duration = this.duration;
        Function0 onPrevious = this.onPrevious;
        Function0 onPlayPause = this.onPlayPause;
        Function0 onNext = this.onNext;
        Function1 onSeek = this.onSeek;
        Function1 onSeekPreview = this.onSeekPreview;
        Function0 onDismiss = this.onDismiss;
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ((Integer) p2).intValue();
        // progress, position and duration are passed separately, and nothing here derives one from
        // another, so the values must already agree when stored.
        NowPlayingDialogKt.NowPlayingDialog(nowPlayingInfo, progress, position, duration, onPrevious, onPlayPause, onNext, onSeek, onSeekPreview, onDismiss, (Composer) p1, changed);
        return Unit.INSTANCE;
    }
}
