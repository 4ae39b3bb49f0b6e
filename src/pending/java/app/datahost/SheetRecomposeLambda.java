/*
 * A recomposition callback that reruns one row of the backup section with the stored safeCall:
 * classId 0 redraws restoreRow, and any other id redraws backupRow.
 */
package app.datahost;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.actions.SafeCall;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SheetRecomposeLambda implements Function2 {
    public final int classId;
    public SafeCall safeCall;
    public int changed;

    public SheetRecomposeLambda(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer it = (Composer) obj;
                // Or-ing 1 into changed sets the force bit, so the row recomposes on this rerun
                // instead of skipping; for example, a changed of 0 becomes 1.
                BackupSectionKt.restoreRow(this.safeCall, it, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer it2 = (Composer) obj;
                BackupSectionKt.backupRow(this.safeCall, it2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
