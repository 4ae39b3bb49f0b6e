/*
 * Builds the folder dialog body by emitting Compose layout nodes by hand: a padded column holding
 * a header row (folder button, editable title, action row), a count line, and either an empty hint
 * box or a four-column app grid. Click, Done and text-change callbacks, except the close button's,
 * are wrapped in small holder objects kept with rememberedValue and rebuilt only when the composer
 * reports that a captured input changed. Remembered slots and emitted nodes are matched by
 * position, so the rememberedValue calls and the startReusableNode/endNode pairs must run in the
 * same order on every composition. The count line and the grid both use apps filtered down to the
 * packages in selectedPackages.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.dialog

import androidx.compose.foundation.text.BasicTextField
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.ActionRunner3
import app.animation3.LayoutModifiers
import app.feed.ThemeColors
import app.folders.FolderAction
import app.input.KeyboardLambda
import app.launcher.model2.AppInfo
import app.launcher4.AppRepository
import app.launcher4.BackgroundStorageHost
import app.launcher4.HiddenAppsStore
import app.launcher4.JingleLoader
import app.library.ComposeHelpers
import app.library.CommonKt
import app.nodes.initNodeUpdater
import app.nodes.setBoxMeasurePolicy
import app.shell.ShellLambda
import app.ui.title.TitleChangeHandler
import brian.home.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.KeyboardActions
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.GridCells.Fixed
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text

/**
 * Content of the folder contents dialog: a header with the editable folder title and
 * action buttons, the number of apps in the folder and either an empty hint or the app grid.
 */
