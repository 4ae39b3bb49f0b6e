/*
 * A restart lambda that re-runs NowSceneVideo with the stored box scope, marker, settings and
 * state holder. All three branches make the same call; the only differences are the flags with bit
 * 0 set and index passed unchanged as the final argument.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.BoxScope;

public final class StageRecomposer implements Function2 {
    public BoxScope stage;
    public Marker4 navigation;
    public VideoPreviewSettings onClick;
    public StateHolder5 onBack;
    /**
     * Changed bits of the original call, passed on unchanged apart from bit 0.
     */
    public int flags;
    /**
     * Passed through as-is after the composer and flags, not used for selection.
     */
    public int index;
    public final int kind;

    public StageRecomposer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                ((Number) changedObj).intValue();
                // The changed parameter is ignored; only the stored flags decide how the restarted
                // call compares its inputs.
                NowSceneVideo.NowSceneVideo(this.stage, this.navigation, this.onClick, this.onBack, (Composer) composerObj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.index);
                return Unit.INSTANCE;
            case 1:
                ((Number) changedObj).intValue();
                NowSceneVideo.NowSceneVideo(this.stage, this.navigation, this.onClick, this.onBack, (Composer) composerObj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.index);
                return Unit.INSTANCE;
            default:
                ((Number) changedObj).intValue();
                NowSceneVideo.NowSceneVideo(this.stage, this.navigation, this.onClick, this.onBack, (Composer) composerObj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.index);
                return Unit.INSTANCE;
        }
    }
}
