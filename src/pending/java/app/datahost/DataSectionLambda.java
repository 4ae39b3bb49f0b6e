/*
 * Recalls one update row with the same inputs: variant 0 recalls releaseCandidateRow, and every
 * other value recalls checkForUpdatesRow, passing item and the stored changedFlags.
 */
package app.datahost;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.actions.UpdateChecker;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class DataSectionLambda implements Function2 {
    public UpdateChecker item;
    public int changedFlags;
    public final int variant;

    public DataSectionLambda(int i) {
        this.variant = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                UpdateChecker updateChecker = this.item;
                int i = this.changedFlags;
                // ORing in 1 sets the low bit, which Compose's changed flags use to force the row
                // to run again rather than skip.
                BackupSectionKt.releaseCandidateRow(updateChecker, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            default:
                UpdateChecker updateChecker2 = this.item;
                int i2 = this.changedFlags;
                BackupSectionKt.checkForUpdatesRow(updateChecker2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
        }
    }
}
