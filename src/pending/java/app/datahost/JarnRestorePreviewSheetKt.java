/*
 * Draws a restore preview sheet in Jetpack Compose. The sheet has a title, a focus requester
 * remembered in the composition, and a body lambda object that receives the backup preview and the
 * confirm and cancel callbacks. Further composables render one item row, a single notice, the list
 * of notices and the summary text. Each function follows the same shape: it folds the caller's
 * $changed bits into $dirty by asking the composer whether each argument changed, and skips its
 * body when nothing changed. After endRestartGroup it hands a small object holding its arguments
 * to the restart scope, so a later recomposition calls it again with the same inputs.
 */
package app.datahost;

import kotlin.NoWhenBranchMatchedException;
import app.ui.NowPlayingContent;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import app.animation3.LayoutModifiers;
import app.ui2.FocusRequesterFactory;
import app.launcher.JarnHelpers;
import app.editor.JarnBasics;
import app.nodes.ComposeHelpers;
import app.ixtelor.theme.JarnTheme;
import app.ixtelor.theme.TypeScale;
import app.ixtelor.theme.ColorScheme;
import app.options.ComposeSwitchLambda;
import app.ui.settings.ComposableWrapper;
import search.ComposableRecomposeAction;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function0;

import java.lang.invoke.VarHandle;
import java.text.DateFormat;
import java.util.Date;

import brian.home.R;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;

/**
 * Holds only static composable functions and no state.
 */
