/*
 * Renders one of ten pieces of Compose UI, chosen by caseId each time the object is invoked with a
 * receiver scope, a Composer and a change bitmask. The pieces are a labelled value row, a
 * last-played options sheet, a ROM picker dialog, a haptic click modifier, a single card, a
 * stacked card preview, a rename sheet, a game tile and two now-playing layouts. Each branch casts
 * the four untyped fields to its own types, so they must be set to match caseId before invoke
 * runs. Most branches emit layout nodes directly through the Composer, keep callbacks in
 * remembered slots, and either run their body or skip to the group end depending on the change
 * bits. Case 5 builds a caseId 4 instance for every visible card, and case 3 is the only branch
 * that returns something other than Unit, a Modifier.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.editor

import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import app.ui.dialog.SequenceAction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import art.ArtFitKt
import art.CardLayerBlock
import app.ui.dispatch.SwitchingCallback
import canvas.ui.CanvasLastPlayedOptionsSheetKt
import canvas.ui.CanvasRomPickerDialogKt
import canvas.ui.SizeChangeHandler
import app.game.flow.GameCollectionsPageKt
import app.state.InteractionEmitter
import app.haptics.HapticFlowCollector
import brian.home.R
import kotlinx.coroutines.CoroutineScope
import app.launcher.LauncherUtils
import library.ArtImage
import app.library5.CardFileCardSize
import app.library5.CardFileLayout
import app.library5.CardFileTab
import library.CardFileView
import library.CardTransformLambda
import app.library5.JarnCollection
import app.library5.JarnSystemNow
import library.LibraryCollectionRef
import library.LibraryGame
import library.NowPanelActions
import library.NowPanelBody
import app.library5.NowPanelContent
import library.NowPanelLayout
import library.NowPlayingState
import library.NowSceneActions
import library.NowSceneArt
import library.NowSceneOverlay
import library.NowSceneState
import app.library5.RowBinding
import app.library5.SectionIndex
import app.library5.SectionIndexHelper
import app.backup.CollectionResult
import node.NodeSetters
import app.theme5.ArtFit
import app.ixtelor.theme.JarnTheme
import update.NodeUpdates
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.material3.Text

/**
 * Composable content lambdas of several screens, selected by [caseId];
 * the captured values are stored in [first] to [fourth].
 */
