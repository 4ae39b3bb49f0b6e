/*
 * Packs thirty lambda bodies into one Function2 class. invoke switches on kind: 0 to 28 each have
 * a branch, and any other value reaches the final branch. Every branch casts the untyped slots
 * first, second and captured back to the values it closed over. Most branches are composable
 * bodies that take a Composer and a changed bitmask, skip when the mask reports no change, cache
 * callbacks in the composer's slot table, and emit layout nodes by hand through startReusableNode,
 * Updater setters and endNode. The rest are plain callbacks that take data arguments such as a
 * widget pick, a drag phase, a launch request or a scroll value; they return Unit, except the
 * release check, which returns a Boolean. The slots must be filled before invoke runs, because
 * each branch reads all three of them on every call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import android.app.Activity
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import art.ArtSettingsViewModel
import art.ArtSourceInfo
import art.ComposeOutlines
import artsources.ArtSource
import canvas.CanvasDragState
import canvas.CanvasDragTarget
import canvas.CanvasRouteState
import canvas.CanvasRoutes
import app.canvas.CrossAxis
import canvas.DragCallbacks
import canvas.DragPhase
import app.canvas.JarnCanvasPage
import canvas.LaunchOptions
import canvas.MultiPickerState
import app.canvas.StateSetterLambda
import canvasitems.CanvasCell
import app.launcher.model.CanvasItem
import app.launcher.model.FolderItem
import app.launcher.model.PhotoItem
import app.launcher.model.WidgetItem
import app.systems2.TextHighlightLambda
import canvas.ui.CanvasGridLayoutKt
import canvas.ui.CanvasItemTileKt
import app.editor.JarnBasics
import components.JarnButtons
import components.JarnDialog
import app.editor.JarnRowsKt
import dialogactions.DialogActionLambda
import dialoghost.DialogHost
import dialoghost.LauncherMode
import dialogicons.AppOptionsIcons
import dock.DockSettingsViewModel
import app.spotlight.AppEntry
import folders.FolderPreview
import app.esde2.GameFolder
import brian.home.MainActivity
import brian.home.R
import kotlin.jvm.internal.Ref
import app.canvas2.LauncherRepository
import locals.ThemeLocals
import zenlatro.DismissLambda
import app.zenlatro.ZenlaTroColors
import zenlatro.ZenlaTroDialogs
import zenlatro.ZenlaTroState
import palette.JarnPalette
import prefs.DisplaySettings
import app.prefs.LaunchTrigger
import prefs.ThemeSettings
import releasechecks.ChannelMatcher
import releases.ReleaseChannel
import releases.ReleaseEntry
import romdetail.RomDetailSingletons
import routes.CanvasRouteArgs
import rss.RssSettingsState
import app.ui.compose2.RssSheetsKt
import rss.SelectionLambda
import app.landatro.StateSetterAction
import scrolling.ScrollContainers
import search.SearchDeckState
import settings.ArtSettingsRows
import settings.DockFocus
import settings.DockSection
import settings.DockSettings
import settings.GameFoldersFocus
import settings.GameFoldersRows
import settings.RomActionLambda
import spotlight.SpotlightApp
import spotlight.SpotlightContent
import spotlight.SpotlightState
import spotlight.SpotlightStyle
import app.launcher.JarnHelpers
import theme.ThemeManager
import themeactions.ThemeActions
import themekit.ThemeLayer
import app.theme3.ThemeStackMeasurePolicy
import themekit.ThemeStackSpacing
import themekit.ThemeStackState
import tilecontent.AppLabels
import tilecontent.FolderContentLambda
import tilestyle.FolderTileStyle
import app.dranenor.ModeCallbackLambda
import app.dranenor.PointerDispatcher
import app.dranenor.PointerStatus
import app.dranenor.TrackpadPanel
import widget.model.WidgetInfo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps
import androidx.compose.ui.draw.scale
import animation.getAnimatedFocusedScale
import app.launcher.ComposeUtils

// Several lambda bodies share this class; [kind] selects the one that runs.
class ComposeLambda7 : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    /**
     * Branch selector for invoke. Values 0 to 28 each have their own branch, and any other value,
     * including a negative one, runs the ZenlaTro dialog body in the final branch.
     */
    val kind: Int
    /**
     * Three untyped capture slots shared by all branches. Each branch casts them to its own types,
     * so the objects stored must match the kind, or the cast throws ClassCastException on the
     * first invoke rather than at construction.
     */
    var first: Any? = null
    var second: Any? = null
    /**
     * Not always the third value of a branch: several branches keep their main state here, for
     * example the drag state for kind 16 or the coroutine scope for kind 20. Check the matching
     * branch before assigning it.
     */
    var captured: Any? = null

    /**
     * Leaves all three slots null, so the caller must assign first, second and captured before
     * invoke. Most branches cast them to non-null types and would throw on null. Kinds 10, 17 and
     * 26 each accept null in one slot: the action callback, the activity and the folder preview.
     */
    constructor(kind: Int) { this.kind = kind }

    /**
     * Sets up the header icon body (kind 14) in one step. The icon and its description fill first
     * and second, and the visibility state goes to captured, where invoke reads it as
     * MutableState<Boolean> to drive the icon's scale.
     */
    constructor(icon: ImageVector, contentDescription: String, visible: MutableState<*>) { kind = 14; first = icon; second = contentDescription; captured = visible }

    /**
     * Kind 27: hands only the x coordinate of the pointer change's position to w4.s_2.b, together
     * with the captured reference, callback and state. The y coordinate and the second invoke
     * argument are ignored.
     */
    private fun dispatchPositionChange(p1: Any?, p2: Any?): Any? {
        val dragRef = captured as Ref.ObjectRef
        val onDrag = first as Function3<*, *, *, *>
        val dragState = second as w4.i_2
        val change = p1 as PointerInputChange
        w4.s_2.b(dragRef, onDrag, dragState, change.position.x)
        return Unit
    }

    /**
     * Kind 28: treats the incoming Float as a running total and passes on only the part not yet
     * recorded. accumulated holds what earlier calls had consumed. With 10 recorded and a value of
     * 25, the difference of 15 is sent into the nested scroll call, tagged as user input, and
     * whatever comes back as consumed is added to accumulated.
     */
    private fun onNestedScroll(p1: Any?, p2: Any?): Any? {
        val accumulated = captured as Ref.FloatRef
        val logic = first as ScrollingLogic
        val scope = second as NestedScrollScope
        val value = p1 as Float
        // raw is the unrecorded difference after it has passed through logic.d and then logic.h.
        // It is what the nested scroll call below receives.
        val raw = logic.h(logic.d(value - accumulated.element))
        val userInput = NestedScrollSource.UserInput
        val scrollLogic = scope.a
        val consumed = logic.d(logic.g(scrollLogic.c(scrollLogic.k, raw, userInput)))
        // Only the consumed amount is added, not the full difference. Any part left unconsumed is
        // therefore included again in the next call's difference, together with new movement.
        accumulated.element += consumed
        return Unit
    }

    /**
     * Kind 20: starts a coroutine in the captured scope. Its body is a TextHighlightLambda built
     * from the repository, the canvas page, the CrossAxis argument and the Function0 argument. The
     * method returns Unit at once and does not wait, so the work may still be running when the
     * caller continues.
     */
    private fun launchInScope(p1: Any?, p2: Any?): Any? {
        val uiScope = captured as CoroutineScope
        val repository = first as LauncherRepository
        val canvasPage = second as JarnCanvasPage
        val shift = p1 as CrossAxis
        val clampedLayout = p2 as Function0<*>
        uiScope.launch(block = TextHighlightLambda(repository, canvasPage, shift, clampedLayout, null, 16))
        return Unit
    }

    /**
     * Kind 24: wraps the content in a single top-start box node, whose onGloballyPositioned
     * callback writes into stripScrollState, and then hands the content to
     * ComposeOutlines.runContent. The true flag on the box policy passes the parent's minimum
     * constraints through to the children.
     */
    private fun provideContextMenuToolbar(p1: Any?, p2: Any?): Any? {
        val modifier = first as Modifier
        val stripScrollState = captured as MutableState<*>
        val content = second as Function2<*, *, *>
        val composer = p1 as Composer
        val changed = p2 as Int
        // Skip check used by every composable branch. The two low bits of changed equal 2 only
        // when the caller reports no change. So changed = 2 lets the composer skip to the group
        // end, while 0 or 3 runs the body. The low bit, passed as the second argument, is the
        // force flag.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-291176396, changed, -1,
                    "androidx.compose.foundation.text.contextmenu.internal.ProvidePlatformTextContextMenuToolbar.<anonymous> (AndroidTextContextMenuToolbarProvider.android.kt:97)")
            }
            // Remembered with no key. The positioning callback is built once for this slot, and
            // later compositions keep it even if a different stripScrollState is captured.
            var onPositioned = composer.rememberedValue()
            if (onPositioned === Composer.Empty) {
                onPositioned = StateSetterLambda(6).also { it.state = stripScrollState }
                composer.updateRememberedValue(onPositioned)
            }
            @Suppress("UNCHECKED_CAST")
            val positionedModifier = modifier.onGloballyPositioned(onPositioned as (LayoutCoordinates) -> Unit)
            val policy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
            // The composite key hash, the current locals and the materialized modifier are
            // gathered before the node starts, so the Updater calls below can store them on it.
            val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val modifier1 = ComposedModifierKt.materializeModifier(composer, positionedModifier)
            val companion = ComposeUiNode.Companion
            val constructor = companion.Constructor
            // invalidApplier throws, so emitting a layout node when the composer has no applier
            // fails here rather than building a broken tree.
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            // On first composition (inserting), a new node is created from the constructor; on
            // recomposition the existing node is reused. The Updater setters then write the
            // measure policy, locals, key hash and modifier onto whichever node is current.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val composer1 = Updater.constructor_impl(composer)
            Updater<ComposeUiNode>(composer1).set(policy, companion.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer1).set(currentCompositionLocalMap, companion.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer1).set(hashCode, companion.SetCompositeKeyHash)
            Updater.set_impl_2(composer1, modifier1, companion.SetModifier)
            if (ComposeOutlines.runContent(composer, 0, content)) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Kind 26: draws a canvas folder tile. With a preview, it fills the cell with a
     * BoxWithConstraints whose content is FolderContentLambda(5), holding the style and the
     * preview. With a null preview, it shows MissingTile with the label and the Apps icon instead.
     */
    private fun showFolderTile(p1: Any?, p2: Any?): Any? {
        val preview = captured as FolderPreview?
        val label = first as String
        val style = second as FolderTileStyle
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-114252251, changed, -1,
                    "dev.example.home.canvas.ui.CanvasFolderTile.<anonymous> (CanvasItemTile.kt:259)")
            }
            if (preview != null) {
                // The two replace groups have distinct keys, so when a preview appears or
                // disappears the other branch's slots are replaced rather than reused.
                composer.startReplaceGroup(-2074653943)
                val modifier = Modifier.fillMaxSize(1.0f)
                val content = FolderContentLambda(5).also {
                    it.style = style
                    it.preview = preview
                }
                // The content lambda is remembered under a fixed key with tracking on. The same
                // lambda instance is kept and updated across recompositions instead of being
                // rebuilt each time.
                BoxWithConstraints(modifier = modifier,
                    content = ComposableLambdaKt.rememberComposableLambda(609345238, true, content, composer, 54))
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-2073795925)
                CanvasItemTileKt.MissingTile(label, Icons.Filled.Apps, composer, 0)
                composer.endReplaceGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Kind 25: passes the three captured callbacks to CanvasGridLayoutKt.TileSlot unchanged, in
     * the order captured, first, second.
     */
    private fun showGridLayout(p1: Any?, p2: Any?): Any? {
        val onOpen = captured as Function0<*>
        val onClose = first as Function0<*>
        val onTile = second as Function1<*, *>
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(1862720563, changed, -1,
                    "dev.example.home.canvas.ui.CanvasGridLayout.<anonymous>.<anonymous>.<anonymous> (CanvasGridLayout.kt:240)")
            }
            CanvasGridLayoutKt.TileSlot(onOpen, onClose, onTile, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Kind 22: lays out the tools menu as a column, padded and spaced by the JarnHelpers
     * utilities, with a title line and two navigation rows. Both rows wrap the same
     * onToggleTrackpad, in ModeCallbackLambda kinds 4 and 5, so they reach one function through
     * different bodies. Only the first row carries the trackpad focus requester.
     */
    private fun showToolsMenu(p1: Any?, p2: Any?): Any? {
        val outerModifier = captured as Modifier
        val trackpadFocus = first as FocusRequester
        val onToggleTrackpad = second as Function1<*, *>
        val m = p1 as Composer
        val changed = p2 as Int
        if (m.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-871477267, changed, -1,
                    "dev.example.calvivio.tools.ToolsMenu.<anonymous> (JarnDraneNorPanel.kt:62)")
            }
            val modifier = outerModifier.fillMaxSize(1.0f).padding(JarnHelpers.getJarnUtilities(m, 0).contentPadding)
            val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(JarnHelpers.getJarnUtilities(m, 0).itemSpacing), Alignment.Start)
            val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(m, 0).hashCode()
            val currentCompositionLocalMap = m.currentCompositionLocalMap
            val modifier1 = ComposedModifierKt.materializeModifier(m, modifier)
            val companion = ComposeUiNode.Companion
            val constructor = companion.Constructor
            if (m.applier == null) {
                ComposablesKt.invalidApplier()
            }
            m.startReusableNode()
            if (m.inserting) {
                m.createNode(constructor)
            } else {
                m.useNode()
            }
            val composer1 = Updater.constructor_impl(m)
            Updater<ComposeUiNode>(composer1).set(columnPolicy, companion.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer1).set(currentCompositionLocalMap, companion.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer1).set(hashCode, companion.SetCompositeKeyHash)
            Updater.set_impl_2(composer1, modifier1, companion.SetModifier)
            JarnBasics.text(StringResources_androidKt.stringResource(R.string.calvivio_tools_title, m, 0),
                JarnHelpers.getType(m, 0).bodyStyle, JarnHelpers.getColors(m, 0).secondaryText, null, 0, 0, m, 0, 56)
            val pin = StringResources_androidKt.stringResource(R.string.calvivio_tools_trackpad, m, 0)
            val tin = StringResources_androidKt.stringResource(R.string.calvivio_tools_trackpad_supporting, m, 0)
            val trackpadModifier = Modifier.focusRequester(trackpadFocus)
            // m.changed compares by equality with the value stored on the previous pass. When
            // onToggleTrackpad changes, the cached row callback is rebuilt, so it never calls an
            // outdated function.
            val bout = m.changed(onToggleTrackpad)
            var aov = m.rememberedValue()
            if (bout || aov === Composer.Empty) {
                aov = ModeCallbackLambda(4).also { it.callback = onToggleTrackpad }
                m.updateRememberedValue(aov)
            }
            JarnRowsKt.navigateRow(pin, aov as Function0<*>, trackpadModifier, tin, false, false, m, 0, 112)
            val sin = StringResources_androidKt.stringResource(R.string.calvivio_tools_back_shortcuts, m, 0)
            val uin = StringResources_androidKt.stringResource(R.string.calvivio_tools_back_supporting, m, 0)
            // A second changed check on the same value is needed because each check uses its own
            // slot. This keeps the two cached callbacks independent of each other.
            val rout = m.changed(onToggleTrackpad)
            var onNavigateToMemo = m.rememberedValue()
            if (rout || onNavigateToMemo === Composer.Empty) {
                onNavigateToMemo = ModeCallbackLambda(5).also { it.callback = onToggleTrackpad }
                m.updateRememberedValue(onNavigateToMemo)
            }
            JarnRowsKt.navigateRow(sin, onNavigateToMemo as Function0<*>, null, uin, false, false, m, 0, 116)
            // Closes the column node opened above. It must pair with that startReusableNode, or
            // the following siblings would end up nested inside the column.
            m.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            m.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Kind 23: a column with a status line above the trackpad surface. The message comes from the
     * first failing check, in order: unavailable, then no permission, then not connected, else
     * ready. For example, a pointer that is available but lacks permission shows the permission
     * text whatever its connection state.
     */
    private fun showTrackpadPanel(p1: Any?, p2: Any?): Any? {
        val outerModifier = captured as Modifier
        val dispatcher = first as PointerDispatcher
        val status = second as State<*>
        val w = p1 as Composer
        val changed = p2 as Int
        if (w.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(769643593, changed, -1,
                    "dev.example.calvivio.tools.JarnTrackpadPanel.<anonymous> (JarnTrackpadPanel.kt:59)")
            }
            val modifier = outerModifier.fillMaxSize(1.0f).padding(JarnHelpers.getJarnUtilities(w, 0).contentPadding)
            val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(JarnHelpers.getJarnUtilities(w, 0).sectionSpacing), Alignment.Start)
            val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(w, 0).hashCode()
            val currentCompositionLocalMap = w.currentCompositionLocalMap
            val modifier1 = ComposedModifierKt.materializeModifier(w, modifier)
            val companion = ComposeUiNode.Companion
            val constructor = companion.Constructor
            if (w.applier == null) {
                ComposablesKt.invalidApplier()
            }
            w.startReusableNode()
            if (w.inserting) {
                w.createNode(constructor)
            } else {
                w.useNode()
            }
            val composer1 = Updater.constructor_impl(w)
            Updater<ComposeUiNode>(composer1).set(columnPolicy, companion.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer1).set(currentCompositionLocalMap, companion.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer1).set(hashCode, companion.SetCompositeKeyHash)
            Updater.set_impl_2(composer1, modifier1, companion.SetModifier)
            val value = status.value as PointerStatus
            val tin = when {
                !value.available -> R.string.calvivio_tools_pointer_missing
                !value.permissionGranted -> R.string.calvivio_tools_pointer_permission
                !value.connected -> R.string.calvivio_tools_pointer_connecting
                else -> R.string.calvivio_tools_pointer_ready
            }
            val rin = StringResources_androidKt.stringResource(tin, w, 0)
            val aox = JarnHelpers.getType(w, 0).bodyStyle
            val comp: Color
            // The text is drawn in accent only when isReady() holds, and in secondaryText
            // otherwise. The separate replace group keys keep the slots of the two colour lookups
            // apart.
            if ((status.value as PointerStatus).isReady()) {
                w.startReplaceGroup(-162305798)
                comp = JarnHelpers.getColors(w, 0).accent
            } else {
                w.startReplaceGroup(-162304837)
                comp = JarnHelpers.getColors(w, 0).secondaryText
            }
            w.endReplaceGroup()
            val modifier2 = Modifier
            JarnBasics.text(rin, aox, comp, modifier2.fillMaxWidth(1.0f), 0, 0, w, 3072, 48)
            if (!(1.0f > 0.0)) {
                throwIllegalArgumentException("invalid weight; must be greater than zero")
            }
            // A weight of 1 with fill set gives the surface all the column height left after the
            // status text. fillMaxWidth stretches it across the full width.
            TrackpadPanel.surface(dispatcher, modifier2.then(LayoutWeightElement(1.0f, true)).fillMaxWidth(1.0f), w, 0)
            w.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            w.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Kind 21: confirmation dialog shown before a canvas item is removed. The message is chosen by
     * the item's runtime type, checked in the order folder, widget, photo. Any other CanvasItem
     * subtype gets the generic remove message.
     */
    private fun showRemoveDialog(p1: Any?, p2: Any?): Any? {
        val pendingRemoval = captured as CanvasItem
        val onConfirm = first as Function0<*>
        val onDismiss = second as Function0<*>
        val m = p1 as Composer
        val changed = p2 as Int
        if (m.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-326344413, changed, -1,
                    "dev.example.calvivio.canvas.CanvasRemoveDialog.<anonymous> (CanvasTileMenu.kt:192)")
            }
            val tin = StringResources_androidKt.stringResource(R.string.calvivio_canvas_remove_title, m, 0)
            val ain = when (pendingRemoval) {
                is FolderItem -> R.string.calvivio_canvas_remove_folder_message
                is WidgetItem -> R.string.calvivio_canvas_remove_widget_message
                is PhotoItem -> R.string.calvivio_canvas_remove_photo_message
                else -> R.string.calvivio_canvas_remove_message
            }
            val qout = StringResources_androidKt.stringResource(ain, m, 0)
            val aov = StringResources_androidKt.stringResource(R.string.calvivio_canvas_action_remove, m, 0)
            val aow = StringResources_androidKt.stringResource(R.string.calvivio_canvas_cancel, m, 0)
            // The strings and callbacks are passed in the order title, message, remove label,
            // cancel label, confirm callback, dismiss callback. The remaining flags and masks
            // follow JarnDialog's own parameter list.
            JarnDialog(true, tin, qout, aov, aow, onConfirm, onDismiss, null, true, null, m, 100663302, 640)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            m.skipToGroupEnd()
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // Kind 0: records a widget pick. The chosen info, its index and a true flag are
            // written, in that order, to three snapshot states. p1 must be a WidgetInfo and p2 an
            // Int.
            0 -> {
                val state = captured as MutableState<WidgetInfo>
                val flag = second as MutableIntState
                val aov = first as MutableState<Boolean>
                val info = p1 as WidgetInfo
                val index = p2 as Int
                state.value = info
                flag.intValue = index
                aov.value = true
                Unit
            }
            // Kind 1: shows the RSS settings panel for the current settings, with the captured
            // focus requester. The completion callback is a StateSetterAction(19) over aov,
            // remembered once without keys, so it keeps the aov captured when it was first built.
            1 -> {
                val settingsState = first as RssSettingsState
                val focusRequester = second as FocusRequester
                val aov = captured as MutableState<*>
                val m = p1 as Composer
                val changed = p2 as Int
                if (m.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1173319774, changed, -1,
                            "dev.example.calvivio.rss.RssSettingsSheet.<anonymous>.<anonymous> (JarnRssSheets.kt:361)")
                    }
                    val settings = settingsState.settings
                    var onCompletion = m.rememberedValue()
                    if (onCompletion === Composer.Empty) {
                        onCompletion = StateSetterAction(19).also { it.state = aov }
                        m.updateRememberedValue(onCompletion)
                    }
                    RssSheetsKt.settingsPanel(settings, onCompletion as Function0<*>, focusRequester, null, m, 432, 8)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    m.skipToGroupEnd()
                }
                Unit
            }
            // Kind 2: search deck body. rememberScrollState keeps one scroll position in this
            // lambda's slots across recompositions. The same state object goes both to the
            // scrollable column and to the ScrollContentLambda(9) content, so container and
            // content read the same offset.
            2 -> {
                val modifier = captured as Modifier
                val deckState = first as SearchDeckState
                val focusRequester = second as FocusRequester
                val m = p1 as Composer
                val changed = p2 as Int
                if (m.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-296328858, changed, -1,
                            "dev.example.calvivio.search.JarnSearchDeck.<anonymous> (JarnSearchDeck.kt:42)")
                    }
                    val scrollState = rememberScrollState()
                    val content = ScrollContentLambda(9).also {
                        it.modifier = modifier
                        it.scrollState = scrollState
                        it.deckState = deckState
                        it.focusRequester = focusRequester
                    }
                    ScrollContainers.scrollableColumn(scrollState, 0.0f,
                        ComposableLambdaKt.rememberComposableLambda(1887769771, true, content, m, 54), m, 384, 2)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    m.skipToGroupEnd()
                }
                Unit
            }
            // Kind 3: dock settings group. A switch row shows dock.visible and calls
            // viewModel.setDockVisible when toggled. The option rows below it are composed only
            // while dock.visible is true.
            3 -> {
                val dock = captured as DockSettings
                val viewModel = first as DockSettingsViewModel
                val dockFocus = second as DockFocus
                val m = p1 as Composer
                val changed = p2 as Int
                if (m.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(881071052, changed, -1,
                            "dev.example.calvivio.settings.DockGroup.<anonymous> (JarnAppsSettingsSection.kt:45)")
                    }
                    val label = StringResources_androidKt.stringResource(R.string.calvivio_launcher_dock_show, m, 0)
                    val visible = dock.visible
                    // changedInstance compares by identity. The bound reference to setDockVisible
                    // is rebuilt only when a different view model instance arrives.
                    val changedInstance = m.changedInstance(viewModel)
                    var onToggle = m.rememberedValue()
                    if (changedInstance || onToggle === Composer.Empty) {
                        val reference = viewModel::setDockVisible
                        m.updateRememberedValue(reference)
                        onToggle = reference
                    }
                    JarnRowsKt.switchRow(label, visible, onToggle as (Boolean) -> Unit, Modifier.fillMaxWidth(1.0f),
                        StringResources_androidKt.stringResource(R.string.calvivio_launcher_dock_show_hint, m, 0),
                        false, false, null, m, 3072, 224)
                    // Distinct group keys for the shown and hidden cases mean that toggling
                    // visibility inserts or drops the option rows' slots instead of reusing them
                    // for other content.
                    if (dock.visible) {
                        m.startReplaceGroup(600735367)
                        DockSection.options(dock, dockFocus, m, 0)
                    } else {
                        m.startReplaceGroup(1442953142)
                    }
                    m.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    m.skipToGroupEnd()
                }
                Unit
            }
            // Kind 4: one selectable row per ArtSource entry, in enum order. A source counts as
            // selected when it equals selected.value. Its info is the first element of
            // sources.value with a matching source, or null when the list is null or has no match.
            4 -> {
                val viewModel = captured as ArtSettingsViewModel
                val selected = first as State<*>
                val sources = second as State<*>
                val m = p1 as Composer
                val changed = p2 as Int
                if (m.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(997135415, changed, -1,
                            "dev.example.calvivio.settings.JarnArtSection.<anonymous> (JarnArtSettings.kt:57)")
                    }
                    for (source in ArtSource.entries) {
                        val isSelected = source == selected.value as ArtSource
                        val info = (sources.value as List<ArtSourceInfo>?)?.firstOrNull { it.source == source }
                        // Each iteration reads its own remember slot, because the loop visits the
                        // same fixed entries in the same order every time. The cached select
                        // callback is rebuilt when the view model instance changes or when the
                        // entry's ordinal differs from the one stored on the previous pass.
                        val changedAny = m.changedInstance(viewModel) or m.changed(source.ordinal)
                        var onSelect = m.rememberedValue()
                        if (changedAny || onSelect === Composer.Empty) {
                            onSelect = SelectionLambda(14).also {
                                it.viewModel = viewModel
                                it.source = source
                            }
                            m.updateRememberedValue(onSelect)
                        }
                        ArtSettingsRows.sourceRow(source, isSelected, info, onSelect as Function0<*>, null, m, 0)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    m.skipToGroupEnd()
                }
                Unit
            }
            // Kind 5: game folder list with a focusable header, a description and one row per
            // folder. Each row sits in a movable group keyed by folder.id. When folders are
            // reordered, a row's remembered click callback follows its folder instead of staying
            // at its old position.
            5 -> {
                val focus = first as GameFoldersFocus
                val folders = second as State<*>
                val dialogState = captured as MutableState<*>
                val m = p1 as Composer
                val changed = p2 as Int
                if (m.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(659689991, changed, -1,
                            "dev.example.calvivio.settings.GameFoldersSection.<anonymous> (JarnGameFolders.kt:41)")
                    }
                    GameFoldersRows.header(Modifier.focusRequester(focus.header), m, 0)
                    GameFoldersRows.description(m, 0)
                    // indexToFocus may return null. In that case no row receives the selected
                    // focus requester.
                    val selectedIndex = focus.indexToFocus(folders.value as List<*>)
                    (folders.value as List<GameFolder>).forEachIndexed { i, folder ->
                        m.startMovableGroup(1375558823, folder.id)
                        // changedInstance compares the folder by identity, so a new folder object
                        // with the same id still rebuilds the click callback.
                        val changedInstance = m.changedInstance(folder)
                        var onClick = m.rememberedValue()
                        if (changedInstance || onClick === Composer.Empty) {
                            onClick = ItemClickLambda(27).also {
                                it.folder = folder
                                it.focus = focus
                                it.dialogState = dialogState
                            }
                            m.updateRememberedValue(onClick)
                        }
                        // Focus is chosen per row. The row at selectedIndex gets focus.selected;
                        // otherwise a row whose id equals pendingFocusId gets focus.restored; all
                        // other rows get none. With selectedIndex 2 and the pending id on row 0,
                        // row 0 takes restored and row 2 takes selected. On the selected row the
                        // pending id is never checked.
                        GameFoldersRows.folderRow(folder, onClick as Function0<*>,
                            if (selectedIndex == null || i != selectedIndex) {
                                if (folder.id == focus.pendingFocusId.value as String) {
                                    Modifier.focusRequester(focus.restored)
                                } else {
                                    Modifier
                                }
                            } else {
                                Modifier.focusRequester(focus.selected)
                            }, m, 0)
                        m.endMovableGroup()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    m.skipToGroupEnd()
                }
                Unit
            }
            // Kind 6: provides the current ThemeSettings through LocalThemeSettings to the
            // activity content, an ActivityContentLambda(28) holding the controller and the
            // activity. settings.value is read inside this body, so a settings change recomposes
            // the provider and everything below it that reads the local.
            6 -> {
                val settings = captured as State<*>
                val controller = first as ThemeManager
                val activity = second as MainActivity
                val m = p1 as Composer
                val changed = p2 as Int
                if (m.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-2100092738, changed, -1,
                            "dev.example.home.MainActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:332)")
                    }
                    val value = ThemeLocals.LocalThemeSettings.provides(settings.value as ThemeSettings)
                    val content = ActivityContentLambda(28).also {
                        it.controller = controller
                        it.activity = activity
                    }
                    CompositionLocalKt.CompositionLocalProvider(value,
                        ComposableLambdaKt.rememberComposableLambda(-1459252226, true, content, m, 54),
                        m, ProvidedValue.`$stable` or 0x30)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    m.skipToGroupEnd()
                }
                Unit
            }
            // Kind 7: a text button whose click runs RomActionLambda(13) over controller, progress
            // and detailState; the button content is a shared singleton. The callback is keyed
            // only on the controller instance, so it holds the progress and detailState captured
            // when it was last built.
            7 -> {
                val controller = first as ThemeManager
                val progress = second as MutableFloatState
                val detailState = captured as MutableState<*>
                val m = p1 as Composer
                val changed = p2 as Int
                if (m.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1551219801, changed, -1,
                            "dev.example.home.esde.ui.RomDetailScreen.<anonymous> (RomDetailScreen.kt:139)")
                    }
                    val changedInstance = m.changedInstance(controller)
                    var onClick = m.rememberedValue()
                    if (changedInstance || onClick === Composer.Empty) {
                        onClick = RomActionLambda(13).also {
                            it.controller = controller
                            it.progress = progress
                            it.detailState = detailState
                        }
                        m.updateRememberedValue(onClick)
                    }
                    TextButton(onClick = onClick as Function0<*>, content = RomDetailSingletons.buttonContent)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    m.skipToGroupEnd()
                }
                Unit
            }
            // Kind 8: forwards the app, the style and the spotlight state's current highlight to
            // SpotlightContent.foreground.
            8 -> {
                val app = captured as SpotlightApp
                val style = first as SpotlightStyle
                val spotlightState = second as SpotlightState
                val m = p1 as Composer
                val changed = p2 as Int
                if (m.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1613899897, changed, -1,
                            "dev.example.calvivio.spotlight.SpotlightAppForeground.<anonymous> (SpotlightApp.kt:66)")
                    }
                    SpotlightContent.foreground(app, style, spotlightState.highlight, m, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    m.skipToGroupEnd()
                }
                Unit
            }
            // Kind 9: label of one dropdown entry. The label is bold and in a theme colour when
            // trigger is the very same object as selected (reference equality). Otherwise it uses
            // normal weight and white.
            9 -> {
                val trigger = captured as LaunchTrigger
                val selected = first as LaunchTrigger
                val label = second as String
                val m = p1 as Composer
                val changed = p2 as Int
                if (m.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(920919760, changed, -1,
                            "dev.example.home.esde.ui.components.LaunchTriggerDropdown.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SystemAppCard.kt:287)")
                    }
                    val weight = if (trigger === selected) FontWeight.Bold else FontWeight.Normal
                    val color: Color
                    if (trigger === selected) {
                        // themeColorInGroup receives the composer twice and a group key. Its
                        // result is converted with toULong and wrapped as a Color.
                        color = Color(ComposeUtils.themeColorInGroup(m, m, 240634561).toULong())
                    } else {
                        m.startReplaceGroup(240635477)
                        m.endReplaceGroup()
                        color = Color.White
                    }
                    Text(label, color = color, fontWeight = weight)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    m.skipToGroupEnd()
                }
                Unit
            }
            // Kind 10: header of the app options dialog. A full-width row separates a weighted
            // text column, holding the title and the app subtitle, from a row of icon buttons. The
            // action button and its 4dp spacer appear only when onAction is non-null; the close
            // button always appears.
            10 -> {
                val app = captured as AppEntry
                val onAction = first as Function0<*>?
                val onDismiss = second as Function0<*>
                val m = p1 as Composer
                val changed = p2 as Int
                if (m.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(11082428, changed, -1,
                            "dev.example.home.ui.components.dialog.AppOptionsDialog.<anonymous> (AppOptionsDialog.kt:59)")
                    }
                    val companion = Modifier
                    val modifier = companion.fillMaxWidth(1.0f)
                    val rowPolicy = rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.Top)
                    val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(m, 0).hashCode()
                    val currentCompositionLocalMap = m.currentCompositionLocalMap
                    val modifier1 = ComposedModifierKt.materializeModifier(m, modifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor = nodeCompanion.Constructor
                    if (m.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    m.startReusableNode()
                    if (m.inserting) {
                        m.createNode(constructor)
                    } else {
                        m.useNode()
                    }
                    val composer1 = Updater.constructor_impl(m)
                    Updater<ComposeUiNode>(composer1).set(rowPolicy, nodeCompanion.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer1).set(currentCompositionLocalMap, nodeCompanion.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer1).set(hashCode, nodeCompanion.SetCompositeKeyHash)
                    Updater.set_impl_2(composer1, modifier1, nodeCompanion.SetModifier)
                    if (!(1.0f > 0.0)) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill lets the text column take all the width the buttons
                    // leave, which pushes the buttons to the row's end.
                    val modifier2 = companion.then(LayoutWeightElement(1.0f, true))
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start)
                    val hashCode1 = ComposablesKt.getCurrentCompositeKeyHashCode(m, 0).hashCode()
                    val currentCompositionLocalMap1 = m.currentCompositionLocalMap
                    val modifier3 = ComposedModifierKt.materializeModifier(m, modifier2)
                    val constructor1 = nodeCompanion.Constructor
                    if (m.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    m.startReusableNode()
                    if (m.inserting) {
                        m.createNode(constructor1)
                    } else {
                        m.useNode()
                    }
                    val composer2 = Updater.constructor_impl(m)
                    Updater<ComposeUiNode>(composer2).set(columnPolicy, nodeCompanion.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer2).set(currentCompositionLocalMap1, nodeCompanion.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer2).set(hashCode1, nodeCompanion.SetCompositeKeyHash)
                    Updater.set_impl_2(composer2, modifier3, nodeCompanion.SetModifier)
                    val title = StringResources_androidKt.stringResource(R.string.widget_page_app_options_title, m, 0)
                    val white = Color.White
                    if (isTraceInProgress()) {
                        traceEventStart(-942794935, 0, -1,
                            "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)")
                    }
                    // Typography is read from LocalTypography for each text: the title uses
                    // headlineSmall, and the subtitle uses bodyMedium in white at 60 percent
                    // alpha.
                    val typographyLocal = LocalTypography
                    val typography = m.consume(typographyLocal) as Typography
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    val titleStyle = typography.headlineSmall
                    Text(title, modifier = companion.padding(bottom = 8.dp), color = white, style = titleStyle)
                    val subtitle = AppLabels.subtitle(app, m, 8)
                    if (isTraceInProgress()) {
                        traceEventStart(-942794935, 0, -1,
                            "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)")
                    }
                    val typography1 = m.consume(typographyLocal) as Typography
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    val subtitleStyle = typography1.bodyMedium
                    Text(subtitle, color = Color.White.copy(alpha = 0.6f), style = subtitleStyle)
                    // Closes the text column, so the button row that follows becomes the outer
                    // row's second child.
                    m.endNode()
                    val top = Alignment.Top
                    val rowPolicy1 = rowMeasurePolicy(Arrangement.Start, top)
                    val hashCode2 = ComposablesKt.getCurrentCompositeKeyHashCode(m, 0).hashCode()
                    val currentCompositionLocalMap2 = m.currentCompositionLocalMap
                    val modifier4 = ComposedModifierKt.materializeModifier(m, companion)
                    val constructor2 = nodeCompanion.Constructor
                    if (m.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    m.startReusableNode()
                    if (m.inserting) {
                        m.createNode(constructor2)
                    } else {
                        m.useNode()
                    }
                    val composer3 = Updater.constructor_impl(m)
                    Updater<ComposeUiNode>(composer3).set(rowPolicy1, nodeCompanion.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer3).set(currentCompositionLocalMap2, nodeCompanion.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer3).set(hashCode2, nodeCompanion.SetCompositeKeyHash)
                    Updater.set_impl_2(composer3, modifier4, nodeCompanion.SetModifier)
                    if (onAction != null) {
                        m.startReplaceGroup(1681008713)
                        // The action callback is rebuilt when either onDismiss or onAction
                        // changes, so it always holds the current pair. DialogActionLambda(7)
                        // stores both.
                        val changedAny = m.changed(onDismiss) or m.changed(onAction)
                        var onClick = m.rememberedValue()
                        if (changedAny || onClick === Composer.Empty) {
                            onClick = DialogActionLambda(7).also {
                                it.dismiss = onDismiss
                                it.action = onAction
                            }
                            m.updateRememberedValue(onClick)
                        }
                        IconButton(onClick = onClick as Function0<*>, modifier = companion.size(40.dp), content = AppOptionsIcons.actionIcon)
                        Spacer(companion.width(4.dp))
                        m.endReplaceGroup()
                    } else {
                        m.startReplaceGroup(1681720814)
                        m.endReplaceGroup()
                    }
                    IconButton(onClick = onDismiss, modifier = companion.size(40.dp), content = AppOptionsIcons.closeIcon)
                    // These two endNode calls close the button row and then the outer row, the
                    // reverse of the order in which they were opened.
                    m.endNode()
                    m.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    m.skipToGroupEnd()
                }
                Unit
            }
            // Kind 11: a full-screen, centred box that holds the dialog content, with an optional
            // black scrim drawn before it. The content itself is handed to
            // ComposeOutlines.runContent after the scrim decision.
            11 -> {
                val host = captured as DialogHost
                val content = first as Function2<*, *, *>
                val display = second as State<*>
                val m = p1 as Composer
                val changed = p2 as Int
                if (m.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(382273324, changed, -1,
                            "dev.example.home.ui.components.dialog.DimmedDialog.<anonymous> (DimmedDialog.kt:35)")
                    }
                    val companion = Modifier
                    val modifier = companion.fillMaxSize(1.0f)
                    val policy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(m, 0).hashCode()
                    val currentCompositionLocalMap = m.currentCompositionLocalMap
                    val modifier1 = ComposedModifierKt.materializeModifier(m, modifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor = nodeCompanion.Constructor
                    if (m.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    m.startReusableNode()
                    if (m.inserting) {
                        m.createNode(constructor)
                    } else {
                        m.useNode()
                    }
                    val composer1 = Updater.constructor_impl(m)
                    Updater<ComposeUiNode>(composer1).set(policy, nodeCompanion.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer1).set(currentCompositionLocalMap, nodeCompanion.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer1).set(hashCode, nodeCompanion.SetCompositeKeyHash)
                    Updater.set_impl_2(composer1, modifier1, nodeCompanion.SetModifier)
                    // The scrim is drawn only in ESDE mode with a positive dim percentage, and its
                    // alpha is dimPercent divided by 100. A value of 40 gives alpha 0.4, while 0
                    // or a negative value adds no box.
                    if (host.currentState().mode == LauncherMode.ESDE &&
                        (display.value as DisplaySettings).dimPercent / 100.0f > 0.0f) {
                        m.startReplaceGroup(955532855)
                        Box(companion.fillMaxSize(1.0f).background(Color.Black.copy(alpha = (display.value as DisplaySettings).dimPercent / 100.0f)))
                        m.endReplaceGroup()
                    } else {
                        m.startReplaceGroup(955752924)
                        m.endReplaceGroup()
                    }
                    if (ComposeOutlines.runContent(m, 0, content)) {
                        traceEventEnd()
                    }
                } else {
                    m.skipToGroupEnd()
                }
                Unit
            }
            // Kind 12: answers whether the named item has a release worth showing on the given
            // channel, returning a Boolean rather than Unit. A release qualifies when its
            // versionCode exceeds the last seen code for name, its channel is included by the
            // requested channel, and it is not included by the channel dismissed for name. For
            // example, a last seen code of 120 and a release 125 on an included, undismissed
            // channel gives true.
            12 -> {
                val releaseList = captured as ArrayList<ReleaseEntry>
                val lastSeen = first as LinkedHashMap<*, *>
                val dismissed = second as LinkedHashMap<*, *>
                val name = p1 as String
                val channel = p2 as ReleaseChannel
                // getValue throws NoSuchElementException when name is missing from a map. The
                // lastSeen lookup runs for each release visited, while the dismissed lookup runs
                // only once the first two conditions hold. An empty list returns false without
                // touching either map.
                releaseList.any { release ->
                    release.versionCode() > (lastSeen.getValue(name) as Number).toInt() &&
                        ChannelMatcher.includes(release.channel(), channel) &&
                        !ChannelMatcher.includes(release.channel(), dismissed.getValue(name) as ReleaseChannel)
                }
            }
            // Kind 13: renames the theme stored under key to the entered text, then hides the
            // dialog. The dialog is hidden only after rename returns, so an exception from rename
            // leaves it visible.
            13 -> {
                val controller = first as ThemeManager
                val key = second as String
                val dialogVisible = captured as MutableState<Boolean>
                val newValue = p1 as String
                ThemeActions.rename(controller, key, newValue)
                dialogVisible.value = false
                Unit
            }
            // Kind 14: a 24dp header icon tinted white at 60 percent alpha. It is scaled by the
            // animated focus scale for the current visibility value, so reading visible.value ties
            // its recomposition to that state.
            14 -> {
                val icon = first as ImageVector
                val contentDescription = second as String
                val visible = captured as MutableState<Boolean>
                val m = p1 as Composer
                val changed = p2 as Int
                if (m.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(263729448, changed, -1,
                            "dev.example.home.ui.components.header.ScreenHeaderRow.<anonymous>.<anonymous>.<anonymous> (ScreenHeaderRow.kt:236)")
                    }
                    val tint = Color.White.copy(alpha = 0.6f)
                    val modifier = Modifier.size(24.dp)
                    Icon(icon, contentDescription, modifier = modifier.scale(getAnimatedFocusedScale(visible.value)), tint = tint)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    m.skipToGroupEnd()
                }
                Unit
            }
            // Kind 15: theme layer stack. One layout node uses a ThemeStackMeasurePolicy built
            // from the stack state and the spacing. Each layer becomes a top-start box child that
            // runs layerContent with that layer, so the policy receives its children in the order
            // of the layers list.
            15 -> {
                val stackState = captured as ThemeStackState
                val spacing = first as ThemeStackSpacing
                val layerContent = second as Function3<Any?, Any?, Any?, Any?>
                val m = p1 as Composer
                val changed = p2 as Int
                if (m.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1970734111, changed, -1,
                            "dev.example.calvivio.themekit.ThemeStack.<anonymous> (ThemeStackLayout.kt:103)")
                    }
                    // The policy is rebuilt when the stack state instance or the spacing value
                    // changes, and reused otherwise. This keeps the node's measure policy stable
                    // across unrelated recompositions.
                    val changedAny = m.changedInstance(stackState) or m.changed(spacing)
                    var remembered = m.rememberedValue()
                    if (changedAny || remembered === Composer.Empty) {
                        remembered = ThemeStackMeasurePolicy().also {
                            it.state = stackState
                            it.spacing = spacing
                        }
                        m.updateRememberedValue(remembered)
                    }
                    val policy = remembered as MeasurePolicy
                    val companion = Modifier
                    val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(m, 0).hashCode()
                    val currentCompositionLocalMap = m.currentCompositionLocalMap
                    val modifier = ComposedModifierKt.materializeModifier(m, companion)
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor = nodeCompanion.Constructor
                    if (m.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    m.startReusableNode()
                    if (m.inserting) {
                        m.createNode(constructor)
                    } else {
                        m.useNode()
                    }
                    val composer1 = Updater.constructor_impl(m)
                    Updater<ComposeUiNode>(composer1).set(policy, nodeCompanion.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer1).set(currentCompositionLocalMap, nodeCompanion.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer1).set(hashCode, nodeCompanion.SetCompositeKeyHash)
                    Updater.set_impl_2(composer1, modifier, nodeCompanion.SetModifier)
                    // The replace group around the loop keeps the variable number of child boxes
                    // in their own region of the slot table.
                    m.startReplaceGroup(-1334695030)
                    for (layer in stackState.layers as List<ThemeLayer>) {
                        // Keying each child by layer.entry.id lets a layer keep its node and its
                        // state when the list is reordered, instead of being matched by position.
                        m.startMovableGroup(1002000738, layer.entry.id)
                        val companion2 = Modifier
                        val policy1 = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                        val hashCode1 = ComposablesKt.getCurrentCompositeKeyHashCode(m, 0).hashCode()
                        val currentCompositionLocalMap1 = m.currentCompositionLocalMap
                        val modifier1 = ComposedModifierKt.materializeModifier(m, companion2)
                        val nodeCompanion1 = ComposeUiNode.Companion
                        val constructor1 = nodeCompanion1.Constructor
                        if (m.applier == null) {
                            ComposablesKt.invalidApplier()
                        }
                        m.startReusableNode()
                        if (m.inserting) {
                            m.createNode(constructor1)
                        } else {
                            m.useNode()
                        }
                        val composer2 = Updater.constructor_impl(m)
                        Updater<ComposeUiNode>(composer2).set(policy1, nodeCompanion1.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer2).set(currentCompositionLocalMap1, nodeCompanion1.SetResolvedCompositionLocals)
                        Updater<ComposeUiNode>(composer2).set(hashCode1, nodeCompanion1.SetCompositeKeyHash)
                        Updater.set_impl_2(composer2, modifier1, nodeCompanion1.SetModifier)
                        layerContent.invoke(layer, m, 0)
                        m.endNode()
                        m.endMovableGroup()
                    }
                    m.endReplaceGroup()
                    // Closes the stack node. Each child box was already closed inside the loop,
                    // before its movable group ended.
                    m.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    m.skipToGroupEnd()
                }
                Unit
            }
            // Kind 16: reacts to a drag phase by its ordinal: 2 starts a drag, 3 drops, 4 cancels,
            // and any other ordinal does nothing. Because the choice rests on ordinals, reordering
            // the DragPhase entries would change which action runs.
            16 -> {
                val dragState = captured as CanvasDragState
                val callbacks = first as DragCallbacks
                val cell = second as CanvasCell
                val phase = p1 as DragPhase
                val selection = dragState.selection
                val ordinal = phase.ordinal
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal == 4) {
                            callbacks.cancel()
                        }
                    } else {
                        // Drop: the target is kept only if a drag was in progress and the start
                        // conditions still hold: the target is present, enabled, and no item is
                        // active in the selection.
                        var target: CanvasDragTarget? = null
                        val current = dragState.target
                        if (current != null && dragState.dragging && current.enabled && selection.activeItem() == null) {
                            target = current
                        }
                        // dragging is cleared on every drop, even when no target qualifies. It is
                        // cleared before onDrop runs, so the drop callback already sees the drag
                        // as finished; a null onDrop is skipped.
                        dragState.dragging = false
                        if (target != null) {
                            target.onDrop?.invoke(cell)
                        }
                    }
                } else {
                    // Start: a drag begins only if a target exists, it is enabled, and no item is
                    // active in the selection. Then dragging is set and the target's onStart runs;
                    // otherwise the callbacks' cancel runs.
                    val current = dragState.target
                    if (current != null && current.enabled && selection.activeItem() == null) {
                        dragState.dragging = true
                        // The target is read again after dragging is set, and onStart runs only if
                        // a target is still present.
                        val next = dragState.target
                        if (next != null) {
                            next.onStart.invoke()
                        }
                    } else {
                        callbacks.cancel()
                    }
                }
                Unit
            }
            // Kind 17: launch request from a dialog. The dialog is dismissed first in every case.
            // The app is launched through the repository, with the package name and options, only
            // when an activity is present, so a null activity just closes the dialog.
            17 -> {
                val onDismiss = captured as Function0<*>
                val activity = first as Activity?
                val repository = second as LauncherRepository
                val packageName = p1 as String
                val options = p2 as LaunchOptions
                onDismiss.invoke()
                if (activity != null) {
                    repository.launchApp(activity, packageName, options)
                }
                Unit
            }
            // Kind 18: forwards the repository, the route state and the route arguments to
            // CanvasRoutes.screen.
            18 -> {
                val repository = captured as LauncherRepository
                val routeState = first as CanvasRouteState
                val routeArgs = second as CanvasRouteArgs
                val m = p1 as Composer
                val changed = p2 as Int
                if (m.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1220739839, changed, -1,
                            "dev.example.calvivio.canvas.CanvasRoute.<anonymous> (CanvasRoute.kt:66)")
                    }
                    CanvasRoutes.screen(repository, routeState, routeArgs, m, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    m.skipToGroupEnd()
                }
                Unit
            }
            // Kind 19: full-width confirm button of the multi picker, with the label and onConfirm
            // passed through. hasSelection is true once at least one item is selected, so with
            // zero selected the button receives false.
            19 -> {
                val multiPicker = captured as MultiPickerState
                val label = first as String
                val onConfirm = second as Function0<*>
                val m = p1 as Composer
                val changed = p2 as Int
                if (m.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1334518622, changed, -1,
                            "dev.example.calvivio.canvas.CanvasMultiPicker.<anonymous> (CanvasSearchPicker.kt:190)")
                    }
                    val hasSelection = multiPicker.selected.size > 0
                    JarnButtons.actionButton(label, onConfirm, Modifier.fillMaxWidth(1.0f), null, hasSelection, false, true,
                        null, m, 1573248, 424)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    m.skipToGroupEnd()
                }
                Unit
            }
            // Kinds 20 to 28 delegate to the private methods above, and each receives both invoke
            // arguments unchanged.
            20 -> launchInScope(p1, p2)
            21 -> showRemoveDialog(p1, p2)
            22 -> showToolsMenu(p1, p2)
            23 -> showTrackpadPanel(p1, p2)
            24 -> provideContextMenuToolbar(p1, p2)
            25 -> showGridLayout(p1, p2)
            26 -> showFolderTile(p1, p2)
            27 -> dispatchPositionChange(p1, p2)
            28 -> onNestedScroll(p1, p2)
            else -> {
                // Any kind not matched above draws the ZenlaTro dialog, using colours from the
                // palette's background and accent. The close callback is a DismissLambda(1) over
                // transitionState, rebuilt only when a different transition state instance
                // arrives. It is passed to the dialog alongside the separate onDismiss callback
                // and meetState.
                val meetState = captured as ZenlaTroState
                val onDismiss = first as Function0<*>
                val transitionState = second as MutableTransitionState<*>
                val m = p1 as Composer
                val changed = p2 as Int
                if (m.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-221427163, changed, -1,
                            "dev.example.home.ui.zenlatro.ZenlaTroDialog.<anonymous> (ZenlaTroHost.kt:112)")
                    }
                    val colors = ZenlaTroColors(JarnPalette.background(m), JarnPalette.accent(m))
                    val changedInstance = m.changedInstance(transitionState)
                    var onClose = m.rememberedValue()
                    if (changedInstance || onClose === Composer.Empty) {
                        onClose = DismissLambda(1).also { it.transitionState = transitionState }
                        m.updateRememberedValue(onClose)
                    }
                    ZenlaTroDialogs.content(0, 48, m, null, onDismiss, onClose as Function0<*>, colors, meetState, null)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    m.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
