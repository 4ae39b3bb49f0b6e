/*
 * Compose restart lambda that calls NowSceneVideo.NowVideoSheetReport again with the captured
 * scroll state when its scope recomposes. Both kinds take the same path: they read the captured
 * state and change flags and ignore the incoming int.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.ScrollState;
import kotlin.Unit;

public final class PanelLambda implements Function2 {
    public ScrollState state;
    public int changedFlags;
    public final int kind;

    public PanelLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        switch (this.kind) {
            case 0: {
                ScrollState sceneState = this.state;
                int flags = this.changedFlags;
                Composer composer = (Composer)o;
                ((Number)o2).intValue();
                // Sets bit 0, the force flag, on the captured mask before updateChangedFlags, so
                // the report recomposes instead of skipping.
                NowSceneVideo.NowVideoSheetReport(sceneState, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            default: {
                ScrollState sceneState = this.state;
                int flags = this.changedFlags;
                Composer composer = (Composer)o;
                ((Number)o2).intValue();
                NowSceneVideo.NowVideoSheetReport(sceneState, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