class ComposeContentLambda(@JvmField val caseId: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Captured inputs for the selected branch. Branches cast most of them to concrete types, so a
     * missing or wrong-typed value fails at the cast inside invoke, not when the field is
     * assigned.
     */
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null
    @JvmField var fourth: Any? = null

    /**
     * receiver is the layout scope or Modifier for the branches that use one (0, 3, 4, 5 and else)
     * and is ignored by the rest; composerArg must be a Composer and changedArg an Int bitmask
     * supplied by the caller.
     */
    @OptIn(InternalComposeApi::class)
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Any caseId not in 0 to 8, including negative values, falls through to the now-scene
        // branch at the end.
        when (caseId) {
            0 -> {
                // Row with labels, optional trailing text, optional trailing content and a divider
                val title = first as String
                val value = second as String
                val trailingText = third as String
                // Optional trailing content is called as a function of (composer, changed); null
                // means the row has none.
                val trailingContent = fourth as Function2<Any?, Any?, Any?>?
                val rowScope = receiver as RowScope
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // When the bits under mask 6 are zero, the caller has not said whether the
                // RowScope changed, so the branch asks the composer and records 4 for changed or 2
                // for unchanged; e.g. changed=0 with an unchanged scope becomes 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(rowScope)) 4 else 2)
                }
                // The body is skipped only when (changed and 0x13) equals 18, meaning bits 2 and
                // 16 set and bit 1 clear; with changed=2 the masked value is 2, so the body runs.
                // When the first argument is false, shouldExecute lets the composer decide, and a
                // skip keeps the previously emitted content via skipToGroupEnd.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // Every traceEventStart inside the body is paired with a traceEventEnd under
                    // the same isTraceInProgress check, so trace sections stay balanced.
                    if (isTraceInProgress()) {
                        traceEventStart(-1085140572, changed, -1, "com.example.core.ui.components.JarnValueRow.<anonymous> (JarnRows.kt:137)")
                    }
                    // The labels get weight 1 with fill, so they take the row's leftover width
                    // after the trailing text and trailing content are measured at their own size.
                    rowLabels(title, value, with(rowScope) { Modifier.weight(1.0f, true) }, composer, 0)
                    // An empty trailingText still opens and closes a group, under a different key,
                    // so the group structure stays matched when the text appears or disappears
                    // between compositions.
                    if (trailingText.length > 0) {
                        composer.startReplaceGroup(856966389)
                        val style = JarnTheme.typography.label
                        if (isTraceInProgress()) {
                            traceEventStart(151045560, 6, -1, "com.example.core.ui.theme.JarnTheme.<get-colors> (JarnTheme.kt:55)")
                        }
                        // consume reads the current colors composition local, and the start/end
                        // trace pair around it brackets only that read.
                        val colors = composer.consume(JarnTheme.localColors)
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                        JarnBasics.text(trailingText, style, colors.muted, null, 1, 0, composer, 24576, 40)
                    } else {
                        composer.startReplaceGroup(796232126)
                    }
                    composer.endReplaceGroup()
                    // The same keyed empty group is used when trailingContent is null, keeping
                    // slot positions stable if the content is added later.
                    if (trailingContent == null) {
                        composer.startReplaceGroup(796253205)
                    } else {
                        composer.startReplaceGroup(856969580)
                        // Passing changed 0 gives the trailing content no skip hints, so it
                        // compares its own inputs.
                        trailingContent.invoke(composer, 0)
                    }
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventStart(151045560, 6, -1, "com.example.core.ui.theme.JarnTheme.<get-colors> (JarnTheme.kt:55)")
                    }
                    // Colors are read a second time because the earlier value exists only inside
                    // the trailing-text branch, while the divider is emitted on every pass.
                    val colors = composer.consume(JarnTheme.localColors)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    // The divider is the last child emitted, after both optional parts, whether or
                    // not they are present.
                    JarnBasics.divider(0.0f, 0, 6, colors.muted, composer, null)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // Options sheet of a last played row: title, launch and remove entries
                val title = first as String
                // All three actions take no arguments; dismiss is paired with both the launch and
                // the remove entry.
                val launchAction = second as Function0<*>
                val dismiss = third as Function0<*>
                val removeAction = fourth as Function0<*>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // This branch has no receiver, so only the bits under 0x11 matter: it skips only
                // when bit 16 is set and bit 1 clear, e.g. changed=16.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1455805901, changed, -1, "com.example.home.canvas.ui.LastPlayedRowOptionsSheet.<anonymous> (CanvasLastPlayedOptionsSheet.kt:274)")
                    }
                    val companion = Modifier
                    val fillWidth = companion.fillMaxWidth(1.0f)
                    val edge = 24f
                    // fillMaxWidth comes first, so the 24dp side padding and 24dp bottom padding
                    // are taken from inside the full width.
                    val sheetModifier = fillWidth.padding(horizontal = Dp(edge)).padding(bottom = Dp(edge))
                    // Children of the column are spaced 12dp apart and aligned to the start edge.
                    val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(Dp(12f)), Alignment.Start)
                    // The hash, composition locals and materialized modifier are read before the
                    // node starts, because the setters after createNode or useNode write them into
                    // that node.
                    val hash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(sheetModifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor = nodeCompanion.Constructor
                    // invalidApplier throws unless the composer has an applier, since a node can
                    // only be inserted through one.
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    // A node is created only while inserting; on recomposition useNode moves to
                    // the existing node and the setters below update it in place. Everything
                    // emitted until endNode becomes a child of this column.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val nodeComposer = composer
                    NodeSetters.setColumnPolicy(nodeCompanion, nodeComposer, columnPolicy, nodeComposer, localMap)
                    // Updater.set writes the materialized modifier to the node only when it
                    // differs from the value stored for it.
                    Updater<ComposeUiNode>(nodeComposer).set(materialized, NodeUpdates.updateCompositeHash(nodeCompanion, nodeComposer, hash, nodeComposer))
                    val white = Color.White
                    val titleSize = 18.sp
                    val bold = FontWeight.Bold
                    // The title's 4dp bottom padding adds to the column's 12dp spacing, so the
                    // first option sits 16dp below the title.
                    Text(title, modifier = companion.padding(bottom = Dp(4f)), color = white, fontSize = titleSize, fontWeight = bold)
                    val launchLabel = stringResource(R.string.canvas_last_played_row_launch, composer, 0)
                    // The two click handlers occupy consecutive remembered slots read in order,
                    // launch then remove. Reordering them or making one conditional would make
                    // rememberedValue return the other handler's slot.
                    val launchChanged = composer.changed(launchAction) or composer.changed(dismiss)
                    var launchClick = composer.rememberedValue()
                    // The handler is rebuilt when either function compares unequal to the stored
                    // one, or on first composition when the slot still holds Composer.Empty.
                    if (launchChanged || launchClick === Composer.Empty) {
                        // The handler wraps launchAction and dismiss together and is handed to the
                        // row as its click function.
                        val action = SequenceAction(10)
                        launchClick = action
                        action.first = launchAction
                        action.second = dismiss
                        composer.updateRememberedValue(launchClick)
                    }
                    // The second argument is true for the launch row and false for the remove row;
                    // the rows otherwise receive the same kinds of values.
                    CanvasLastPlayedOptionsSheetKt.OptionRow(launchLabel, true, launchClick as Function0<*>, composer, 48)
                    val removeLabel = stringResource(R.string.canvas_last_played_remove_from_list, composer, 0)
                    val removeChanged = composer.changed(removeAction) or composer.changed(dismiss)
                    var removeClick = composer.rememberedValue()
                    if (removeChanged || removeClick === Composer.Empty) {
                        // Same pattern as the launch handler, but it captures removeAction with
                        // dismiss and is keyed on those two.
                        val action = SequenceAction(11)
                        removeClick = action
                        action.first = removeAction
                        action.second = dismiss
                        composer.updateRememberedValue(removeClick)
                    }
                    CanvasLastPlayedOptionsSheetKt.OptionRow(removeLabel, false, removeClick as Function0<*>, composer, 48)
                    // Closes the column node opened above; nothing after this line is a child of
                    // the sheet.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                // ROM picker dialog: header row, then an empty message or a grid of entries
                val marker = first as List<*>
                // bindingRef is a one-argument function used only by the grid's item callback.
                val bindingRef = second as Function1<*, *>
                val onClose = third as Function0<*>
                val onScanMore = fourth as Function0<*>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1043397977, changed, -1, "com.example.home.canvas.ui.CanvasRomPickerDialog.<anonymous> (CanvasRomPickerDialog.kt:70)")
                    }
                    val companion = Modifier
                    val fillWidth = companion.fillMaxWidth(1.0f)
                    val edge = 24f
                    val dialogModifier = fillWidth.padding(horizontal = Dp(edge)).padding(bottom = Dp(edge))
                    val top = Arrangement.Top
                    val alignmentCompanion = Alignment.Companion
                    // The outer column stacks header, spacer and body from the top, aligned to the
                    // start edge.
                    val columnPolicy = columnMeasurePolicy(top, alignmentCompanion.Start)
                    val hash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(dialogModifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor = nodeCompanion.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val columnComposer = composer
                    NodeSetters.setColumnPolicy(nodeCompanion, columnComposer, columnPolicy, columnComposer, localMap)
                    Updater<ComposeUiNode>(columnComposer).set(materialized, NodeUpdates.updateCompositeHash(nodeCompanion, columnComposer, hash, columnComposer))
                    val rowModifier = companion.fillMaxWidth(1.0f)
                    // The header row spreads its children to both ends and centres them
                    // vertically; because the title is weighted, the link text ends up at the
                    // right edge.
                    val rowPolicy = rowMeasurePolicy(Arrangement.SpaceBetween, alignmentCompanion.CenterVertically)
                    val rowHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materializeModifier(rowModifier)
                    val rowConstructor = nodeCompanion.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowConstructor)
                    } else {
                        composer.useNode()
                    }
                    val rowComposer = composer
                    NodeSetters.setRowPolicy(nodeCompanion, rowComposer, rowPolicy, rowComposer, rowLocalMap)
                    Updater<ComposeUiNode>(rowComposer).set(rowMaterialized, NodeUpdates.updateCompositeHash(nodeCompanion, rowComposer, rowHash, rowComposer))
                    val titleText = stringResource(R.string.canvas_rom_picker_title, composer, 0)
                    val colorCompanion = Color.Companion
                    val white = colorCompanion.White
                    val titleSize = 22.sp
                    val bold = FontWeight.Bold
                    // weight precondition of the row's weight modifier
                    if (!(1.0f > 0.0)) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill gives the title all the width the link text leaves, so a
                    // long title wraps or clips instead of pushing the link out.
                    Text(titleText, modifier = NodeSetters.weightModifier(1.0f, true, companion), color = white, fontSize = titleSize, fontWeight = bold)
                    // The link's handler captures onScanMore and onClose and is rebuilt when
                    // either compares unequal.
                    val closeChanged = composer.changed(onScanMore) or composer.changed(onClose)
                    var closeClick = composer.rememberedValue()
                    if (closeChanged || closeClick === Composer.Empty) {
                        val action = SequenceAction(17)
                        closeClick = action
                        action.first = onScanMore
                        action.second = onClose
                        composer.updateRememberedValue(closeClick)
                    }
                    CanvasRomPickerDialogKt.CanvasRomPickerLinkText(closeClick as Function0<*>, composer, 0)
                    // Closes the header row; the spacer and body that follow are children of the
                    // outer column.
                    composer.endNode()
                    Spacer(companion.height(Dp(16f)), composer, 6)
                    // An empty list shows a centred message in a 200dp-high box, otherwise a grid.
                    // Each branch has its own group key, so switching between them replaces the
                    // subtree instead of reusing slots across two different shapes.
                    if (marker.isEmpty()) {
                        composer.startReplaceGroup(1497532576)
                        val emptyModifier = companion.fillMaxWidth(1.0f).height(Dp(200f))
                        val boxPolicy = maybeCachedBoxMeasurePolicy(alignmentCompanion.Center, false)
                        val boxHash = composer.compositeKeyHashCode.hashCode()
                        val boxLocalMap = composer.currentCompositionLocalMap
                        val boxMaterialized = composer.materializeModifier(emptyModifier)
                        val boxConstructor = nodeCompanion.Constructor
                        if (composer.applier !is Applier<*>) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(boxConstructor)
                        } else {
                            composer.useNode()
                        }
                        val boxComposer = composer
                        NodeUpdates.setBoxPolicy(nodeCompanion, boxComposer, boxPolicy, boxComposer, boxLocalMap)
                        Updater<ComposeUiNode>(boxComposer).set(boxMaterialized,
                            NodeUpdates.updateCompositeHash(nodeCompanion, boxComposer, boxHash, boxComposer))
                        // The empty message is white at 70% alpha and centre-aligned.
                        Text(stringResource(R.string.canvas_rom_picker_empty, composer, 0), color = colorCompanion.White.copy(alpha = 0.7f), fontSize = 14.sp, textAlign = TextAlign.Center)
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1498134937)
                        // Three fixed columns. heightIn caps the grid at 520dp, so a long list
                        // scrolls inside the grid while a short one takes only the height it
                        // needs.
                        val columns = GridCells.Fixed(3)
                        val gridModifier = companion.fillMaxWidth(1.0f).heightIn(max = Dp(520f))
                        val padding = Dp(4f)
                        // 4dp of padding surrounds the content, with 12dp between items both
                        // across and down.
                        val contentPadding = PaddingValues(padding)
                        val gap = 12f
                        val itemSpacing = Arrangement.spacedBy(Dp(gap))
                        val lineSpacing = Arrangement.spacedBy(Dp(gap))
                        // changedInstance compares the list by identity, while bindingRef and
                        // onClose are compared with equals; any difference rebuilds the item
                        // callback.
                        val contentChanged = composer.changedInstance(marker) or composer.changed(bindingRef) or composer.changed(onClose)
                        var content = composer.rememberedValue()
                        if (contentChanged || content === Composer.Empty) {
                            val callback = SwitchingCallback(11)
                            content = callback
                            callback.first = marker
                            callback.second = bindingRef
                            callback.third = onClose
                            composer.updateRememberedValue(content)
                        }
                        // The remembered callback becomes the grid's content builder, so the
                        // grid's items reflect the list, bindingRef and onClose captured at the
                        // last rebuild.
                        LazyVerticalGrid(columns, gridModifier, null, contentPadding, false, itemSpacing, lineSpacing, null, false, null, content as Function1<Any?, Any?>, composer,
                            1772592, 0, 916)
                        composer.endReplaceGroup()
                    }
                    // Closes the outer column, after the header row was closed separately above.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                // Combined clickable whose interactions trigger haptic feedback
                val hapticFeedback = first as HapticFeedback
                val primaryAction = second as Function0<*>
                val secondaryAction = third as Function0<*>
                val tertiaryAction = fourth as Function0<*>
                val modifier = receiver as Modifier
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // This branch uses a plain replace group with no skip check, because it must
                // always return a Modifier and cannot reuse an earlier result.
                composer.startReplaceGroup(1147756206)
                if (isTraceInProgress()) {
                    traceEventStart(1147756206, changed, -1, "com.example.home.ui.extensions.combinedClickWithHaptic.<anonymous> (GestureModifiers.kt:169)")
                }
                // The interaction source is created once and kept in this slot, so the clickable
                // and the haptic collector observe the same interactions.
                var source = composer.rememberedValue()
                val composerCompanion = Composer.Companion
                if (source === composerCompanion.Empty) {
                    source = MutableInteractionSource()
                    composer.updateRememberedValue(source)
                }
                val interactionSource = source as MutableInteractionSource
                // The collector is rebuilt only when a different HapticFeedback instance arrives;
                // the comparison is by identity, not equals.
                val hapticChanged = composer.changedInstance(hapticFeedback)
                var effect = composer.rememberedValue()
                if (hapticChanged || effect === composerCompanion.Empty) {
                    effect = HapticFlowCollector(interactionSource, hapticFeedback, null, 1)
                    composer.updateRememberedValue(effect)
                }
                // The remembered block runs in a coroutine launched by LaunchedEffect, which is
                // keyed on the interaction source and is cancelled when this branch leaves
                // composition.
                LaunchedEffect(interactionSource, effect as suspend CoroutineScope.() -> Unit, composer, 6)
                // Indication is null, so no visual press effect is drawn; feedback comes from the
                // haptic collector.
                val clickable = modifier.combinedClickable(interactionSource, null, onLongClick = primaryAction, onDoubleClick = secondaryAction, onClick = tertiaryAction)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                // The branch returns the built Modifier rather than Unit.
                return clickable
            }
            4 -> {
                // Content of a single card in the card file preview
                val binding = first as RowBinding
                // The item is passed through untyped; only binding.content interprets it.
                val item = second
                val cardSize = third as CardFileCardSize
                val layout = fourth as CardFileLayout
                val boxScope = receiver as BoxScope
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // Same receiver check as the row branch: 4 when the BoxScope changed, 2 when it
                // did not.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(boxScope)) 4 else 2)
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1316892875, changed, -1, "com.example.calvivio.library.LibraryCardFilePreview.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LibraryCardFileItems.kt:119)")
                    }
                    val content = binding.content
                    val cardWidth = layout.cardWidth
                    // The fourth argument marks narrow cards: a cardWidth of 320 gives true, and
                    // 360 or more gives false. changed and 0xe forwards only the BoxScope bits to
                    // the content.
                    content.invoke(boxScope, item, cardSize, cardWidth < 360.0f, composer, changed and 0xe)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                // Card file preview: stacked cards of the first visible items
                val style = first as NowPanelContent
                val items = second as List<*>
                val binding = third as RowBinding
                val resolver = fourth as Function1<*, *>
                val constraintsScope = receiver as BoxWithConstraintsScope
                val composer = composerArg as Composer
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(constraintsScope)) 4 else 2)
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-487932425, changed, -1, "com.example.calvivio.library.LibraryCardFilePreview.<anonymous> (LibraryCardFileItems.kt:97)")
                    }
                    val scopeImpl = constraintsScope as BoxWithConstraintsScope
                    // Layout is derived from the box's maximum width and height and the style's
                    // spec; it gives the card width and height, the vertical step between cards
                    // and the last index that fits.
                    val layout = SectionIndexHelper.computeLayout(scopeImpl.maxWidth, scopeImpl.maxHeight, style.spec)
                    val stepOffset = layout.stepOffset
                    val cardHeight = layout.cardHeight
                    val lastIndex = layout.lastIndex
                    val heightDp = Dp(cardHeight)
                    val cardSize = CardFileCardSize(Dp(layout.cardWidth), heightDp)
                    // The card height is converted to pixels with the current density, e.g. 100dp
                    // at density 2.0 gives 200px, and is then handed to each card's layer block.
                    val heightPx = with(composer.consume(LocalDensity)) { heightDp.toPx() }
                    // A lastIndex of 4 gives visibleCount 5, so take(5) keeps the first five
                    // items; a shorter list is kept whole, and an empty list yields an empty box.
                    val visibleCount = lastIndex + 1
                    val visible = items.take(visibleCount)
                    // Section titles are rebuilt only when the visible sublist compares unequal.
                    // Each key's title may be null in binding.titles and is resolved through
                    // resolver before the list is passed to SectionIndex.
                    val visibleChanged = composer.changed(visible)
                    var sections = composer.rememberedValue()
                    if (visibleChanged || sections === Composer.Empty) {
                        val titles = ArrayList<Any?>(visible.size)
                        for (key in visible) {
                            titles.add(LauncherUtils.resolveTitle(binding.titles[key] as String?, resolver))
                        }
                        sections = SectionIndex(titles)
                        composer.updateRememberedValue(sections)
                    }
                    val sectionIndex = sections as SectionIndex
                    val companion = Modifier
                    // One step is added to the card height so the offset cards still fit; e.g.
                    // cardHeight 120 and stepOffset 16 give a 136dp box.
                    val boxHeight = Dp(cardHeight + stepOffset)
                    val boxModifier = companion.size(cardSize.width, boxHeight)
                    // TopStart alignment places every card at the box origin before its offset and
                    // layer transform are applied.
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val hash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(boxModifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor = nodeCompanion.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val boxComposer = composer
                    NodeUpdates.setBoxPolicy(nodeCompanion, boxComposer, boxPolicy, boxComposer, localMap)
                    Updater<ComposeUiNode>(boxComposer).set(materialized, NodeUpdates.updateCompositeHash(nodeCompanion, boxComposer, hash, boxComposer))
                    composer.startReplaceGroup(663188197)
                    // Items are iterated without per-item keys, so the remembered lambdas below
                    // sit in slots ordered by index, and a reordered list rebuilds them from the
                    // changed transform.
                    visible.forEachIndexed { index, key ->
                        val offsetStep = layout.stepOffset
                        val position = index.toFloat()
                        // The transform depends on the card's index, the step and the visible
                        // count; the other arguments are fixed for the preview.
                        val transform = SectionIndexHelper.cardTransform(position, false, offsetStep, 0.0f, 0.0f, 0, visibleCount)
                        // A tab appears only when style.showTabs is set and the card at this index
                        // starts a new section.
                        val tabSource = if (style.showTabs && sectionIndex.startsSection(index)) {
                            sectionIndex
                        } else {
                            null
                        }
                        val tab = if (tabSource != null) {
                            val labels = tabSource.labels
                            // The tab uses the section label at this index and is flagged when
                            // that label equals the last entry of sectionIndex.labels.
                            CardFileTab(labels[index] as String, labels[index] == sectionIndex.labels.last())
                        } else {
                            null
                        }
                        val title = binding.titles[key] as String?
                        val isFirst = index == 0
                        // Three lambdas over the same transform, variants 1, 2 and 0, fill three
                        // consecutive slots per card. Each is rebuilt only when the transform
                        // compares unequal to the one stored before.
                        val frontChanged = composer.changed(transform)
                        var front = composer.rememberedValue()
                        if (frontChanged || front === Composer.Empty) {
                            val lambda = CardTransformLambda(1)
                            front = lambda
                            lambda.first = transform
                            composer.updateRememberedValue(front)
                        }
                        val frontProvider = front as Function0<*>
                        val backChanged = composer.changed(transform)
                        var back = composer.rememberedValue()
                        if (backChanged || back === Composer.Empty) {
                            val lambda = CardTransformLambda(2)
                            back = lambda
                            lambda.first = transform
                            composer.updateRememberedValue(back)
                        }
                        val backProvider = back as Function0<*>
                        // Every card gets the same y offset, and zIndex is the negated index:
                        // index 0 gets 0 and index 3 gets -3, so earlier cards draw above later
                        // ones.
                        val baseModifier = Modifier.offset(y = Dp(stepOffset)).zIndex(-position)
                        val layerChanged = composer.changed(transform)
                        var layer = composer.rememberedValue()
                        if (layerChanged || layer === Composer.Empty) {
                            val lambda = CardTransformLambda(0)
                            layer = lambda
                            lambda.first = transform
                            composer.updateRememberedValue(layer)
                        }
                        val layerProvider = layer as Function0<*>
                        // The layer block is created on every composition rather than remembered,
                        // and it carries the layer provider and the card height in pixels.
                        val layerBlock = CardLayerBlock(1)
                        layerBlock.first = layerProvider
                        layerBlock.second = heightPx
                        val cardModifier = baseModifier.graphicsLayer(layerBlock)
                        val subtitleContent = binding.subtitle
                        val subtitle: String?
                        if (subtitleContent == null) {
                            composer.startReplaceGroup(1764893399)
                            composer.endReplaceGroup()
                            subtitle = null
                        } else {
                            composer.startReplaceGroup(1026763370)
                            subtitle = subtitleContent.invoke(key, composer, 0) as String?
                            composer.endReplaceGroup()
                        }
                        // The card's inner content is another instance of this class with caseId
                        // 4, capturing the binding, item key, shared card size and layout.
                        // rememberComposableLambda keeps one lambda for this call site and updates
                        // its captured block on each pass.
                        val cardContent = ComposeContentLambda(4)
                        cardContent.first = binding
                        cardContent.second = key
                        cardContent.third = cardSize
                        cardContent.fourth = layout
                        CardFileView.Card(title, isFirst, tab, cardSize, frontProvider, backProvider, cardModifier, subtitle,
                            rememberComposableLambda(1316892875, true, cardContent, composer, 54),
                            composer, 100663296)
                    }
                    // closes the group and the box node, reports whether tracing is active
                    if (NodeUpdates.closeBoxContent(composer)) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                // Rename sheet of a collection
                val collectionRef = first as LibraryCollectionRef
                val collection = second as JarnCollection
                // The MutableState is held only as a State here; the branch reads its value and
                // hands the state to the rename callback.
                val nameState: State<*> = third as MutableState<*>
                val onDismiss = fourth as Function0<*>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1673487926, changed, -1, "com.example.calvivio.library.CollectionRenameSheet.<anonymous> (LibraryCollectionManage.kt:204)")
                    }
                    // Reading value during composition subscribes this scope, so a new value
                    // recomposes the sheet; the value must be a CollectionResult or the cast
                    // fails.
                    val result = nameState.value as CollectionResult
                    // The rename callback is rebuilt when collectionRef is a different instance,
                    // or when collection or nameState compares unequal.
                    val renameChanged = composer.changedInstance(collectionRef) or composer.changed(collection) or composer.changed(nameState)
                    var onRename = composer.rememberedValue()
                    if (renameChanged || onRename === Composer.Empty) {
                        val callback = SwitchingCallback(24)
                        onRename = callback
                        callback.first = collectionRef
                        callback.second = collection
                        callback.third = nameState
                        composer.updateRememberedValue(onRename)
                    }
                    // The editor receives the current result, the rename callback, the dismiss
                    // action and the collection's details.
                    GameCollectionsPageKt.CollectionNameEditor(result, onRename as Function1<Any?, Any?>, onDismiss, collection.details, composer, 0, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                // Game tile: artwork when a fit is known, otherwise a placeholder
                val layerValue = first as Function0<*>
                val artFit = second as ArtFit?
                val game = third as LibraryGame
                val placeholderState = fourth as MutableState<*>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(254993327, changed, -1, "com.example.calvivio.library.LibraryGameTile.<anonymous> (LibraryGameTile.kt:42)")
                    }
                    val fill = Modifier.fillMaxSize(1.0f)
                    // The layer block is rebuilt only when layerValue changes, so the
                    // graphicsLayer modifier otherwise keeps the same block instance.
                    val layerChanged = composer.changed(layerValue)
                    var layerBlock = composer.rememberedValue()
                    if (layerChanged || layerBlock === Composer.Empty) {
                        val emitter = InteractionEmitter(3)
                        layerBlock = emitter
                        emitter.first = layerValue
                        composer.updateRememberedValue(layerBlock)
                    }
                    val tileModifier = fill.graphicsLayer(layerBlock as GraphicsLayerScope.() -> Unit)
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val hash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(tileModifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor = nodeCompanion.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val boxComposer = composer
                    NodeUpdates.setBoxPolicy(nodeCompanion, boxComposer, boxPolicy, boxComposer, localMap)
                    Updater<ComposeUiNode>(boxComposer).set(materialized, NodeUpdates.updateCompositeHash(nodeCompanion, boxComposer, hash, boxComposer))
                    val boxScope = BoxScopeInstance
                    // A non-null artFit draws the game art with a content scale derived from it. A
                    // null artFit falls back to the placeholder, whose size callback is a
                    // remembered handler holding placeholderState.
                    if (artFit != null) {
                        composer.startReplaceGroup(300714038)
                        ArtImage.image(boxScope, game.artPath, game.title, ArtFitKt.toContentScale(artFit), null, null, null, composer, 6, 56)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(300806356)
                        // The handler is rebuilt only when placeholderState compares unequal to
                        // the stored one.
                        val stateChanged = composer.changed(placeholderState)
                        var onSize = composer.rememberedValue()
                        if (stateChanged || onSize === Composer.Empty) {
                            val handler = SizeChangeHandler(12)
                            onSize = handler
                            handler.first = placeholderState
                            composer.updateRememberedValue(onSize)
                        }
                        ArtImage.placeholder(boxScope, game, null, onSize as Function1<Any?, Any?>, composer, 6, 2)
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                // Now panel with its body content
                val panelState = first as NowPlayingState
                val secondaryState = second as NowPlayingState
                val actions = third as NowPanelActions
                val systemNow = fourth as JarnSystemNow
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1248795650, changed, -1, "com.example.calvivio.library.LibraryNowPanel.<anonymous>.<anonymous> (LibraryNowPanel.kt:36)")
                    }
                    // The body captures the secondary state, the actions and the system data,
                    // while panelState goes to the layout itself. rememberComposableLambda keeps
                    // one lambda for this site and updates its block on each pass.
                    val panelBody = NowPanelBody(0)
                    panelBody.second = secondaryState
                    panelBody.first = actions
                    panelBody.third = systemNow
                    NowPanelLayout.show(panelState, rememberComposableLambda(2082124033, true, panelBody, composer, 54),
                        composer, 48)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Now scene: artwork layer and overlay
                val panelState = first as NowPlayingState
                // Reached for every caseId not matched above, so unknown values render the now
                // scene rather than failing.
                val systemNow = second as JarnSystemNow
                val sceneState = third as NowSceneState
                val sceneActions = fourth as NowSceneActions
                val boxScope = receiver as BoxScope
                val composer = composerArg as Composer
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    // Same receiver check as the other scoped branches: 4 when the BoxScope
                    // changed, 2 when it did not.
                    changed = changed or (if (composer.changed(boxScope)) 4 else 2)
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(762554299, changed, -1, "com.example.calvivio.library.NowScene.<anonymous>.<anonymous>.<anonymous> (NowScene.kt:56)")
                    }
                    // Both draws get the BoxScope bits from changed plus the fixed bits 0xc00;
                    // e.g. changed 4 gives 0xc04 and changed 2 gives 0xc02.
                    val flags = (changed and 0xe) or 0xc00
                    // The art is emitted before the overlay, so inside the box the overlay is
                    // placed later and drawn on top of it.
                    NowSceneArt.draw(boxScope, panelState, systemNow, sceneState, composer, flags)
                    NowSceneOverlay.draw(boxScope, panelState, sceneActions, sceneState, composer, flags, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
