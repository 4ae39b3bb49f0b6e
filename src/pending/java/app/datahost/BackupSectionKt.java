/*
 * Renders the data settings section with Jetpack Compose. jarnDataSection remembers a BackupState
 * built from the current Context and, when one exists, emits two SettingsGroup blocks whose
 * content lambdas capture it; the row functions each draw one row for backup, restore, update
 * checking or a release-candidate toggle. Backup and restore register system document launchers
 * whose result callbacks capture the SafeCall and the row's focus requester. Every function
 * follows one order: start a restart group, derive change flags for its argument, draw or skip,
 * end the group and register a restart lambda. Click and result callbacks are cached in remembered
 * slots and rebuilt only when what they capture changes.
 */
package app.datahost;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.actions.SafeCall;
import app.actions.UpdateChecker;
import app.ui.settings.FunctionAdapter;
import common.ComposableRestartLambda;
import app.editor.JarnRowsKt;
import app.ui2.FocusRequesterFactory;
import app.ui.FilePickerLambda;
import app.settings2.SettingsRowsKt;
import updates.CheckUpdatesLambda;
import app.esde2.AppUtils;

import androidx.compose.foundation.layout.SizeKt;

import java.lang.invoke.VarHandle;

import brian.home.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.compose.ActivityResultRegistryKt;

public abstract class BackupSectionKt {
    public static final String[] mimeTypes = {"application/json", "text/plain", "application/octet-stream"};

