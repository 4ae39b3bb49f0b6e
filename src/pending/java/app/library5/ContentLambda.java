/*
 * Composable restart lambda that redraws the video sound mode setting for its captured target and
 * passes on the stored change mask. Both kind branches make the same call.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.launcher.FrontendUtils;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ContentLambda implements Function2 {
    public VideoPreviewSettings target;
    public int mask;
    public final int kind;

    public ContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        switch (this.kind) {
            case 0:
                ((Integer) value).intValue();
                // The force bit from mask | 1 makes the redrawn setting run in full instead of
                // skipping on unchanged input.
                FrontendUtils.NowVideoSoundMode(this.target, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
                break;
            default:
                ((Integer) value).intValue();
                FrontendUtils.NowVideoSoundMode(this.target, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
