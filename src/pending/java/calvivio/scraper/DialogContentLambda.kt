/*
 * Provides composable content for several dialogs, sheets and settings sections as one function
 * object, where `caseId` picks the body that runs. `invoke` receives the Composer and flags from
 * Compose and routes them to a private method per case. Most cases pass the two callbacks and
 * `argument` on to a composable defined elsewhere. Cases 6 and 7 wrap a `JarnDialog`, and case 9
 * builds its own card layout node by node. `onConfirm` and `onDismiss` must be assigned before the
 * first `invoke`, because every case reads both.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package calvivio.scraper

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.animation3.LayoutModifiers
import app.canvas.TidyDialog
import app.editor.JarnDialog
import app.feed.ThemeColors
import app.folder.RemoveUnavailableWidgetDialog
import app.keyboard.ShadeDialogActions
import app.keyboard.TryJarnSheet
import app.lambdas.DownloadCompleteContent
import app.nodes.initNodeUpdater
import app.theme.ViewModelStoreHelper
import app.ui.dialog.AppDrawerOptionsDialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import esde.ui.components.deleteEmptyFoldersConfirmationDialog
import brian.home.R
import ui.frontend.bulkActionRow
import ui.quickdelete.ActionButton
import ui.settings.sections.ExtrasSection
import ui.settings.sections.RssSection
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning

// Composable lambda bodies shared by several dialogs; caseId selects which one runs.
class DialogContentLambda(val caseId: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Both callbacks are lateinit, so invoking any case before they are set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onConfirm: () -> Unit
    lateinit var onDismiss: () -> Unit
    /**
     * Plays three roles depending on the case. It is the base for the changed flags in the
     * delegating cases, a string resource id in case 6, and a format argument in cases 7 and 9.
     */
    var argument: Int = 0

    /**
     * `value` must be a Composer and `flags` a boxed Int, or the casts throw ClassCastException
     * before any content is composed.
     */
    override fun invoke(value: Any?, flags: Any?): Any? {
        return when (caseId) {
            0 -> invokeConfirmDismissDialog(value as Composer, (flags as Int).toInt())
            1 -> invokeTryJarnSheet(value as Composer, (flags as Int).toInt())
            2 -> invokeShadeDialogActions(value as Composer, (flags as Int).toInt())
            3 -> invokeDeleteEmptyFoldersConfirmation(value as Composer, (flags as Int).toInt())
            4 -> invokeAppDrawerOptionsDialog(value as Composer, (flags as Int).toInt())
            5 -> invokeBulkActionRow(value as Composer, (flags as Int).toInt())
            6 -> folderDeleteDialogContent(value as Composer, (flags as Int).toInt())
            7 -> pageDeleteDialogContent(value as Composer, (flags as Int).toInt())
            8 -> invokeTidyDialog(value as Composer, (flags as Int).toInt())
            9 -> emptyFolderConfirmationContent(value as Composer, (flags as Int).toInt())
            10 -> invokeExtrasSection(value as Composer, (flags as Int).toInt())
            11 -> invokeRssSection(value as Composer, (flags as Int).toInt())
            12 -> invokeViewModelStoreContent(value as Composer, (flags as Int).toInt())
            13 -> invokeDownloadCompleteContent(value as Composer, (flags as Int).toInt())
            else -> invokeRemoveUnavailableWidgetDialog(value as Composer, (flags as Int).toInt())
        }
    }

    private fun invokeConfirmDismissDialog(composer: Composer, changed: Int) {
        // The delegating cases ignore `changed` and derive flags from `argument` with bit 0 forced
        // on. For example, `argument` 0 becomes 1 and `argument` 4 becomes 5, before
        // `updateChangedFlags` adjusts the value.
        ConfirmDismissDialog(onConfirm, onDismiss, composer, updateChangedFlags(this.argument or 1))
    }

    private fun invokeTryJarnSheet(composer: Composer, changed: Int) {
        TryJarnSheet(onConfirm, onDismiss, composer, updateChangedFlags(this.argument or 1))
    }

    private fun invokeShadeDialogActions(composer: Composer, changed: Int) {
        ShadeDialogActions(onConfirm, onDismiss, composer, updateChangedFlags(this.argument or 1))
    }

    private fun invokeDeleteEmptyFoldersConfirmation(composer: Composer, changed: Int) {
        deleteEmptyFoldersConfirmationDialog(onConfirm, onDismiss, composer, updateChangedFlags(this.argument or 1))
    }

    private fun invokeAppDrawerOptionsDialog(composer: Composer, changed: Int) {
        AppDrawerOptionsDialog(onConfirm, onDismiss, composer, updateChangedFlags(this.argument or 1))
    }

    private fun invokeBulkActionRow(composer: Composer, changed: Int) {
        bulkActionRow(onConfirm, onDismiss, composer, updateChangedFlags(this.argument or 1))
    }

    private fun folderDeleteDialogContent(composer: Composer, changed: Int) {
        // When the low two bits of `changed` are exactly 2, the first argument is false and the
        // composer may skip this body. Bit 0 is passed as the second argument.
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            if (isTraceInProgress()) {
                // Trace events are emitted only while a trace is running, and each start is
                // matched by the `traceEventEnd` below.
                traceEventStart(856191444, changed, -1, "org.sample.calvivio.canvas.CanvasFolderConfirmDialog.<anonymous> (CanvasFolderSheets.kt:92)")
            }
            JarnDialog(
                true,
                stringResource(R.string.calvivio_folder_delete_title, composer, 0),
                stringResource(this.argument, composer, 0),
                stringResource(R.string.calvivio_folder_delete, composer, 0),
                stringResource(R.string.calvivio_canvas_cancel, composer, 0),
                onConfirm, onDismiss, null, true, null,
                composer, 100663302, 640
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // A skipped body must still advance past its group, so the slot table stays aligned
            // with the previous composition.
            composer.skipToGroupEnd()
        }
    }

    private fun pageDeleteDialogContent(composer: Composer, changed: Int) {
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-1061725123, changed, -1, "org.sample.calvivio.canvas.CanvasPageDeleteDialog.<anonymous> (CanvasPagesSheet.kt:208)")
            }
            JarnDialog(
                true,
                stringResource(R.string.calvivio_canvas_delete_title, arrayOf<Any>(this.argument), composer, 0),
                stringResource(R.string.calvivio_canvas_delete_message, composer, 0),
                stringResource(R.string.calvivio_canvas_page_delete, composer, 0),
                stringResource(R.string.calvivio_canvas_cancel, composer, 0),
                onConfirm, onDismiss, null, true, null,
                composer, 100663302, 640
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // This keeps group structure intact on skip, the same as in the folder-delete case.
            composer.skipToGroupEnd()
        }
    }

    private fun invokeTidyDialog(composer: Composer, changed: Int) {
        // This delegates like the other simple cases, with flags built from `argument`.
        TidyDialog(onConfirm, onDismiss, composer, updateChangedFlags(this.argument or 1))
    }

    /**
     * This builds a centred card by hand. A column holds a warning icon, a title, a message, a
     * spacer and a row of two buttons, and each node start is matched by an `endNode` at the end.
     */
    private fun emptyFolderConfirmationContent(composer: Composer, changed: Int) {
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(1600415914, changed, -1, "org.sample.home.ui.components.beltelio.EmptyFolderConfirmationDialog.<anonymous> (DeleteConfirmationDialog.kt:117)")
            }
            val modifierCompanion = Modifier
            val fillMaxWidth = modifierCompanion.fillMaxWidth(1.0f)
            val backgroundColor = ThemeColors.cardBackground(composer)
            val cornerRadius = 20f
            // Background is applied inside the border, and padding comes last, so content sits
            // 24dp inside a 2dp border drawn at half the theme border alpha. Both shapes use the
            // same 20 corner radius.
            val cardModifier = LayoutModifiers.roundedBorder(
                    cornerRadius,
                    LayoutModifiers.roundedBackground(cornerRadius, fillMaxWidth, backgroundColor),
                    2.dp,
                    ThemeColors.borderColor(composer).copy(alpha = 0.5f)
                ).padding(
                24.dp
            )
            val alignmentCompanion = Alignment.Companion
            val centerHorizontally = alignmentCompanion.CenterHorizontally
            val arrangement = Arrangement.Start
            // Children are centred horizontally with 16dp between them.
            val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(16.dp), centerHorizontally)
            // The key hash and current locals are captured before the node starts, then written
            // into the node by the updater below.
            val columnKeyHash = composer.compositeKeyHashCode.hashCode()
            val columnLocalMap = composer.currentCompositionLocalMap
            val columnModifier = composer.materializeModifier(cardModifier)
            val nodeCompanion = ComposeUiNode.Companion
            val columnFactory = nodeCompanion.Constructor
            // Emitting a layout node requires an applier, so a missing one is reported before any
            // node work.
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new node is created from the factory. On later passes the
            // existing node is reused in place.
            if (composer.inserting) {
                composer.createNode(columnFactory)
            } else {
                composer.useNode()
            }
            LayoutModifiers.applyColumnPolicy(nodeCompanion, composer, columnPolicy, composer, columnLocalMap)
            // The materialized card modifier is set on the node through the updater built from the
            // key hash captured above.
            Updater<ComposeUiNode>(composer).set(columnModifier, initNodeUpdater(nodeCompanion, composer, columnKeyHash, composer))
            val deleteIcon = Icons.Filled.Warning
            val iconTint = ThemeColors.iconTint(composer)
            val smallSpacing = 8f
            // The icon has no content description, so accessibility services get no label for it.
            // The 8dp padding matches the spacer size below.
            Icon(imageVector = deleteIcon, contentDescription = null, modifier = modifierCompanion.padding(Dp(smallSpacing)), tint = iconTint)
            val title = stringResource(R.string.clean_folders_empty_folder_confirm_title, composer, 0)
            val colorCompanion = Color.Companion
            val white = colorCompanion.White
            val titleSize = 20.sp
            val bold = FontWeight.Bold
            val textAlignCompanion = TextAlign.Companion
            Text(title, color = white, fontSize = titleSize, fontWeight = bold, textAlign = textAlignCompanion.Center)
            // `argument` fills the message's format placeholder, and the text is drawn white at
            // 80% alpha to set it below the title.
            Text(stringResource(R.string.clean_folders_empty_folder_confirm_message, arrayOf<Any>(this.argument), composer, 0),
                color = colorCompanion.White.copy(alpha = 0.8f), fontSize = 16.sp,
                textAlign = textAlignCompanion.Center)
            // This adds 8 of extra space between the message and the buttons, on top of the
            // column's own 16dp spacing.
            LayoutModifiers.spacer(smallSpacing, modifierCompanion, composer, 6)
            val rowModifier = modifierCompanion.fillMaxWidth(1.0f)
            // The row spans the full card width and puts 12dp between the two buttons.
            val rowPolicy = rowMeasurePolicy(Arrangement.spacedBy(12.dp), alignmentCompanion.Top)
            val rowKeyHash = composer.compositeKeyHashCode.hashCode()
            val rowLocalMap = composer.currentCompositionLocalMap
            val rowMaterialized = composer.materializeModifier(rowModifier)
            val rowFactory = nodeCompanion.Constructor
            // The row node follows the same applier check and create-or-reuse pattern as the
            // column, nested inside it.
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rowFactory)
            } else {
                composer.useNode()
            }
            LayoutModifiers.applyRowPolicy(nodeCompanion, composer, rowPolicy, composer, rowLocalMap)
            Updater<ComposeUiNode>(composer).set(rowMaterialized, initNodeUpdater(nodeCompanion, composer, rowKeyHash, composer))
            val cancelLabel = stringResource(R.string.clean_folders_delete_cancel, composer, 0)
            val cancelIcon = Icons.Filled.Close
            // The weight is the constant 1, so this check always passes and the clamp below leaves
            // it at 1.
            if (!(1.0f > 0.0f)) {
                throwIllegalArgumentException("invalid weight; must be greater than zero")
            }
            // With equal weights and fill set to true, each button takes half of the row's width
            // after the gap. For example, a 300dp row gives each button (300 − 12) / 2 = 144dp.
            ActionButton(
                cancelLabel, cancelIcon, onConfirm,
                modifierCompanion.then(LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)),
                false, false, false, false, composer, 1572864, 176
            )
            val confirmLabel = stringResource(R.string.clean_folders_delete_confirm, composer, 0)
            val confirmIcon = Icons.Filled.Delete
            if (!(1.0f > 0.0f)) {
                throwIllegalArgumentException("invalid weight; must be greater than zero")
            }
            // This button differs from the first only in its label, its icon, its callback and the
            // third boolean flag, which is true here.
            ActionButton(
                confirmLabel, confirmIcon, onDismiss,
                modifierCompanion.then(LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)),
                false, false, true, false, composer, 1572864, 176
            )
            // The first `endNode` closes the row and the second closes the column. Swapping them
            // or dropping one would unbalance the node tree.
            composer.endNode()
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // This skips the whole card group when the flags allow it, with no nodes emitted or
            // updated.
            composer.skipToGroupEnd()
        }
    }

    private fun invokeExtrasSection(composer: Composer, changed: Int) {
        // This passes the callbacks straight to the extras settings section.
        ExtrasSection(onConfirm, onDismiss, composer, updateChangedFlags(this.argument or 1))
    }

    private fun invokeRssSection(composer: Composer, changed: Int) {
        // This passes the callbacks straight to the RSS settings section.
        RssSection(onConfirm, onDismiss, composer, updateChangedFlags(this.argument or 1))
    }

    private fun invokeViewModelStoreContent(composer: Composer, changed: Int) {
        // This renders the helper's `Content` composable with the same callbacks and derived
        // flags.
        ViewModelStoreHelper.Content(onConfirm, onDismiss, composer, updateChangedFlags(this.argument or 1))
    }

    private fun invokeDownloadCompleteContent(composer: Composer, changed: Int) {
        // This renders the download-complete content with the shared callbacks.
        DownloadCompleteContent(onConfirm, onDismiss, composer, updateChangedFlags(this.argument or 1))
    }

    private fun invokeRemoveUnavailableWidgetDialog(composer: Composer, changed: Int) {
        // This is reached for `caseId` 14 and for every value outside the explicit cases.
        RemoveUnavailableWidgetDialog(onConfirm, onDismiss, composer, updateChangedFlags(this.argument or 1))
    }
}
