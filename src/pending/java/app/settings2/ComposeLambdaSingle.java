/*
 * Re-runs JarnWallpaperPausedNoteContent with a captured WallpaperPausedState and change mask when
 * Compose calls it as a two-argument function.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.library.CommonKt;
import wallpaper.WallpaperPausedState;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeLambdaSingle implements Function2 {
    public final int caseIndex;
    /**
     * Passed as is as the first argument of the content call; the creator must set it before the
     * lambda is invoked.
     */
    public WallpaperPausedState item;
    public int changedFlags;

    public ComposeLambdaSingle(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int intValue = ((Integer) changed).intValue();
        switch (this.caseIndex) {
            case 0:
                invoke((Composer) composer, intValue);
                return Unit.INSTANCE;
            default:
                invoke((Composer) composer, intValue);
                return Unit.INSTANCE;
        }
    }

    /**
     * The mask is read from changedFlags before the switch and ORed with 1 before
     * updateChangedFlags. For example, a stored 4 is forwarded as 5 and a stored 0 as 1, so the
     * forwarded value is never zero.
     */
    public final void invoke(Composer composer, int changed) {
        int flags = this.changedFlags;
        switch (this.caseIndex) {
            case 1:
                CommonKt.JarnWallpaperPausedNoteContent(this.item, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return;
            default:
                CommonKt.JarnWallpaperPausedNoteContent(this.item, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return;
        }
    }
}
