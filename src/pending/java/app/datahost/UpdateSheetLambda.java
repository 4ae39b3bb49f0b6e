/*
 * Function2 that calls one of two restore preview composables with its stored JarnBackupPreview
 * and flags. The composable is chosen by kind at construction.
 */
package app.datahost;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdateSheetLambda
implements Function2 {

    /**
     * Zero selects RestoreSummary; any other value selects RestoreNotices.
     */
    public final int kind;

    public UpdateSheetLambda(final int kind) {
        this.kind = kind;
    }

    /**
     * Re-runs the preview composable selected by {@code kind}.
     *
     * @param composer composer
     * @param changed changed flags, not used
     * @return Unit
     */
    @Override
    public final Object invoke(final Object composer, final Object changed) {
        // Both branches OR 1 into changedFlags before passing them through updateChangedFlags, and
        // both return Unit.INSTANCE.
        switch (this.kind) {
            case 0: {
                RestorePreviewSheetKt.RestoreSummary((JarnBackupPreview) this.state, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                RestorePreviewSheetKt.RestoreNotices((JarnBackupPreview) this.state, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The creator sets this before invoke runs; invoke casts it and passes it to the selected
     * composable.
     */
    public JarnBackupPreview state;
    public int changedFlags;
}
