/*
 * Runs one of nine Compose lambda bodies, chosen by kind, each time it is called with a scope or
 * padding, a Composer and an Int change mask. The ten untyped fields are shared slots, and each
 * branch casts them to its own types. Whoever builds an instance must fill the slots to match the
 * kind, and only the secondary constructor does that, for kind 0. Most branches follow the same
 * path: decide from the mask whether they may skip, build or reuse remembered callbacks in a fixed
 * slot order, open layout nodes, call child composables, then close every node they opened.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import android.appwidget.AppWidgetManager
import android.content.Context

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import appgrid.AppGrid
import apps.AppListController
import apps.AppSelectionController
import canvas.CanvasItem
import canvasui.CanvasCallbacks
import canvasui.ResizeGestureHandler
import canvasui.WidgetHandles
import common.SharedCallbacks
import components.ChipRow
import components.EmptyState
import components.Primitives
import components.SearchBar
import components.Side
import dialogactions.DialogCallbacks
import dialogs.SystemAppDialog
import dialogstate.DismissCallbacks
import esde.SystemAppsModel
import hero.HeroBackdrop
import hero.HeroTexts
import hero.HeroTitle
import home.HomeController
import brian.home.R
import layouts.ScrollColumn
import navigation.BackBar
import palette.Palette
import picker.PickerCallbacks
import pickerlist.PickerListContent
import shared.IconProvider
import shared.ThemeValues
import shortcuts.ShortcutType
import systems.SystemCallbacks
import systems.SystemEntry
import systems.SystemListItems
import systems.SystemListState
import systemsettings.SystemPreferences
import app.ixtelor.theme.JarnColors
import theme.JarnTypography
import theme.TextStyles
import app.ixtelor.theme.ThemeLocals
import themeshare.ThemeShareController
import themestore.ThemeRepository
import widgetgrid.WidgetGridCallbacks
import widgets.WidgetController
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.GridCells.Fixed
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.systemBarsPadding

/** Composable lambda bodies for several screens; [kind] selects which one runs. */
class ComposeBlock(
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Slot read as the Context in kinds 0 and 3, the ShortcutType in kind 2, the result launcher
     * in kind 4, the add action in kind 5, the LazyListState in kind 6, rowState in kind 7 and the
     * overline text in the default branch; kind 1 casts it to a MutableFloatState.
     */
    @JvmField var context: Any? = null
    /**
     * Slot read as the HomeController in kinds 0 and 2, the ThemeRepository in kind 3, the
     * IconProvider in kind 4, the SystemPreferences in kind 5, the footer lambda in kind 6, the
     * AppWidgetManager in kind 7 and the title text in the default branch.
     */
    @JvmField var handler: Any? = null
    /**
     * Slot read as the AppListController in kind 0, the back action in kinds 2 and 4, the
     * ThemeShareController in kind 3, the SystemListState in kind 5, the search text in kind 6,
     * the item key in kind 7 and the bottom inset in the default branch.
     */
    @JvmField var query: Any? = null
    /**
     * Slot read as the entry list in kinds 0, 2, 4 and 5 (nullable in kind 5), the back action in
     * kinds 1 and 3, the CanvasItem in kind 7 and the tag list in the default branch; kind 6 hands
     * it to the list block without a cast.
     */
    @JvmField var items: Any? = null
    /**
     * Slot read as the AppSelectionController in kind 0, the selected list in kind 2, a State in
     * kinds 3 and 7, the SystemAppsModel in kind 4, the visible ArrayList in kind 5 and the title
     * style in the default branch; kind 6 passes it on uncast.
     */
    @JvmField var state: Any? = null
    /**
     * Slot read as the WidgetController in kind 0, the header lambda in kind 2, a State in kinds
     * 3, 4 and 7, the focused id in kind 5, the filter text in kind 6 and the background lambda in
     * the default branch.
     */
    @JvmField var filter: Any? = null
    /**
     * Slot read as a FocusRequester in kinds 0, 5 and 6, the current id in kind 2, a MutableState
     * in kinds 3 and 4, the size state in kind 7 and the tag separator in the default branch.
     */
    @JvmField var focusRequester: Any? = null
    /**
     * Slot read as a callback in kinds 0, 2, 5, 6 and 7, a MutableState in kinds 3 and 4, and the
     * body style in the default branch.
     */
    @JvmField var onSelect: Any? = null
    /**
     * Slot read as the second FocusRequester in kind 0, the title in kind 2, a MutableState in
     * kinds 3 and 4, the hidden list in kind 5, the resize callback in kind 7 and the subtitle in
     * the default branch; kind 6 passes it on uncast.
     */
    @JvmField var extraFocus: Any? = null
    /**
     * Slot read as a MutableState in kinds 0, 1, 3, 4, 6 and 7, the subtitle in kind 2, the open
     * callback in kind 5 and the trailing content lambda in the default branch.
     */
    @JvmField var selection: Any? = null

    /**
     * Builds a kind 0 instance and fills all ten slots with the app-grid inputs. Other kinds come
     * from the primary constructor, so their slots must be assigned before the first invoke,
     * because most of their casts throw on null or on a value of another type.
     */
    constructor(
        items: List<*>,
        query: AppListController,
        filter: WidgetController,
        context: Context,
        handler: HomeController,
        state: AppSelectionController,
        onSelect: Function1<*, *>,
        focusRequester: FocusRequester,
        selection: MutableState<*>,
        extraFocus: FocusRequester,
    ) : this(0) {
        this.items = items
        this.query = query
        this.filter = filter
        this.context = context
        this.handler = handler
        this.state = state
        this.onSelect = onSelect
        this.focusRequester = focusRequester
        this.selection = selection
        this.extraFocus = extraFocus
    }

    /**
     * p1 is the scope or padding the caller passes to the lambda, p2 the Composer and p3 the Int
     * change mask. A slot or argument of the wrong type makes the branch throw at its cast, before
     * anything is emitted.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Any kind outside 0 to 7 falls through to the hero-panel branch, so an unknown number
        // does not fail here; it fails later at that branch's casts.
        when (kind) {
            // App grid body. It has no skip check, so it runs on every call, and the incoming mask
            // is only used for tracing.
            0 -> {
                val entries = items as List<*>
                val requester = focusRequester as FocusRequester
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // Trace begin and end come in pairs, and both check isTraceInProgress, so nothing
                // is recorded when no trace is running.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1491617422,
                        changed,
                        -1,
                        "com.example.home.ui.screens.AppsAndWidgetsTab.<anonymous>.<anonymous>.<anonymous> (AppsAndWidgetsTab.kt:426)",
                    )
                }
                // Each rememberedValue call reads the next remembered slot, and Composer.Empty
                // marks a slot that has never been written. The seven remember blocks below must
                // therefore keep this order and count on every call; reordering one would hand a
                // stored callback of one class to a cast for another.
                var onFocus = composer.rememberedValue()
                if (onFocus === Composer.Empty) {
                    // The focus callback holds only the selection state and is built once, so a
                    // different object placed in the selection slot later does not reach it.
                    val callbacks = FocusCallbacks(5)
                    callbacks.state = selection
                    onFocus = callbacks
                    composer.updateRememberedValue(onFocus)
                }
                val modifier = Modifier.onFocusEvent(onFocus as (FocusState) -> Unit)
                // The non-short-circuit or makes every changedInstance call run, because each one
                // also stores its argument in a slot; with || a true first check would skip the
                // rest and shift every later slot. changedInstance compares by identity, so a new
                // controller object with equal content still causes a rebuild.
                val appActionChanged = composer.changedInstance(query) or composer.changedInstance(filter) or
                    composer.changedInstance(context)
                var onAppAction = composer.rememberedValue()
                if (appActionChanged || onAppAction === Composer.Empty) {
                    val callbacks = AppActionCallbacks(1)
                    callbacks.appList = query
                    callbacks.widgets = filter
                    callbacks.context = context
                    onAppAction = callbacks
                    composer.updateRememberedValue(onAppAction)
                }
                // The launch callback is rebuilt only when the context or app-list controller
                // instance changes.
                val appLaunchChanged = composer.changedInstance(context) or composer.changedInstance(query)
                var onAppLaunch = composer.rememberedValue()
                if (appLaunchChanged || onAppLaunch === Composer.Empty) {
                    val callbacks = AppLaunchCallbacks(1)
                    callbacks.context = context
                    callbacks.appList = query
                    onAppLaunch = callbacks
                    composer.updateRememberedValue(onAppLaunch)
                }
                // The shared callback takes no inputs, so it is created on the first composition
                // and reused afterwards.
                var onShared = composer.rememberedValue()
                if (onShared === Composer.Empty) {
                    onShared = SharedCallbacks(9)
                    composer.updateRememberedValue(onShared)
                }
                // The home callback is rebuilt whenever a different HomeController instance is
                // passed.
                val homeChanged = composer.changedInstance(handler)
                var onHomeAction = composer.rememberedValue()
                if (homeChanged || onHomeAction === Composer.Empty) {
                    val callbacks = HomeCallbacks(3)
                    callbacks.home = handler
                    onHomeAction = callbacks
                    composer.updateRememberedValue(onHomeAction)
                }
                val selectionChanged = composer.changedInstance(state)
                var onSelectionAction = composer.rememberedValue()
                if (selectionChanged || onSelectionAction === Composer.Empty) {
                    val callbacks = SelectionCallbacks(2)
                    callbacks.selection = state
                    onSelectionAction = callbacks
                    composer.updateRememberedValue(onSelectionAction)
                }
                // This callback is rebuilt whenever the AnimatedVisibilityScope instance changes,
                // and it stores extraFocus rather than the scope.
                val scopeChanged = composer.changedInstance(scope)
                var onRequestFocus = composer.rememberedValue()
                if (scopeChanged || onRequestFocus === Composer.Empty) {
                    val callbacks = FocusRequestCallbacks(3)
                    callbacks.focusRequester = extraFocus
                    onRequestFocus = callbacks
                    composer.updateRememberedValue(onRequestFocus)
                }
                // onSelect and requester are passed straight through without being remembered, so
                // a new onSelect lambda reaches the grid on the next call.
                AppGrid.Content(
                    entries,
                    modifier,
                    onAppAction as (Any?) -> Any?,
                    onAppLaunch as (Any?) -> Any?,
                    onShared as (Any?) -> Any?,
                    onHomeAction as (Any?) -> Any?,
                    onSelectionAction as (Any?) -> Any?,
                    onSelect as (Any?) -> Any?,
                    requester,
                    onRequestFocus as () -> Any?,
                    composer,
                    100687872,
                    0,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }

            // Monitor screen body: a full-size box inside the scaffold padding and system bars,
            // holding a column with a back bar above a lazy list.
            1 -> {
                val onBack = items as () -> Any?
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var dirty = p3 as Int
                // If neither bit of mask 6 is set, the caller gave no verdict on the padding, so
                // it is compared here: 4 is added when it differs from last time and 2 when it is
                // equal.
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.changed(padding)) 4 else 2
                }
                // The composer may skip only when the masked bits equal 18. For example, a caller
                // mask of 16 with equal padding becomes 18, so the first argument is false and a
                // skip is allowed; if the padding changed, the mask becomes 20, which masks to 16,
                // and the body runs. Bit 0 is passed as the second argument.
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            174161403,
                            dirty,
                            -1,
                            "com.example.home.ui.screens.MonitorScreen.<anonymous> (MonitorScreen.kt:103)",
                        )
                    }
                    // The scaffold padding is applied first and the system-bar insets inside it,
                    // both on a box that fills the whole space.
                    val rootModifier = Modifier.fillMaxSize(1.0F).padding(padding).systemBarsPadding()
                    // The box measure policy aligns children TopStart, and false leaves minimum
                    // constraints unpropagated.
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val boxKeyHash = composer.compositeKeyHashCode.hashCode()
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxModifier = composer.materializeModifier(rootModifier)
                    val boxConstructor = ComposeUiNode.Constructor
                    // A node can only be emitted when the composer has an applier; invalidApplier
                    // throws otherwise.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // On first composition the node is created, and on recomposition the existing
                    // node is reused. The four Updater sets then push the policy, locals, key hash
                    // and modifier, and set writes only when inserting or when the value differs.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(boxConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(boxKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(boxModifier, ComposeUiNode.SetModifier)
                    // The column node opens inside the box and stays open until the first of the
                    // two endNode calls at the end.
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start)
                    val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materializeModifier(Modifier)
                    val columnConstructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(columnConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
                    // The back bar is the column's first child and receives the onBack action.
                    BackBar.Content(false, null, onBack, composer, 0, 3)
                    val listModifier = Modifier.fillMaxSize(1.0F).padding(horizontal = 32.dp)
                    val contentPadding = PaddingValues(vertical = 16.dp)
                    val spacing = Arrangement.spacedBy(20.dp)
                    // The list content is built once and never rebuilt. It keeps the
                    // MutableFloatState objects themselves, so value changes reach it through
                    // those states, while swapping a slot to a new state object later has no
                    // effect. On the first call every slot except items must hold a
                    // MutableFloatState, and selection a MutableState, or these casts throw.
                    var listContent = composer.rememberedValue()
                    if (listContent === Composer.Empty) {
                        val content = GridContentBlock(0)
                        content.source = query as MutableFloatState
                        content.provider = filter as MutableFloatState
                        content.primaryState = context as MutableFloatState
                        content.store = handler as MutableFloatState
                        content.flagState = state as MutableFloatState
                        content.selection = selection as MutableState<*>
                        content.toggleState = onSelect as MutableFloatState
                        content.entries = focusRequester as MutableFloatState
                        content.pendingState = extraFocus as MutableFloatState
                        listContent = content
                        composer.updateRememberedValue(listContent)
                    }
                    // The list fills the column with 32dp side padding, 16dp vertical content
                    // padding and 20dp between items.
                    LazyColumn(modifier = listModifier, contentPadding = contentPadding, verticalArrangement = spacing, content = listContent as (Any?) -> Any?)
                    // The first endNode closes the column and the second the box, in the reverse
                    // order of their opening.
                    composer.endNode()
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When skipped, the previous output of this group is left as it was.
                    composer.skipToGroupEnd()
                }
            }

            // Shortcut picker body: back bar, a centered title block, the caller's header, then a
            // lazy list of shortcuts, all inside a column inside a padded box.
            2 -> {
                val onBack = query as () -> Any?
                val header = filter as (Any?, Any?) -> Any?
                val shortcuts = items as List<*>
                val type = context as ShortcutType
                val onPick = onSelect as (Any?) -> Any?
                val home = handler as HomeController
                val selected = state as List<*>
                // Only currentId may be null here; title and subtitle are cast to non-null String
                // and throw when empty slots are read.
                val currentId = focusRequester as String?
                val title = extraFocus as String
                val subtitle = selection as String
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var dirty = p3 as Int
                // The same padding check as the monitor branch: bit 4 is added for changed padding
                // and bit 2 for equal padding.
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.changed(padding)) 4 else 2
                }
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            674131391,
                            dirty,
                            -1,
                            "com.example.home.ui.screens.ShortcutSelectionScreen.<anonymous> (ShortcutSelectionScreen.kt:74)",
                        )
                    }
                    val rootModifier = Modifier.fillMaxSize(1.0F).padding(padding).systemBarsPadding()
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val boxKeyHash = composer.compositeKeyHashCode.hashCode()
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxModifier = composer.materializeModifier(rootModifier)
                    val boxConstructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(boxConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(boxKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(boxModifier, ComposeUiNode.SetModifier)
                    // One Top arrangement serves both the outer column and the centered header
                    // column below.
                    val verticalArrangement = Arrangement.Top
                    val columnPolicy = columnMeasurePolicy(verticalArrangement, Alignment.Start)
                    val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materializeModifier(Modifier)
                    val columnConstructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(columnConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
                    BackBar.Content(false, null, onBack, composer, 0, 3)
                    // The header column fills the width with 32dp sides and 16dp top and bottom
                    // padding, and centers its children horizontally.
                    val headerModifier = Modifier.fillMaxWidth(1.0F).padding(32.dp, 16.dp)
                    val headerPolicy = columnMeasurePolicy(verticalArrangement, Alignment.CenterHorizontally)
                    val headerKeyHash = composer.compositeKeyHashCode.hashCode()
                    val headerLocals = composer.currentCompositionLocalMap
                    val headerNodeModifier = composer.materializeModifier(headerModifier)
                    val headerConstructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(headerConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(headerPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(headerLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(headerKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(headerNodeModifier, ComposeUiNode.SetModifier)
                    // The title is always white, 24sp and bold, whatever the theme.
                    Text(title, color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                    Spacer(Modifier.height(4.dp))
                    // The subtitle takes its muted color from Palette and is drawn 4dp below the
                    // title.
                    Text(subtitle, color = Palette.mutedText(composer), fontSize = 14.sp, textAlign = TextAlign.Center)
                    // This closes only the header column. The outer column stays open, so the
                    // header lambda and the list below become its children.
                    composer.endNode()
                    // header is called as a composable with the composer and a mask of 0, directly
                    // under the title block.
                    header.invoke(composer, 0)
                    val listModifier = Modifier.fillMaxWidth(1.0F).fillMaxSize(1.0F)
                    val horizontalPadding = 24.dp
                    val verticalPadding = 8.dp
                    // The content padding is 24dp left and right and 8dp top and bottom.
                    val contentPadding = PaddingValues(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                    val spacing = Arrangement.spacedBy(20.dp)
                    // Seven checks decide whether the list content is rebuilt. type is compared by
                    // ordinal; onPick, onBack and currentId are compared by equality and the rest
                    // by identity. title and subtitle are not keys because they are drawn outside
                    // the list.
                    val listChanged = composer.changedInstance(shortcuts) or composer.changed(type.ordinal) or
                        composer.changed(onPick) or composer.changedInstance(home) or composer.changed(onBack) or
                        composer.changedInstance(selected) or composer.changed(currentId)
                    var listContent = composer.rememberedValue()
                    if (listChanged || listContent === Composer.Empty) {
                        val content = ShortcutListContent(0)
                        content.shortcuts = shortcuts
                        content.type = type
                        content.onPick = onPick
                        content.home = home
                        content.onBack = onBack
                        content.selected = selected
                        content.currentId = currentId
                        listContent = content
                        composer.updateRememberedValue(listContent)
                    }
                    // The list fills the rest of the column below the header, with 20dp between
                    // items.
                    LazyColumn(modifier = listModifier, contentPadding = contentPadding, verticalArrangement = spacing, content = listContent as (Any?) -> Any?)
                    // These calls close the outer column and then the box.
                    composer.endNode()
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Theme share body: a single lazy list filling the padded area, with no box, column or
            // back bar emitted here, so the remembered content draws every row.
            3 -> {
                val onBack = items as () -> Any?
                val appContext = context as Context
                val shareController = query as ThemeShareController
                val themesState = filter as State<*>
                val repository = handler as ThemeRepository
                val statusState = state as State<*>
                val selectionState = selection as MutableState<*>
                val dialogState = onSelect as MutableState<*>
                val pendingState = focusRequester as MutableState<*>
                val resultState = extraFocus as MutableState<*>
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var dirty = p3 as Int
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.changed(padding)) 4 else 2
                }
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1673777487,
                            dirty,
                            -1,
                            "com.example.home.ui.screens.ThemeShareScreen.<anonymous> (ThemeShareScreen.kt:129)",
                        )
                    }
                    // The scaffold padding comes first, then an extra 16dp on top, then the
                    // system-bar insets.
                    val listModifier = Modifier.fillMaxSize(1.0F).padding(padding).padding(top = 16.dp).systemBarsPadding()
                    val contentPadding = PaddingValues(bottom = 24.dp)
                    // Only onBack, the context, the controller, the repository and the two
                    // read-only states are keys. The four MutableStates are handed in but never
                    // trigger a rebuild, so the content keeps the ones from its last build.
                    val listChanged = composer.changed(onBack) or composer.changedInstance(appContext) or
                        composer.changedInstance(shareController) or composer.changed(themesState) or
                        composer.changedInstance(repository) or composer.changed(statusState)
                    var listContent = composer.rememberedValue()
                    if (listChanged || listContent === Composer.Empty) {
                        val content = ThemeShareContent(0)
                        content.onBack = onBack
                        content.selection = selectionState
                        content.context = appContext
                        content.controller = shareController
                        content.dialogState = dialogState
                        content.pendingState = pendingState
                        content.resultState = resultState
                        content.repository = repository
                        content.themesState = themesState
                        content.statusState = statusState
                        listContent = content
                        composer.updateRememberedValue(listContent)
                    }
                    // Only 24dp of bottom padding is added, with no spacing between items.
                    LazyColumn(modifier = listModifier, contentPadding = contentPadding, content = listContent as (Any?) -> Any?)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // System apps body: back bar, a title row, a two-column grid of apps, and a
            // confirmation dialog while pendingState holds a value.
            4 -> {
                val onBack = query as () -> Any?
                val appsState = filter as State<*>
                val launcher = context as ManagedActivityResultLauncher<*, *>
                val iconProvider = handler as IconProvider
                val model = state as SystemAppsModel
                val apps = items as List<*>
                val selectionState = selection as MutableState<*>
                val busyState = onSelect as MutableState<*>
                val expandedState = focusRequester as MutableState<*>
                val pendingState = extraFocus as MutableState<*>
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = p3 as Int
                // This is the same padding check written as one expression. For example, a caller
                // mask of 0 with equal padding becomes 2, and with changed padding it becomes 4.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            97371071,
                            dirty,
                            -1,
                            "com.example.home.esde.ui.SystemAppsScreen.<anonymous> (SystemAppsScreen.kt:105)",
                        )
                    }
                    val rootModifier = Modifier.fillMaxSize(1.0F).padding(padding).systemBarsPadding()
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val boxKeyHash = composer.compositeKeyHashCode.hashCode()
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxModifier = composer.materializeModifier(rootModifier)
                    val boxConstructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(boxConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(boxKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(boxModifier, ComposeUiNode.SetModifier)
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start)
                    val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materializeModifier(Modifier)
                    val columnConstructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(columnConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
                    BackBar.Content(false, null, onBack, composer, 0, 3)
                    // edge, which is 32, sets the header's side padding, the grid's side padding
                    // and the grid's bottom padding, so all three stay aligned.
                    val headerWidth = Modifier.fillMaxWidth(1.0F)
                    val edge = 32
                    val headerModifier = headerWidth.padding(edge.dp, 16.dp)
                    val centerVertically = Alignment.CenterVertically
                    val rowPolicy = rowMeasurePolicy(Arrangement.Start, centerVertically)
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = composer.materializeModifier(headerModifier)
                    val rowConstructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(rowModifier, ComposeUiNode.SetModifier)
                    val title = stringResource(R.string.esde_system_apps_title, composer, 0)
                    // The weight of 1.0 meets LayoutWeightElement's rule that a weight must be
                    // greater than zero; a weight of zero or less would throw here.
                    if (!(1.0F > 0.0)) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // With fill set to true, the title takes all the row width left over, so any
                    // later row child would be pushed to the end.
                    Text(title, modifier = Modifier.then(LayoutWeightElement(1.0F, true)), color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold)
                    // This closes the header row, and the grid then becomes the next child of the
                    // column.
                    composer.endNode()
                    // The grid has two fixed columns and 8dp gaps in both directions.
                    val columns = Fixed(2)
                    val gridModifier = Modifier.fillMaxSize(1.0F).padding(horizontal = edge.dp)
                    val gap = 8
                    val horizontalSpacing = Arrangement.spacedBy(gap.dp)
                    val verticalSpacing = Arrangement.spacedBy(gap.dp)
                    val contentPadding = PaddingValues(bottom = edge.dp)
                    // Five inputs are keys for the grid content. The selection, busy, expanded and
                    // pending states are stored in the content but do not cause a rebuild.
                    val gridChanged = composer.changed(appsState) or composer.changedInstance(launcher) or
                        composer.changedInstance(iconProvider) or composer.changedInstance(model) or
                        composer.changedInstance(apps)
                    var gridContent = composer.rememberedValue()
                    if (gridChanged || gridContent === Composer.Empty) {
                        // GridContentBlock's fields get different meanings here than in the
                        // monitor branch: source holds the launcher, store the model and entries
                        // the app list.
                        val content = GridContentBlock(2)
                        content.source = launcher
                        content.provider = iconProvider
                        content.primaryState = appsState
                        content.store = model
                        content.selection = selectionState
                        content.flagState = busyState
                        content.toggleState = expandedState
                        content.entries = apps
                        content.pendingState = pendingState
                        gridContent = content
                        composer.updateRememberedValue(gridContent)
                    }
                    LazyVerticalGrid(
                        columns,
                        gridModifier,
                        null,
                        contentPadding, false,
                        verticalSpacing,
                        horizontalSpacing,
                        null,
                        false,
                        null,
                        gridContent as (Any?) -> Any?,
                        composer,
                        1772592,
                        0,
                        916,
                    )
                    // This closes the column, so the dialog below is composed as a later child of
                    // the box, after the list.
                    composer.endNode()
                    // The pending value must be a String or null; any other type throws here.
                    val value = pendingState.value as String?
                    if (value == null) {
                        // Each branch has its own replace-group key. When the value goes back to
                        // null, the dialog's remembered callbacks are dropped instead of being
                        // read by the wrong code.
                        composer.startReplaceGroup(-201637222)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-201637221)
                        // The confirm callback is rebuilt when the model instance or the pending
                        // string changes, and it also holds pendingState.
                        val confirmChanged = composer.changedInstance(model) or composer.changed(value)
                        var onConfirm = composer.rememberedValue()
                        if (confirmChanged || onConfirm === Composer.Empty) {
                            val callbacks = DialogCallbacks(28)
                            callbacks.model = model
                            callbacks.value = value
                            callbacks.state = pendingState
                            onConfirm = callbacks
                            composer.updateRememberedValue(onConfirm)
                        }
                        // The dismiss callback holds only pendingState and is built once, the
                        // first time the dialog appears.
                        var onDismiss = composer.rememberedValue()
                        if (onDismiss === Composer.Empty) {
                            val callbacks = DismissCallbacks(29)
                            callbacks.state = pendingState
                            onDismiss = callbacks
                            composer.updateRememberedValue(onDismiss)
                        }
                        // The dialog receives the full app list, not the grid's filtered inputs.
                        SystemAppDialog.Show(apps, onConfirm as (Any?) -> Any?, onDismiss as () -> Any?, composer, 384)
                        composer.endReplaceGroup()
                    }
                    // This closes the box, the last node still open in this branch.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Systems list page body, composed inside a caller's column: title, filter status, an
            // add entry, filter chips, a status message, one row per visible entry, then the
            // hidden section.
            5 -> {
                val listState = query as SystemListState
                val focusedId = filter as String?
                val requester = focusRequester as FocusRequester
                val onFocus = onSelect as (Any?) -> Any?
                val onAdd = context as () -> Any?
                val entries = items as List<*>?
                val settings = handler as SystemPreferences
                val visible = state as ArrayList<*>
                val hidden = extraFocus as List<*>
                val onOpen = selection as (Any?) -> Any?
                val columnScope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // No argument is compared here, so only the caller's mask decides. A mask of 16
                // masks to 16 and allows a skip; 0 or 17 do not match, and the body runs.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            548434874,
                            changed,
                            -1,
                            "com.example.calvivio.systems.SystemListPage.<anonymous> (JarnSystemsRoute.kt:186)",
                        )
                    }
                    val title = stringResource(R.string.calvivio_systems_title, composer, 0)
                    val titleStyle = ThemeValues.typography(composer, 0).titleStyle
                    val titleColor = ThemeValues.colors(composer, 0).primaryText
                    // formatArgs gets its one element after the title label and before the status
                    // string is built, with the current filter's label text.
                    val formatArgs = arrayOfNulls<Any>(1)
                    Primitives.Label(title, titleStyle, titleColor, null, 1, 0, composer, 24576, 40)
                    // The filter label is resolved from listState.filter.labelRes, so changing the
                    // filter changes this status line.
                    formatArgs[0] = stringResource(listState.filter.labelRes, composer, 0)
                    Primitives.Label(
                        stringResource(R.string.calvivio_systems_filter_status, formatArgs, composer, 0),
                        ThemeValues.typography(composer, 0).captionStyle,
                        ThemeValues.colors(composer, 0).secondaryText,
                        null,
                        1,
                        0,
                        composer,
                        24576,
                        40,
                    )
                    val addLabel = stringResource(R.string.calvivio_systems_add, composer, 0)
                    val addHint = stringResource(R.string.calvivio_systems_add_hint, composer, 0)
                    // The add entry takes the focus requester only when no id is focused;
                    // otherwise the requester goes to the row whose id matches. If no visible row
                    // matches, nothing holds it, and rows that share the id would all receive it.
                    val baseModifier = Modifier
                    val addModifier = baseModifier.fillMaxWidth(1.0F)
                        .then(if (focusedId == null) baseModifier.focusRequester(requester) else baseModifier)
                    val focusChanged = composer.changed(onFocus)
                    // The add entry's focus handler is rebuilt only when a different onFocus is
                    // passed.
                    var onAddFocus = composer.rememberedValue()
                    if (focusChanged || onAddFocus === Composer.Empty) {
                        val callbacks = FocusChangeCallbacks(21)
                        callbacks.callback = onFocus
                        onAddFocus = callbacks
                        composer.updateRememberedValue(onAddFocus)
                    }
                    SearchBar.Content(
                        addLabel,
                        onAdd,
                        addModifier.onFocusChanged(onAddFocus as (FocusState) -> Unit),
                        addHint,
                        false,
                        false,
                        composer,
                        0,
                        112,
                    )
                    // A null entry list is passed as an empty list, so the chips still show while
                    // loading.
                    SystemListItems.FilterChips(entries ?: emptyList<Any?>(), settings, onFocus, composer, 0)
                    // Checks in order: null means loading, an empty list means there are no
                    // systems, and an empty visible list means the filter hides everything.
                    // Otherwise an empty group of its own key is opened.
                    if (entries == null) {
                        composer.startReplaceGroup(-1235030775)
                        SystemListItems.StatusMessage(R.string.calvivio_systems_loading, composer, 0)
                        composer.endReplaceGroup()
                    } else if (entries.isEmpty()) {
                        composer.startReplaceGroup(-1235028043)
                        EmptyState.Message(
                            stringResource(R.string.calvivio_systems_empty_title, composer, 0),
                            stringResource(R.string.calvivio_systems_empty_message, composer, 0),
                            null,
                            null,
                            null,
                            composer,
                            0,
                            60,
                        )
                        composer.endReplaceGroup()
                    } else if (visible.isEmpty()) {
                        composer.startReplaceGroup(-1235021106)
                        SystemListItems.StatusMessage(R.string.calvivio_systems_filter_empty, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(369111272)
                        composer.endReplaceGroup()
                    }
                    // All rows share one replace group. Each row uses six slots, four change
                    // checks and two callbacks, so 3 visible entries fill 18 slots in row order.
                    // If entries move, changed(entry) no longer matches the stored value and that
                    // row's callbacks are rebuilt.
                    composer.startReplaceGroup(-1235018319)
                    // size is read once, so the loop covers the entries present at this point.
                    val size = visible.size
                    var index = 0
                    while (index < size) {
                        val item = visible[index]
                        index++
                        val entry = item as SystemEntry
                        // changed(entry) uses equality, so an equal entry object keeps the
                        // existing callback.
                        val openChanged = composer.changed(onOpen) or composer.changed(entry)
                        var onEntryOpen = composer.rememberedValue()
                        if (openChanged || onEntryOpen === Composer.Empty) {
                            val callbacks = SystemCallbacks(0)
                            callbacks.callback = onOpen
                            callbacks.entry = entry
                            onEntryOpen = callbacks
                            composer.updateRememberedValue(onEntryOpen)
                        }
                        val entryFocusChanged = composer.changed(onFocus) or composer.changed(entry)
                        var onEntryFocus = composer.rememberedValue()
                        if (entryFocusChanged || onEntryFocus === Composer.Empty) {
                            val callbacks = SystemCallbacks(1)
                            callbacks.callback = onFocus
                            callbacks.entry = entry
                            onEntryFocus = callbacks
                            composer.updateRememberedValue(onEntryFocus)
                        }
                        // Only the row whose id equals focusedId gets the focus requester
                        // modifier.
                        SystemListItems.SystemRow(
                            entry,
                            onEntryOpen as () -> Any?,
                            onEntryFocus as () -> Any?,
                            if (entry.id == focusedId) Modifier.focusRequester(requester) else Modifier,
                            composer,
                            0,
                        )
                    }
                    composer.endReplaceGroup()
                    // The hidden section always comes after the rows, even when the status branch
                    // above showed a message.
                    SystemListItems.HiddenSection(hidden, settings, onFocus, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Canvas search picker body inside a column: search bar, optional filter text, a
            // scrolling result list, then the footer.
            6 -> {
                val searchQuery = query as String
                val requester = focusRequester as FocusRequester
                val filterText = filter as String?
                val listState = context as LazyListState
                val footer = handler as (Any?, Any?) -> Any?
                val selectionState = selection as MutableState<*>
                val columnScope = p1 as ColumnScope
                val composer = p2 as Composer
                var dirty = p3 as Int
                // Here the column scope is compared, not a padding, using the same 4 for changed
                // and 2 for equal.
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.changed(columnScope)) 4 else 2
                }
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -592460888,
                            dirty,
                            -1,
                            "com.example.calvivio.canvas.CanvasSearchPicker.<anonymous> (CanvasSearchPicker.kt:78)",
                        )
                    }
                    val label = stringResource(R.string.calvivio_canvas_pick_search, composer, 0)
                    // An empty query passes null to the bar, and any other text is passed through;
                    // for example, "ab" goes through as "ab".
                    val hint = if (searchQuery.length == 0) null else searchQuery
                    val searchModifier = Modifier.fillMaxWidth(1.0F).focusRequester(requester)
                    // The search callback is built once with selectionState and is never rebuilt.
                    var onSearch = composer.rememberedValue()
                    if (onSearch === Composer.Empty) {
                        val callbacks = PickerCallbacks(15)
                        callbacks.state = selectionState
                        onSearch = callbacks
                        composer.updateRememberedValue(onSearch)
                    }
                    SearchBar.Content(label, onSearch as () -> Any?, searchModifier, hint, false, false, composer, 48, 112)
                    // The filter label is drawn only when filterText is non-null; the two branches
                    // use different group keys.
                    if (filterText == null) {
                        composer.startReplaceGroup(-1981409354)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1981409353)
                        if (isTraceInProgress()) {
                            traceEventStart(
                                -1278874834,
                                0,
                                -1,
                                "com.example.core.ui.theme.JarnTheme.<get-type> (JarnTheme.kt:56)",
                            )
                        }
                        // Typography and colors are read straight from the theme composition
                        // locals, and these casts throw if a provider put a different type there.
                        val typography = composer.consume(ThemeLocals.LocalTypography) as JarnTypography
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                        val bodyStyle = typography.body
                        if (isTraceInProgress()) {
                            traceEventStart(
                                151045560,
                                0,
                                -1,
                                "com.example.core.ui.theme.JarnTheme.<get-colors> (JarnTheme.kt:55)",
                            )
                        }
                        val colors = composer.consume(ThemeLocals.LocalColors) as JarnColors
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                        // The filter text uses the body style and muted color, with no line limit
                        // set.
                        Primitives.Label(filterText, bodyStyle, colors.mutedText, null, 0, 0, composer, 0, 56)
                        composer.endReplaceGroup()
                    }
                    // A new list block is created on every call without being remembered.
                    // rememberComposableLambda keeps one lambda holder under a fixed key and
                    // updates it with this block, so the list sees the current inputs.
                    val listContent = PickerListContent(6)
                    listContent.scope = columnScope
                    listContent.listState = listState
                    listContent.onItemSelected = onSelect
                    // items, state and extraFocus are handed to the list block without a cast, so
                    // their types are checked only inside it.
                    listContent.entries = items
                    listContent.query = searchQuery
                    listContent.onItemAction = state
                    listContent.itemContent = extraFocus
                    ScrollColumn.Content(
                        listState,
                        rememberComposableLambda(430955208, true, listContent, composer, 54),
                        composer,
                        48,
                    )
                    // The footer is composed after the list, with a mask of 0.
                    footer(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Widget edit handles inside a canvas item's box: an action button at the top end and
            // a resize drag handle at the bottom end.
            7 -> {
                val onAction = onSelect as (Any?) -> Any?
                val item = items as CanvasItem
                val itemKey = query as String
                val columnState = filter as State<*>
                val rowState = context as State<*>
                val widgetManager = handler as AppWidgetManager
                val boundsState = state as State<*>
                val sizeState = focusRequester as State<*>
                val onResize = extraFocus as (Any?, Any?, Any?) -> Any?
                val dragState = selection as MutableState<*>
                val boxScope = p1 as BoxScope
                val composer = p2 as Composer
                var dirty = p3 as Int
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.changed(boxScope)) 4 else 2
                }
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -398987585,
                            dirty,
                            -1,
                            "com.example.home.canvas.ui.CanvasGridLayout.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CanvasGridLayout.kt:272)",
                        )
                    }
                    // align needs the BoxScope receiver, so the modifier is built inside
                    // with(boxScope).
                    val topEndModifier = with(boxScope) { Modifier.align(Alignment.TopEnd) }
                    // The corner callback is rebuilt when onAction changes by equality or the item
                    // changes by identity.
                    val actionChanged = composer.changed(onAction) or composer.changedInstance(item)
                    var onCornerAction = composer.rememberedValue()
                    if (actionChanged || onCornerAction === Composer.Empty) {
                        val callbacks = CanvasCallbacks(3)
                        callbacks.onAction = onAction
                        callbacks.item = item
                        onCornerAction = callbacks
                        composer.updateRememberedValue(onCornerAction)
                    }
                    WidgetHandles.CornerButton(0, composer, topEndModifier, onCornerAction as () -> Any?)
                    val bottomEndModifier = with(boxScope) { Modifier.align(Alignment.BottomEnd) }
                    // Seven checks rebuild the resize handler. dragState is stored in it but is
                    // not a key, so the handler keeps the drag state from its last build.
                    val gestureChanged = composer.changed(itemKey) or composer.changed(columnState) or
                        composer.changed(rowState) or composer.changedInstance(item) or
                        composer.changedInstance(widgetManager) or composer.changed(boundsState) or
                        composer.changed(sizeState)
                    var gestureHandler = composer.rememberedValue()
                    if (gestureChanged || gestureHandler === Composer.Empty) {
                        val resizeHandler = ResizeGestureHandler()
                        resizeHandler.itemKey = itemKey
                        resizeHandler.columnState = columnState
                        resizeHandler.rowState = rowState
                        resizeHandler.item = item
                        resizeHandler.widgetManager = widgetManager
                        resizeHandler.boundsState = boundsState
                        resizeHandler.dragState = dragState
                        resizeHandler.sizeState = sizeState
                        gestureHandler = resizeHandler
                        composer.updateRememberedValue(gestureHandler)
                    }
                    // pointerInput is keyed by itemKey, so its gesture handling restarts when the
                    // key changes.
                    val gestureModifier = Modifier.pointerInput(itemKey, gestureHandler as PointerInputEventHandler)
                    // The resize-done callback depends on the item, widget manager, bounds state
                    // and onResize, but not on the column, row or size states.
                    val resizeChanged = composer.changedInstance(item) or composer.changedInstance(widgetManager) or
                        composer.changed(boundsState) or composer.changed(onResize)
                    var onResizeDone = composer.rememberedValue()
                    if (resizeChanged || onResizeDone === Composer.Empty) {
                        val callbacks = WidgetGridCallbacks(20)
                        callbacks.item = item
                        callbacks.widgetManager = widgetManager
                        callbacks.boundsState = boundsState
                        callbacks.onResize = onResize
                        onResizeDone = callbacks
                        composer.updateRememberedValue(onResizeDone)
                    }
                    // The drag handle receives both the gesture modifier and the bottom-end
                    // alignment as separate modifiers.
                    WidgetHandles.DragHandle(onResizeDone as () -> Any?, gestureModifier, bottomEndModifier, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Hero panel body inside BoxWithConstraints: backdrop, a left shade, and a text
                // column anchored at the bottom left whose width follows the available width.
                val bottomInset = query as Dp?
                val background = filter as (Any?, Any?, Any?) -> Any?
                val overline = context as String?
                val title = handler as String?
                val titleStyle = state as TextStyle?
                val tags = items as List<*>?
                val bodyStyle = onSelect as TextStyle?
                val tagSeparator = focusRequester as String?
                val subtitle = extraFocus as String?
                val content = selection as (Any?, Any?, Any?) -> Any?
                val constraintsScope = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // The constraints scope is compared here, using the same 4 for changed and 2 for
                // equal.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(constraintsScope)) 4 else 2) else changed
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1132897037,
                            dirty,
                            -1,
                            "com.example.core.ui.library.JarnHeroPanel.<anonymous> (JarnHeroPanel.kt:68)",
                        )
                    }
                    val scopeImpl = constraintsScope as BoxWithConstraintsScope
                    // maxWidth is the only constraint read, and every size below is derived from
                    // it.
                    val maxExtent = scopeImpl.maxWidth
                    // The value starts at 55% of the width; for example, 400dp gives 220dp.
                    var panelHeight = Dp(0.55F * maxExtent)
                    if (bottomInset != null) {
                        // The inset is subtracted from the width. For example, 400dp with a 100dp
                        // inset leaves 300dp, which beats 220dp; with no inset the value stays
                        // 220dp.
                        val remaining = Dp(maxExtent - bottomInset.value)
                        // The panel never gets shorter than the space left above the inset.
                        panelHeight = if (panelHeight < remaining) remaining else panelHeight
                    }
                    // The backdrop is composed first and the full-size shade second, so the shade
                    // is drawn over it.
                    HeroBackdrop.Content(true, background, composer, 6)
                    Primitives.SideShade(Side.Left, Modifier.fillMaxSize(1.0F), composer, 54)
                    val bottomLeft = AbsoluteAlignment.BottomLeft
                    // panelHeight is used as the column's width, applied after the bottom-left
                    // alignment and before the theme's panel padding.
                    val panelModifier = (with(scopeImpl) { Modifier.align(bottomLeft) }).width(panelHeight).padding(
                        ThemeValues.spacing(composer, 6).panelPadding,
                    )
                    val rowArrangement = Arrangement.Start
                    // Children are spaced by the theme's item gap and aligned to the start.
                    val columnPolicy = columnMeasurePolicy(
                        Arrangement.spacedBy(ThemeValues.spacing(composer, 6).itemGap),
                        Alignment.Start,
                    )
                    val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materializeModifier(panelModifier)
                    val columnConstructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(columnConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
                    // The overline is drawn only when it is non-null; each case has its own group
                    // key.
                    if (overline == null) {
                        composer.startReplaceGroup(-2112069073)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-2112069072)
                        HeroTexts.Overline(composer, 0, overline)
                        composer.endReplaceGroup()
                    }
                    val defaultTypography = ThemeLocals.DefaultTypography
                    // The title style is resolved from the title, the given style and the default
                    // title style.
                    val resolvedStyle = TextStyles.resolve(title, titleStyle, defaultTypography.title, composer, 0)
                    val titleColor = ThemeValues.colors(composer, 6).primaryText
                    val columnScope = ColumnScopeInstance
                    // The title is given the primary text color and the modifier built through
                    // columnScope.c.
                    HeroTitle.Content(0, titleColor, composer, columnScope.c(Modifier, 1.0F, false), resolvedStyle, title)
                    // Tags take priority over the subtitle: a non-empty tag list shows the chip
                    // row and the subtitle is not drawn, while a null or empty list falls back to
                    // the subtitle, if there is one.
                    if (tags != null && !tags.isEmpty()) {
                        composer.startReplaceGroup(-2111714928)
                        ChipRow.Content(
                            tags,
                            bodyStyle,
                            ThemeValues.colors(composer, 6).secondaryText,
                            null,
                            tagSeparator,
                            defaultTypography.body,
                            composer,
                            0,
                            8,
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-2111535128)
                        // A null subtitle opens an inner group with nothing in it.
                        if (subtitle == null) {
                            composer.startReplaceGroup(-2111535129)
                        } else {
                            composer.startReplaceGroup(-2111535128)
                            HeroTexts.Subtitle(subtitle, bodyStyle, composer, 0)
                        }
                        // These two calls close the inner group and then the outer group.
                        composer.endReplaceGroup()
                        composer.endReplaceGroup()
                    }
                    // content runs last inside the column, with ColumnScopeInstance as its scope
                    // and a mask of 6.
                    content.invoke(columnScope, composer, 6)
                    // This closes the panel column, the only node this branch opens.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