    /**
     * Draws the backup row: a full-width navigation row whose click opens a create-document
     * picker, with the picker result passed to a callback that holds safeCall and the row's focus
     * requester.
     */
    public static final void backupRow(SafeCall safeCall, Composer composer, int changed) {
        Composer composer1 = composer.startRestartGroup(969740439);
        int dirty;
        // Bits 2 and 4 of changed report what the caller knows about safeCall; when both are zero
        // the slot is compared here, by identity if bit 8 is set and by equality otherwise, giving
        // 4 for changed or 2 for unchanged. With changed 0 and a new safeCall, dirty becomes 4.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer1.changed(safeCall) : composer1.changedInstance(safeCall)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The body runs unless the low two bits equal 2: dirty 2 may skip, while dirty 4, or dirty
        // 3 (unchanged but bit 1 set), runs.
        if (composer1.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(969740439, dirty, -1, "jr.brian.calvivio.backup.BackupRow (JarnDataSection.kt:40)");
            }
            Object remembered = composer1.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // Remembered slots are read in a fixed order, so the sequence of rememberedValue and
            // updateRememberedValue calls below must stay the same on every pass or values land in
            // the wrong slots; an empty first slot means the factory supplies the requester.
            FocusRequester focusRequester = (FocusRequester) (remembered == companion.getEmpty() ? FocusRequesterFactory.rememberFocusRequester(composer1) : remembered);
            ActivityResultContracts.CreateDocument contract = new ActivityResultContracts.CreateDocument();
            VarHandle.storeStoreFence();
            // The result callback is stale when dirty marks safeCall as changed (bits equal 4) or,
            // with bit 8 set, when the instance differs; for dirty 2 without bit 8 the cached
            // callback is kept.
            int invalid = (dirty & 0xe) != 4 && ((dirty & 8) == 0 || !composer1.changedInstance(safeCall)) ? 0 : 1;
            Object onResult = composer1.rememberedValue();
            if (invalid != 0 || onResult == companion.getEmpty()) {
                // Kind 1 here and kind 0 in restoreRow choose the callback variant; its fields are
                // filled before the fence so they are visible once the callback is stored.
                DocumentResultLambda callback = new DocumentResultLambda(1);
                onResult = callback;
                callback.safeCall = safeCall;
                callback.focusRequester = focusRequester;
                VarHandle.storeStoreFence();
                composer1.updateRememberedValue(onResult);
            }
            // The launcher pairs the create-document contract with the cached callback; because
            // the click handler below captures this launcher, a new launcher instance forces a new
            // handler.
            ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, (Function1) onResult, composer1, 0);
            String title = StringResources_androidKt.stringResource(R.string.calvivio_data_backup, composer1, 0);
            boolean launcherChanged = composer1.changedInstance(launcher);
            Object onClick = composer1.rememberedValue();
            if (launcherChanged || onClick == companion.getEmpty()) {
                // Kind 23 here and 22 in restoreRow select the handler variant; it captures only
                // the launcher.
                FilePickerLambda picker = new FilePickerLambda(23);
                onClick = picker;
                picker.launcher = launcher;
                VarHandle.storeStoreFence();
                composer1.updateRememberedValue(onClick);
            }
            // The requester attached to this row's modifier is the same one given to the result
            // callback, so both refer to this row.
            JarnRowsKt.navigateRow(title, (Function0) onClick,
                    FocusRequesterModifierKt.focusRequester(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), focusRequester),
                    StringResources_androidKt.stringResource(R.string.calvivio_data_backup_hint, composer1, 0), false,
                    false, composer1, 0, 112);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer1.skipToGroupEnd();
        }
        // A null scope means no restart is registered; otherwise the restart lambda replays
        // backupRow with the same safeCall and the caller's changed, not dirty, so flag derivation
        // starts over.
        ScopeUpdateScope scope = composer1.endRestartGroup();
        if (scope != null) {
            SheetRecomposeLambda restart = new SheetRecomposeLambda(1);
            restart.safeCall = safeCall;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Draws a value row that shows updateChecker's current version; clicking runs a callback
     * holding the checker and the row's focus requester.
     */
    public static final void checkForUpdatesRow(UpdateChecker updateChecker, Composer composer, int changed) {
        Composer composer1 = composer.startRestartGroup(1175632178);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer1.changed(updateChecker) : composer1.changedInstance(updateChecker)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer1.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1175632178, dirty, -1,
                        "jr.brian.calvivio.backup.CheckForUpdatesRow (JarnDataSection.kt:68)");
            }
            Object remembered = composer1.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            FocusRequester focusRequester = (FocusRequester) (remembered == companion.getEmpty() ? FocusRequesterFactory.rememberFocusRequester(composer1) : remembered);
            String title = StringResources_androidKt.stringResource(R.string.calvivio_data_check_updates, composer1, 0);
            // Read on every execution of the body rather than remembered, so a new version shows
            // when this row recomposes.
            String currentVersion = updateChecker.getCurrentVersion();
            // Same staleness test as in backupRow, written the other way round: dirty bits equal
            // to 4, or bit 8 with a changed instance, rebuild the callback.
            int invalid = (dirty & 0xe) == 4 || (dirty & 8) != 0 && composer1.changedInstance(updateChecker) ? 1 : 0;
            Object onClick = composer1.rememberedValue();
            if (invalid != 0 || onClick == companion.getEmpty()) {
                // Kind 24 selects the callback variant; it is rebuilt only when updateChecker
                // changes, and the requester it captures is itself remembered.
                CheckUpdatesLambda check = new CheckUpdatesLambda(24);
                onClick = check;
                check.checker = updateChecker;
                check.focusRequester = focusRequester;
                VarHandle.storeStoreFence();
                composer1.updateRememberedValue(onClick);
            }
            JarnRowsKt.valueRow(title, currentVersion, (Function0) onClick,
                    FocusRequesterModifierKt.focusRequester(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), focusRequester), null, false,
                    false, null, composer1, 0, 496);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer1.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer1.endRestartGroup();
        if (scope != null) {
            // DataSectionLambda kind 1 restarts this row and kind 0 restarts releaseCandidateRow;
            // both carry the checker and the original flags.
            DataSectionLambda restart = new DataSectionLambda(1);
            restart.item = updateChecker;
            restart.changedFlags = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Takes no parameters, so changed is its only input: the body runs when any flag is set, and
     * with changed 0 the composer may skip it.
     */
    public static final void jarnDataSection(Composer composer, int changed) {
        Composer composer1 = composer.startRestartGroup(494827442);
        ScopeUpdateScope scope;
        ComposableRestartLambda restart;
        if (composer1.shouldExecute(changed != 0, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(494827442, changed, -1,
                        "jr.brian.calvivio.backup.JarnDataSection (JarnDataSection.kt:26)");
            }
            Context context = composer1.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            boolean contextChanged = composer1.changed(context);
            Object remembered = composer1.rememberedValue();
            // The holder is rebuilt on first composition or when the Context differs from the one
            // last compared; the result may be null, which is handled below.
            if (contextChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = AppUtils.buildProviderHolder(context);
                composer1.updateRememberedValue(remembered);
            }
            BackupState backupState = (BackupState) remembered;
            // Nothing to show without a backup state; end the group early.
            if (backupState == null) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // The early exit must still end the restart group to keep start and end paired,
                // and it registers restart kind 11, distinct from kind 12 at the normal end.
                scope = composer1.endRestartGroup();
                if (scope != null) {
                    restart = new ComposableRestartLambda(11);
                    restart.changed = changed;
                    VarHandle.storeStoreFence();
                    scope.updateScope(restart);
                    return;
                }
                return;
            }
            // Kind 0 and kind 1 pick the content of the backup group and the updates group; both
            // receive the same BackupState.
            SectionContentLambda backupContent = new SectionContentLambda(0);
            backupContent.state = backupState;
            VarHandle.storeStoreFence();
            // The fixed keys passed to rememberComposableLambda identify each group's lambda
            // across passes, so the two keys must stay distinct.
            SettingsRowsKt.SettingsGroup(ComposableLambdaKt.rememberComposableLambda(354949474, true, backupContent, composer1, 54),
                    R.string.calvivio_data_backup_title, composer1, 48);
            SectionContentLambda updatesContent = new SectionContentLambda(1);
            updatesContent.state = backupState;
            VarHandle.storeStoreFence();
            SettingsRowsKt.SettingsGroup(ComposableLambdaKt.rememberComposableLambda(254934859, true, updatesContent, composer1, 54),
                    R.string.calvivio_data_updates_title, composer1, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer1.skipToGroupEnd();
        }
        // The normal path ends the group and registers kind 12 to replay the section with the
        // original flags.
        scope = composer1.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new ComposableRestartLambda(12);
        restart.changed = changed;
        VarHandle.storeStoreFence();
        scope.updateScope(restart);
    }

    /**
     * Draws a full-width toggle row whose state comes from updateChecker.repository.getAll() and
     * whose change calls setRcEnabled on the same checker.
     */
    public static final void releaseCandidateRow(UpdateChecker updateChecker, Composer composer, int changed) {
        Composer composer1 = composer.startRestartGroup(-665781021);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer1.changed(updateChecker) : composer1.changedInstance(updateChecker)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer1.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-665781021, dirty, -1,
                        "jr.brian.calvivio.backup.ReleaseCandidateRow (JarnDataSection.kt:79)");
            }
            String title = StringResources_androidKt.stringResource(R.string.calvivio_data_rc, composer1, 0);
            // Read each time the body runs, so the toggle shows the repository's value after
            // recomposition instead of keeping local state.
            boolean all = updateChecker.repository.getAll();
            int invalid = (dirty & 0xe) != 4 && ((dirty & 8) == 0 || !composer1.changedInstance(updateChecker)) ? 0 : 1;
            Object onToggle = composer1.rememberedValue();
            if (invalid != 0 || onToggle == Composer.Companion.getEmpty()) {
                // Bound reference to updateChecker.setRcEnabled(boolean); it is rebuilt when the
                // checker changes, so toggles reach the checker passed on this pass.
                onToggle = new FunctionAdapter(1, updateChecker, UpdateChecker.class, "setRcEnabled", "setRcEnabled(Z)V", 0, 4);
                composer1.updateRememberedValue(onToggle);
            }
            JarnRowsKt.toggleRow(title, all, (Function1) onToggle, SizeKt.fillMaxWidth(Modifier.Companion, 1.0F),
                    StringResources_androidKt.stringResource(R.string.calvivio_data_rc_hint, composer1, 0), false, false,
                    null, composer1, 3072, 224);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer1.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer1.endRestartGroup();
        if (scope != null) {
            DataSectionLambda restart = new DataSectionLambda(0);
            restart.item = updateChecker;
            restart.changedFlags = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Mirrors backupRow with an open-document contract, so the picker selects an existing
     * document; result callback kind 0, click handler kind 22 and restart kind 0.
     */
    public static final void restoreRow(SafeCall safeCall, Composer composer, int changed) {
        Composer composer1 = composer.startRestartGroup(2099656391);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer1.changed(safeCall) : composer1.changedInstance(safeCall)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer1.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2099656391, dirty, -1,
                        "jr.brian.calvivio.backup.RestoreRow (JarnDataSection.kt:54)");
            }
            Object remembered = composer1.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            FocusRequester focusRequester = (FocusRequester) (remembered == companion.getEmpty() ? FocusRequesterFactory.rememberFocusRequester(composer1) : remembered);
            ActivityResultContracts.OpenDocument contract = new ActivityResultContracts.OpenDocument();
            int invalid = (dirty & 0xe) != 4 && ((dirty & 8) == 0 || !composer1.changedInstance(safeCall)) ? 0 : 1;
            Object onResult = composer1.rememberedValue();
            if (invalid != 0 || onResult == companion.getEmpty()) {
                DocumentResultLambda callback = new DocumentResultLambda(0);
                onResult = callback;
                callback.safeCall = safeCall;
                callback.focusRequester = focusRequester;
                VarHandle.storeStoreFence();
                composer1.updateRememberedValue(onResult);
            }
            ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, (Function1) onResult, composer1, 0);
            String title = StringResources_androidKt.stringResource(R.string.calvivio_data_restore, composer1, 0);
            boolean launcherChanged = composer1.changedInstance(launcher);
            Object onClick = composer1.rememberedValue();
            if (launcherChanged || onClick == companion.getEmpty()) {
                FilePickerLambda picker = new FilePickerLambda(22);
                onClick = picker;
                picker.launcher = launcher;
                VarHandle.storeStoreFence();
                composer1.updateRememberedValue(onClick);
            }
            JarnRowsKt.navigateRow(title, (Function0) onClick,
                    FocusRequesterModifierKt.focusRequester(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), focusRequester),
                    StringResources_androidKt.stringResource(R.string.calvivio_data_restore_hint, composer1, 0), false,
                    false, composer1, 0, 112);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer1.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer1.endRestartGroup();
        if (scope != null) {
            SheetRecomposeLambda restart = new SheetRecomposeLambda(0);
            restart.safeCall = safeCall;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }
}