class FolderContentsDialogContent(
    var folderTitle: String,
    var folderId: String,
    var titleState: MutableState<String>,
    var apps: List<AppInfo>,
    var sortState: JingleLoader,
    var selectionState: HiddenAppsStore,
    var isSelectionMode: Boolean,
    var selectedPackages: MutableState<Set<String>>,
    var gridItemState: MutableState<*>,
    var columnCount: Int,
    var itemActions: AppRepository,
    var menuState: MenuState,
    var focusManager: FocusManager,
    var keyboardController: SoftwareKeyboardController?,
    var onDismiss: () -> Unit,
    var onRename: FolderAction,
    var onDelete: FolderAction,
    var onFolderClick: FolderAction,
    var appSettings: CoroutineScope,
    var context: Context,
    var launchHelper: BackgroundStorageHost
) : Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * Runs as a composable content lambda: the caller supplies the ColumnScope, the Composer and
     * its changed-parameter bits.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changedFlags: Int) {
        // The first argument is false only when changedFlags has bit 0x10 set and bit 0x1 clear,
        // e.g. 16 and 0x11 gives 16; the composer may then skip, and the else branch keeps the
        // previous output through skipToGroupEnd.
        if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {

            // Trace events are emitted only while a trace is in progress, and the traceEventEnd at
            // the bottom has the same guard, so start and end stay paired.
            if (isTraceInProgress()) traceEventStart(
                314143242, changedFlags,
                -1,
                "com.example.home.ui.components.dialog.FolderContentsDialog.<anonymous> (FolderContentsDialog.kt:138)"
            )
            // Modifier.Companion is the empty modifier that every chain below starts from.
            val modifier = Modifier.Companion
            val fillWidthModifier = modifier.fillMaxWidth(1f)

            // Remembered once and never rebuilt, so the clickable keeps the same interaction
            // source across recompositions; it is cast to MutableInteractionSource where the
            // clickable is built.
            var interactionSourceFolderDialog = composer.rememberedValue()
            if (interactionSourceFolderDialog === Composer.Empty) {
                interactionSourceFolderDialog = CommonKt.createEventChannel()
                composer.updateRememberedValue(interactionSourceFolderDialog)
            }

            // clicks on the dialog body go to a handler holding the focus manager and keyboard controller
            val clickInputsChanged = composer.changedInstance(focusManager) or composer.changed(keyboardController)
            // Rebuilt when the focusManager instance or keyboardController changes, so a tap on
            // the dialog body never reaches a stale manager or controller through
            // ComposeItemHolder.
            var clickValue = composer.rememberedValue()
            if (clickInputsChanged || clickValue === Composer.Empty) {
                val clickHolder = ComposeItemHolder(4)
                clickValue = clickHolder
                clickHolder.focusManager = focusManager
                clickHolder.keyboardController = keyboardController
                composer.updateRememberedValue(clickValue)
            }
            // Passing null as the indication means a tap on the body draws no visual feedback.
            val modifierFolderDialog = fillWidthModifier.clickable(interactionSourceFolderDialog as MutableInteractionSource, null, onClick = clickValue as () -> Unit)

            // Main column
            val columnScope = modifierFolderDialog.padding(
                    horizontal = 24f.dp
                ).padding(bottom = 24f.dp
            )
            val alignment3 = Alignment.Companion
            // Children stack from the top and align to the start edge; the column's modifier adds
            // 24dp left and right and another 24dp at the bottom.
            val modifierApply = columnMeasurePolicy(Arrangement.Top, alignment3.Start)
            // Node emission sequence, repeated below for each row and the box: capture the
            // composite key hash and composition locals, materialize the modifier, then create a
            // node when inserting or reuse the existing one.
            val currentRoot = composer.compositeKeyHashCode.hashCode()
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val anonymousClass = composer.materializeModifier(columnScope)
            val columnConstructor = ComposeUiNode.Constructor
            // invalidApplier throws when the composer has no applier, so no node is emitted
            // without one.
            if (composer.applier == null) invalidApplier()
            composer.startReusableNode()
            // On first composition a new node is created; on recomposition useNode steps onto the
            // node already at this position, so the order of emitted nodes must not change between
            // passes.
            if (composer.inserting) composer.createNode(columnConstructor) else composer.useNode()
            val obj = Updater.constructor_impl(composer)
            // The measure policy and composition-local map are set on the node first, then the
            // materialized modifier and an updater built from the key hash go to set_impl_2.
            LayoutModifiers.setColumnMeasurePolicy(
                ComposeUiNode,
                obj, modifierApply, obj, currentCompositionLocalMap
            )
            Updater.set_impl_2(
                obj,
                anonymousClass,
                initNodeUpdater(ComposeUiNode, obj, currentRoot, obj)
            )

            // Header row: folder button, title field and actions
            val modifiermodifier = modifier.fillMaxWidth(1f)
            // Children are centered vertically; the weighted title takes the width the 40dp folder
            // button and the action row leave over.
            val alignment4 = rowMeasurePolicy(
                Arrangement.SpaceBetween,
                alignment3.CenterVertically
            )
            val currentRootrow = composer.compositeKeyHashCode.hashCode()
            val currentCompositionLocalMaprow = composer.currentCompositionLocalMap
            val materialize = composer.materializeModifier(modifiermodifier)
            val rowConstructor = ComposeUiNode.Constructor
            if (composer.applier == null) invalidApplier()
            composer.startReusableNode()
            if (composer.inserting) composer.createNode(rowConstructor) else composer.useNode()
            val obj3 = Updater.constructor_impl(composer)
            LayoutModifiers.setRowMeasurePolicy(
                ComposeUiNode,
                obj3, alignment4, obj3, currentCompositionLocalMaprow
            )
            Updater.set_impl_2(
                obj3,
                materialize,
                initNodeUpdater(ComposeUiNode, obj3, currentRootrow, obj3)
            )
            // The folder button handler wraps onFolderClick in an ActionRunner3 and is rebuilt
            // only when a different onFolderClick instance arrives.
            val fg = composer.changedInstance(onFolderClick)
            var fgr = composer.rememberedValue()
            if (fg || fgr === Composer.Empty) {
                val runner = ActionRunner3(3)
                fgr = runner
                runner.target = onFolderClick
                composer.updateRememberedValue(fgr)
            }
            // Header buttons are 40dp square; their icons come from ContentSlots.
            IconButton(onClick = fgr as () -> Unit, modifier = modifier.size(40f.dp), content = ContentSlots.headerIcon)

            // Reading titleState.value here subscribes this body to the state, so each change to
            // it recomposes the field with the new text.
            val title = titleState.value
            val titleStyle = TextStyle(
                color = Color.White,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            // The cursor color follows the theme accent from ThemeColors, read through the current
            // composer.
            val cursorBrush = SolidColor(ThemeColors.accentColor(composer))
            val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
            // The Done key, shown because of ImeAction.Done, goes to a KeyboardLambda holding the
            // current keyboardController, rebuilt whenever the controller changes.
            val keyboardChanged = composer.changed(keyboardController)
            var doneValue = composer.rememberedValue()
            if (keyboardChanged || doneValue === Composer.Empty) {
                val doneLambda = KeyboardLambda(29)
                doneValue = doneLambda
                doneLambda.keyboardController = keyboardController
                composer.updateRememberedValue(doneValue)
            }
            val keyboardActions = KeyboardActions(onDone = doneValue as (Any?) -> Unit)
            // inlined weight precondition
            if (!(1.0f > 0.0)) {
                // The weight is the constant 1, so this check passes and the throw is not reached.
                throwIllegalArgumentException("invalid weight; must be greater than zero")
            }
            // Weight 1 with fill true lets the title take all remaining row width, padded 12dp
            // horizontally and 8dp vertically.
            val titleModifier = LayoutModifiers.weight(
                    1f,
                    true,
                    modifier
                ).padding(
                12f.dp,
                8f.dp
            )
            // TitleChangeHandler receives every edit of the title; it is rebuilt when appSettings,
            // launchHelper, columnCount, folderTitle or folderId changes, and it also holds
            // titleState.
            val titleHandlerChanged = composer.changedInstance(appSettings) or
                    composer.changedInstance(launchHelper) or
                    composer.changed(columnCount) or
                    composer.changed(folderTitle) or
                    composer.changed(folderId)
            var titleHandlerValue = composer.rememberedValue()
            if (titleHandlerChanged || titleHandlerValue === Composer.Empty) {
                val titleHandler = TitleChangeHandler(1)
                titleHandlerValue = titleHandler
                titleHandler.appSettings = appSettings
                titleHandler.titleState = titleState
                titleHandler.launchHelper = launchHelper
                titleHandler.columnCount = columnCount
                titleHandler.folderTitle = folderTitle
                titleHandler.folderId = folderId
                composer.updateRememberedValue(titleHandlerValue)
            }
            // The field always shows titleState's value, so typed text appears only if the handler
            // writes it back to titleState; singleLine keeps the title on one line.
            BasicTextField(
                value = title,
                onValueChange = titleHandlerValue as (String) -> Unit,
                modifier = titleModifier,
                textStyle = titleStyle,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = true,
                cursorBrush = cursorBrush
            )

            // Action buttons
            val modifierwrapcontent2 = modifier
            // The action row has no size modifier, so it wraps its three 40dp buttons, laid out
            // from the start and top-aligned.
            val alignment6 = rowMeasurePolicy(
                Arrangement.Start,
                alignment3.Top
            )
            val currentRootSecond = composer.compositeKeyHashCode.hashCode()
            val currentCompositionLocalMapSecond = composer.currentCompositionLocalMap
            val modifierwrapcontent3 = composer.materializeModifier(modifierwrapcontent2)
            val actionsConstructor = ComposeUiNode.Constructor
            if (composer.applier == null) invalidApplier()
            composer.startReusableNode()
            if (composer.inserting) composer.createNode(actionsConstructor) else composer.useNode()
            val obj4 = Updater.constructor_impl(composer)
            LayoutModifiers.setRowMeasurePolicy(
                ComposeUiNode,
                obj4, alignment6, obj4, currentCompositionLocalMapSecond
            )
            Updater.set_impl_2(
                obj4,
                modifierwrapcontent3,
                initNodeUpdater(
                    ComposeUiNode,
                    obj4,
                    currentRootSecond,
                    obj4
                )
            )

            // Rename and delete each get their own remembered ActionRunner3, rebuilt when onRename
            // or onDelete changes; each button passes a different number to the constructor.
            val fghr = composer.changedInstance(onRename)
            var fghti = composer.rememberedValue()
            if (fghr || fghti === Composer.Empty) {
                val runner = ActionRunner3(4)
                fghti = runner
                runner.target = onRename
                composer.updateRememberedValue(fghti)
            }
            IconButton(onClick = fghti as () -> Unit, modifier = modifier.size(40f.dp), content = ContentSlots.renameIcon)
            val fghri = composer.changedInstance(onDelete)
            var fghti2 = composer.rememberedValue()
            if (fghri || fghti2 === Composer.Empty) {
                val runner = ActionRunner3(5)
                fghti2 = runner
                runner.target = onDelete
                composer.updateRememberedValue(fghti2)
            }
            IconButton(onClick = fghti2 as () -> Unit, modifier = modifier.size(40f.dp), content = ContentSlots.deleteIcon)
            // onDismiss is already a function, so the close button takes it directly with no
            // remembered wrapper.
            IconButton(onClick = onDismiss, modifier = modifier.size(40f.dp), content = ContentSlots.closeIcon)
            // The first endNode closes the action row and the second the header row; dropping or
            // moving one would attach the spacer and count text to the wrong parent.
            composer.endNode()
            composer.endNode()
            Spacer(modifier.height(8f.dp))
            // Only apps whose packageName is in selectedPackages are counted and shown: with five
            // apps and two of their packages selected, tempList holds two, so
            // ComposeHelpers.concatIntString gets 2 and " apps".
            val tempList = apps.filter { selectedPackages.value.contains(it.packageName) }
            val stringToBlindconcat = ComposeHelpers.concatIntString(tempList.size, " apps")
            val sm = modifier.fillMaxWidth(1f)
            // The count line is 14sp, centered, in white at 70% alpha, with 8dp of space above and
            // 16dp below.
            Text(stringToBlindconcat, modifier = sm, color = Color.White.copy(alpha = 0.7f), fontSize = 14.sp, textAlign = TextAlign.Center)

            Spacer(modifier.height(16f.dp))

            // Apps grid
            if (tempList.isEmpty()) {
                // The empty branch also runs when apps is non-empty but none of its packages is
                // selected; each branch opens a replace group with its own key, so switching
                // between hint and grid replaces the slots instead of matching one branch's slots
                // to the other's.
                composer.startReplaceGroup(1022990848)
                // Empty folder hint centered in a fixed-height box
                val boxModifier = modifier.fillMaxWidth(1f).height(150f.dp)
                val region: MeasurePolicy = maybeCachedBoxMeasurePolicy(
                    Alignment.Center,
                    false
                )
                val group = composer.compositeKeyHashCode.hashCode()
                val currentGrampsLikeRoot = composer.currentCompositionLocalMap
                val anonymousClassBox = composer.materializeModifier(boxModifier)
                val boxConstructor = ComposeUiNode.Constructor
                if (composer.applier == null) invalidApplier()
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(boxConstructor) else composer.useNode()
                val obj5 = Updater.constructor_impl(composer)
                setBoxMeasurePolicy(
                    ComposeUiNode,
                    obj5,
                    region,
                    obj5,
                    currentGrampsLikeRoot
                )
                Updater.set_impl_2(
                    obj5,
                    anonymousClassBox,
                    initNodeUpdater(
                        ComposeUiNode,
                        obj5,
                        group,
                        obj5
                    )
                )
                // The hint text comes from R.string.folder_empty, drawn at 16sp in white at 60%
                // alpha.
                val stringResource = stringResource(R.string.folder_empty, composer, 0)
                val appl = Color.White.copy(alpha = 0.6f)
                Text(stringResource, color = appl, fontSize = 16.sp)
                // The box node must close before its replace group ends, and both before the
                // column's endNode.
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1023594945)
                // Four fixed columns; the grid fills the width and is capped at 480dp tall.
                val cgParams = Fixed(4)
                val gridModifier = modifier.fillMaxWidth(1f).heightIn(max = 480f.dp)
                // 8dp vertical content padding at the grid's edges, and 16dp gaps both between
                // rows and between columns.
                val fillers = PaddingValues(vertical = 8f.dp)
                val spacedByTop = Arrangement.spacedBy(16f.dp)
                val spacedByTip = Arrangement.spacedBy(16f.dp)
                // The grid content is a remembered ShellLambda, rebuilt when tempList, sortState,
                // selectionState, isSelectionMode, itemActions, menuState, context or onDismiss
                // changes; it also receives gridItemState.
                val fh = composer.changedInstance(tempList) or
                        composer.changedInstance(sortState) or
                        composer.changedInstance(selectionState) or
                        composer.changed(isSelectionMode) or
                        composer.changedInstance(itemActions) or
                        composer.changedInstance(menuState) or
                        composer.changedInstance(context) or
                        composer.changed(onDismiss)
                var fhi = composer.rememberedValue()
                if (fh || fhi === Composer.Empty) {
                    val gridContent = ShellLambda(2)
                    fhi = gridContent
                    gridContent.apps = tempList
                    gridContent.sortState = sortState
                    gridContent.selectionState = selectionState
                    gridContent.isSelectionMode = isSelectionMode
                    gridContent.itemActions = itemActions
                    gridContent.menuState = menuState
                    gridContent.context = context
                    gridContent.onDismiss = onDismiss
                    gridContent.gridItemState = gridItemState
                    composer.updateRememberedValue(fhi)
                }
                // The grid sees tempList only through the ShellLambda passed as its content; null
                // arguments leave those grid parameters at their defaults, and the composer and
                // trailing integers go straight into the call.
                LazyVerticalGrid(
                    cgParams,
                    gridModifier,
                    null,
                    fillers, false,
                    spacedByTip,
                    spacedByTop,
                    null,
                    false,
                    null,
                    fhi as (Any?) -> Unit,
                    composer,
                    1772592,
                    0,
                    916)
                composer.endReplaceGroup()
            }
            // Closes the main column; it must come after the replace group ends so the group nests
            // inside the column.
            composer.endNode()
            if (isTraceInProgress()) traceEventEnd()
        } else composer.skipToGroupEnd()
    }


}
