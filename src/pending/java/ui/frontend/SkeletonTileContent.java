/*
 * Composes one skeleton placeholder cell by drawing a SkeletonTile of the stored size, whatever
 * the item index.
 */
package ui.frontend;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class SkeletonTileContent implements Function4 {
    public float size;

    @Override
    public final Object invoke(Object itemScope, Object index, Object composerArg, Object changedArg) {
        float tileSize = this.size;
        ((Integer) index).intValue();
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Skips when the flags mark nothing changed and skipping is allowed, keeping the tile
        // already drawn.
        if (composer.shouldExecute((changed & 129) != 128, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1075353872, changed, -1, "com.example.home.esde.ui.frontend.SystemSkeletonGrid.<anonymous>.<anonymous>.<anonymous> (SystemGrid.kt:410)");
            }
            SystemGridKt.SkeletonTile(tileSize, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
