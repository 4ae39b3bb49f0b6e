/*
 * Supplies one of two composable section bodies, chosen by variant. Variant 0 draws the backup and
 * restore rows for data.backup, and every other value draws the update-check and release-candidate
 * rows for data.settings. Both bodies follow the same pattern: decide from the changed flags
 * whether to run, wrap the rows in optional trace markers, or else skip to the group end and keep
 * the earlier output. data must be set before invoke.
 */
package app.datahost;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.actions.SafeCall;
import app.actions.UpdateChecker;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class DataSectionContent implements Function2 {
    /**
     * Must be non-null when invoke runs, since both branches read a field from it before anything
     * else.
     */
    public BackupState data;
    public final int variant;

    public DataSectionContent(int i) {
        this.variant = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer2 = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                SafeCall safeCall = this.data.backup;
                // Only flags whose low two bits equal 2 let the composer skip this body; for
                // example flags 2 may skip, while 0, 1 or 3 always run.
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(354949474, intValue, -1, "com.example.calvivio.backup.JarnDataSection.<anonymous> (JarnDataSection.kt:30)");
                    }
                    BackupSectionKt.backupRow(safeCall, composer2, 0);
                    BackupSectionKt.restoreRow(safeCall, composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Any variant other than 0 lands here, drawing the same two-step pattern for the
            // settings checker.
            default:
                Composer composer3 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                UpdateChecker updateChecker = this.data.settings;
                if (composer3.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(254934859, intValue2, -1, "com.example.calvivio.backup.JarnDataSection.<anonymous> (JarnDataSection.kt:34)");
                    }
                    BackupSectionKt.checkForUpdatesRow(updateChecker, composer3, 0);
                    BackupSectionKt.releaseCandidateRow(updateChecker, composer3, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