public abstract class JarnRestorePreviewSheetKt {
    /**
     * The three arguments use the $changed bit groups 6, 48 and 384; within each group 4, 32 or
     * 256 marks the argument as changed and 2, 16 or 128 marks it as unchanged.
     */
    public static final void jarnRestorePreviewSheet(final JarnBackupPreview preview, final Function0 onConfirm, final Function0 onCancel, Composer $composer, final int $changed) {
        Composer composer = LayoutModifiers.startRestartGroup(onConfirm, onCancel, $composer, 383457153);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= composer.changed(preview) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= composer.changedInstance(onConfirm) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= composer.changedInstance(onCancel) ? 256 : 128;
        }
        // The body runs unless all three arguments are known unchanged and the low force bit is
        // clear: mask 147 keeps the three unchanged bits plus bit 0, and 146 is exactly the
        // all-unchanged, not-forced pattern.
        if (!composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(383457153, $dirty, -1, "com.example.calvivio.backup.JarnRestorePreviewSheet (JarnRestorePreviewSheet.kt:27)");
            }
            // The focus requester lives in the composition's slot table so it survives
            // recomposition; the factory is called only while the slot still holds the empty
            // marker, that is on first composition.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = FocusRequesterFactory.createAndRemember(composer);
            }
            FocusRequester requester = (FocusRequester) remembered;
            String title = StringResources_androidKt.stringResource(R.string.calvivio_restore_preview_title, composer, 0);
            // Captures are written into fields after construction rather than passed in, so the
            // fence below is what orders these stores before the object is handed on.
            NowPlayingContent content = new NowPlayingContent(24);
            content.capture1 = preview;
            content.capture2 = onConfirm;
            content.capture3 = requester;
            content.capture4 = onCancel;
            // Orders the four field stores above before the store that publishes the lambda object
            // to rememberComposableLambda.
            VarHandle.storeStoreFence();
            // The sheet and the body lambda receive the same requester instance.
            ChipResult.sheet(title, requester, ComposableLambdaKt.rememberComposableLambda(1598086731, true, content, composer, 54), composer, 432);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when the body read nothing that could invalidate it;
        // otherwise the stored arguments and the original $changed let the runtime re-run this
        // function on its own.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            ComposableWrapper wrapper = new ComposableWrapper(6);
            wrapper.first = preview;
            wrapper.body = onConfirm;
            wrapper.second = onCancel;
            wrapper.flags = $changed;
            VarHandle.storeStoreFence();
            scope.updateScope(wrapper);
        }
    }

    /**
     * Renders one backup item as a full-width row: the area name takes all free width and the
     * status text follows at the end, with the theme's medium spacing between them.
     */
    public static final void restoreItemRow(final JarnBackupItem item, Composer $composer, final int $changed) {
        Composer composer = $composer.startRestartGroup(-1107285661);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= composer.changed(item) ? 4 : 2;
        }
        // With only one argument, mask 3 tests bit 0 and the unchanged bit: the value 2 means the
        // item is unchanged and not forced, so the body is skipped.
        if (!composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1107285661, $dirty, -1, "com.example.calvivio.backup.RestoreItemRow (JarnRestorePreviewSheet.kt:75)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifier = SizeKt.fillMaxWidth(companion, 1.0F);
            Arrangement.Horizontal defaultArrangement = Arrangement.INSTANCE.getStart();
            // Children are spaced by the theme's medium space and centered vertically; the policy
            // is built before the node exists so it can be set on the node below.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(JarnHelpers.getSpace(composer, 0).medium), Alignment.Companion.getCenterVertically(), composer, 48);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 factory = nodeCompanion.getConstructor();
            // Node emission is written out inline. A missing applier is reported first. A fresh
            // layout node is then created while inserting, or the existing one is reused on
            // recomposition. Its measure policy, composition locals and modifier are set before
            // any child is emitted, and endNode below closes the node.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            LayoutModifiers.setPolicyAndLocals(nodeCompanion, nodeComposer, measurePolicy, nodeComposer, localMap);
            Updater.set_impl(nodeComposer, materializedModifier, ComposeHelpers.initNodeUpdater(nodeCompanion, nodeComposer, compositeKeyHash, nodeComposer));
            CardLayout area = item.area;
            ProgressState change = item.change;
            int areaLabel;
            // Maps each of the 16 area ordinals 0 to 15 to a label resource, for example ordinal 2
            // gives the dock label. Any other ordinal throws NoWhenBranchMatchedException, so an
            // area constant without a case here breaks the row at runtime.
            switch (area.ordinal()) {
                case 0:
                    areaLabel = R.string.calvivio_backup_area_home;
                    break;
                case 1:
                    areaLabel = R.string.calvivio_backup_area_folders;
                    break;
                case 2:
                    areaLabel = R.string.calvivio_backup_area_dock;
                    break;
                case 3:
                    areaLabel = R.string.calvivio_backup_area_pins;
                    break;
                case 4:
                    areaLabel = R.string.calvivio_backup_area_game_folders;
                    break;
                case 5:
                    areaLabel = R.string.calvivio_backup_area_hidden_systems;
                    break;
                case 6:
                    areaLabel = R.string.calvivio_backup_area_hidden_games;
                    break;
                case 7:
                    areaLabel = R.string.calvivio_backup_area_art;
                    break;
                case 8:
                    areaLabel = R.string.calvivio_section_collections;
                    break;
                case 9:
                    areaLabel = R.string.calvivio_section_favorites;
                    break;
                case 10:
                    areaLabel = R.string.calvivio_backup_area_recent;
                    break;
                case 11:
                    areaLabel = R.string.calvivio_backup_area_layout;
                    break;
                case 12:
                    areaLabel = R.string.calvivio_backup_area_look;
                    break;
                case 13:
                    areaLabel = R.string.calvivio_backup_area_wallpaper;
                    break;
                case 14:
                    areaLabel = R.string.calvivio_backup_area_scraper;
                    break;
                case 15:
                    areaLabel = R.string.calvivio_backup_area_other;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            String areaText = StringResources_androidKt.stringResource(areaLabel, composer, 0);
            TextStyle label = JarnHelpers.getType(composer, 0).label;
            long primary = JarnHelpers.getColors(composer, 0).primaryText;
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill true makes the area label take all the width the status text
            // leaves, which pushes the status to the row's end.
            JarnBasics.JarnText_W72HBGU(areaText, label, primary, LayoutModifiers.weight(1.0F, true, companion), 0, 0, composer, 0, 48);
            // Keeps only the item's change bits (mask 14) as the flags for the trace event of the
            // inlined status-text block.
            int statusChanged = $dirty & 14;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1472481950, statusChanged, -1, "com.example.calvivio.backup.restoreStatusText (JarnRestorePreviewSheet.kt:99)");
            }
            Integer currentCount = item.currentCount;
            Integer backupCount = item.backupCount;
            String status;
            // Same and missing changes use fixed strings. An adding change formats its count, so
            // count 3 gives the adds string with 3. A changed item shows both counts only when
            // both are known. Each branch sits in its own replace group with a distinct key, so
            // switching kinds discards the old branch's slots instead of misreading them.
            if (change.equals(ColorSelectLambda.INSTANCE)) {
                status = LayoutModifiers.groupedStringResource(composer, 2010917361, R.string.calvivio_restore_status_same, composer, 0);
            } else if (change.equals(AppIconImageArgs.INSTANCE)) {
                status = LayoutModifiers.groupedStringResource(composer, 2010920180, R.string.calvivio_restore_status_missing, composer, 0);
            } else if (change instanceof AddingState) {
                composer.startReplaceGroup(2010922975);
                status = StringResources_androidKt.stringResource(R.string.calvivio_restore_status_adds, new Object[]{Integer.valueOf(((AddingState) change).count)}, composer, 0);
                composer.endReplaceGroup();
            } else if (!change.equals(ChooserViewModel.INSTANCE)) {
                // Any other change kind reaches here; the helper opens a replace group and returns
                // a throwable, which is thrown so an unhandled state stops composition.
                throw ComposeHelpers.startReplaceGroupAndCreate(composer, 2010915874);
            } else {
                composer.startReplaceGroup(2010926319);
                // With currentCount 5 and backupCount 8, the counts string gets 5 then 8; if
                // either count is null, the generic changes string is used instead.
                if (backupCount == null || currentCount == null) {
                    status = LayoutModifiers.groupedStringResource(composer, -2085629218, R.string.calvivio_restore_status_changes, composer, 0);
                } else {
                    composer.startReplaceGroup(-2085739206);
                    status = StringResources_androidKt.stringResource(R.string.calvivio_restore_status_counts, new Object[]{currentCount, backupCount}, composer, 0);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            TextStyle caption = JarnHelpers.getType(composer, 0).caption;
            long statusColor;
            // Changed or added items are highlighted, everything else stays muted
            if ((change instanceof ChooserViewModel) || (change instanceof AddingState)) {
                // Each branch opens a group under its own key, and both share the single
                // endReplaceGroup below, so the two color reads never share slots.
                composer.startReplaceGroup(610363631);
                statusColor = JarnHelpers.getColors(composer, 0).primaryText;
            } else {
                composer.startReplaceGroup(610364622);
                statusColor = JarnHelpers.getColors(composer, 0).secondaryText;
            }
            composer.endReplaceGroup();
            JarnBasics.JarnText_W72HBGU(status, caption, statusColor, null, 0, 0, composer, 0, 56);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The restart object keeps the item and the caller's original $changed, not $dirty.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            ComposeSwitchLambda restart = new ComposeSwitchLambda(8);
            restart.value = item;
            restart.changed = $changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Shows one notice string, given by resource id, as a caption in the secondary text color.
     */
    public static final void restoreNotice(final int titleRes, Composer $composer, final int $changed) {
        Composer composer = $composer.startRestartGroup(-1911593159);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= composer.changed(titleRes) ? 4 : 2;
        }
        if (!composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1911593159, $dirty, -1, "com.example.calvivio.backup.RestoreNotice (JarnRestorePreviewSheet.kt:118)");
            }
            // Passes the titleRes change bits ($dirty & 14) on to stringResource as its own change
            // flags.
            String stringResource = StringResources_androidKt.stringResource(titleRes, composer, $dirty & 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1278874834, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-type> (JarnTheme.kt:56)");
            }
            // Typography is read directly from the LocalTypography composition local, so the
            // caption follows whatever theme encloses this call; the trace calls around it only
            // label that read.
            TypeScale type = (TypeScale) composer.consume(JarnTheme.LocalTypography);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            TextStyle caption = type.getCaption();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(151045560, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-colors> (JarnTheme.kt:55)");
            }
            long secondary = JarnHelpers.getColors(composer, 0).secondaryText;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            JarnBasics.JarnText_W72HBGU(stringResource, caption, secondary, null, 0, 0, composer, 0, 56);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            ComposableRecomposeAction restart = new ComposableRecomposeAction(6);
            restart.value = titleRes;
            restart.changed = $changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Lists the notices that apply to a preview, in order. The experience notice appears only when
     * leavesCalviVio is true, and the images notice only when imageReferenceCount is positive. The
     * icons notice always appears, and always last.
     */
    public static final void restoreNotices(final JarnBackupPreview preview, Composer $composer, final int $changed) {
        Composer composer = $composer.startRestartGroup(1262337664);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= composer.changed(preview) ? 4 : 2;
        }
        if (!composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1262337664, $dirty, -1, "com.example.calvivio.backup.RestoreNotices (JarnRestorePreviewSheet.kt:111)");
            }
            if (preview.leavesCalviVio) {
                composer.startReplaceGroup(1925720216);
                restoreNotice(R.string.calvivio_restore_notice_experience, composer, 0);
            } else {
                // The empty group in the else branch keeps exactly one replace group per
                // condition. Toggling leavesCalviVio therefore does not shift the groups that
                // follow.
                composer.startReplaceGroup(-432161630);
            }
            composer.endReplaceGroup();
            // A count of zero or below falls through to the empty group, so no images notice
            // appears.
            if (preview.imageReferenceCount > 0) {
                composer.startReplaceGroup(1925723348);
                restoreNotice(R.string.calvivio_restore_notice_images, composer, 0);
            } else {
                composer.startReplaceGroup(-432068382);
            }
            composer.endReplaceGroup();
            restoreNotice(R.string.calvivio_restore_notice_icons, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            UpdateSheetLambda restart = new UpdateSheetLambda(1);
            restart.preview = preview;
            restart.changed = $changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Shows the export date together with the backup and current schema versions, then the number
     * of changed items as a plural.
     */
    public static final void restoreSummary(final JarnBackupPreview preview, Composer $composer, final int $changed) {
        // Read before the restart group starts; the same value then keys the remembered date
        // below.
        Number exportedAt = preview.exportedAtMillis;
        Composer composer = $composer.startRestartGroup(1549843659);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= composer.changed(preview) ? 4 : 2;
        }
        if (!composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1549843659, $dirty, -1, "com.example.calvivio.backup.RestoreSummary (JarnRestorePreviewSheet.kt:53)");
            }
            // The formatted date is cached in the slot table and rebuilt only on first composition
            // or when exportedAt compares as changed; a null timestamp caches null.
            boolean invalid = composer.changed(exportedAt);
            Object value = composer.rememberedValue();
            if (invalid || value == Composer.Companion.getEmpty()) {
                if (exportedAt != null) {
                    long millis = exportedAt.longValue();
                    // Style 2 is DateFormat.MEDIUM, formatted with the default locale.
                    value = DateFormat.getDateInstance(2).format(new Date(millis));
                } else {
                    value = null;
                }
                composer.updateRememberedValue(value);
            }
            String when = (String) value;
            // A null cached value means there is no timestamp, so the unknown-date string is
            // shown; the other branch opens an empty group so both paths keep the same group
            // structure.
            if (when == null) {
                when = LayoutModifiers.groupedStringResource(composer, -953888481, R.string.calvivio_restore_date_unknown, composer, 0);
            } else {
                composer.startReplaceGroup(-953893162);
                composer.endReplaceGroup();
            }
            // The format arguments are in order: the date text, the backup's schemaVersion, then
            // currentSchemaVersion.
            String stringResource = StringResources_androidKt.stringResource(R.string.calvivio_restore_summary, new Object[]{when, Integer.valueOf(preview.schemaVersion), Integer.valueOf(preview.currentSchemaVersion)}, composer, 0);
            TextStyle body = JarnHelpers.getType(composer, 0).body;
            long secondary = JarnHelpers.getColors(composer, 0).secondaryText;
            JarnBasics.JarnText_W72HBGU(stringResource, body, secondary, null, 0, 0, composer, 0, 56);
            // countChangedItems() is called twice, once to pick the plural form and once as the
            // format argument; in a locale with a "one" category, 1 changed item selects that form
            // and shows 1.
            JarnBasics.JarnText_W72HBGU(StringResources_androidKt.pluralStringResource(R.plurals.calvivio_restore_change_count, preview.countChangedItems(), new Object[]{Integer.valueOf(preview.countChangedItems())}, composer, 0), JarnHelpers.getType(composer, 0).labelStrong, JarnHelpers.getColors(composer, 0).primaryText, null, 0, 0, composer, 0, 56);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            UpdateSheetLambda restart = new UpdateSheetLambda(0);
            restart.preview = preview;
            restart.changed = $changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }
}
