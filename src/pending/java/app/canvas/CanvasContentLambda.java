/*
 * Restart callback that runs CanvasTilesKt.RomTile again, using the scope, RomItem and
 * LastPlayedItem held in its fields and the Composer passed as the first argument; the creator
 * fills the fields before handing it over.
 */
package app.canvas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.launcher.model.RomItem;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.BoxScope;
import kotlin.Unit;

public final class CanvasContentLambda implements Function2 {
    public final int classId;
    public int changed;
    public LastPlayedItem config;
    public BoxScope state;
    public RomItem palette;

    public CanvasContentLambda(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // OR-ing 1 sets the force bit, so RomTile recomposes instead of skipping; every
                // classId reaches this same call.
                CanvasTilesKt.RomTile(this.state, this.palette, this.config, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                CanvasTilesKt.RomTile(this.state, this.palette, this.config, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
