/*
 * Holds many small Compose bodies in one Function2 and picks one at call time by lambdaId. Callers
 * fill arg1..arg7 before the first invoke, and each body casts those slots to its own types, so
 * the same field can mean different things under different ids. Ids 0 to 11 and every unlisted id
 * run as composable content: invoke gets a Composer and a changed bitmask, may skip, emits UI and
 * builds callbacks through the composer's remembered slots. Id 12 instead handles a pointer drag:
 * it adds up the drag and snaps the dragged item onto a grid. Ids 10, 11 and 12 hand off to
 * private methods; the rest are inline branches of invoke.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package db

import app.ixtelor.theme.JarnTheme
import app.library.ScraperConfig
import app.ui.DockRowContent
import app.ui.LazyListItems
import app.ui.ScraperConfirmAction
import app.ui.ScraperSheetContent
import app.ui.SearchResultItems
import app.ui.search.SettingsUpdater
import app.ui.ThemeSectionToggle
import android.app.Activity
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusChangedModifierKt
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusRequesterModifierKt
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.TextUnitKt
import app.landatro.DismissStateAction
import app.launcher.ButtonState
import app.launcher.SettingsLoader
import app.theme.ThemeResolver
import calvivio.scraper.ScraperCloseAction
import calvivio.scraper.ScraperSetupHostKt
import app.prefs.AppSettings
import app.feed.DialogColors
import app.keyboard.SheetStateAction
import app.accounts.ScraperViewModel
import brian.home.R
import brirevan.helpers.HomeUtils
import app.ui.search.HomeContentKt
import app.ui.search.WallpaperToggleAction
import app.coroutines.WallpaperViewModel
import kotlin.math.roundToInt
import esde.ui.components.SettingsComponents
import app.ui.dialog.ConfirmationDialogKt
import app.options.AppIconTarget
import app.util3.AppUtils
import app.ui.sections.ExtrasSectionKt
import app.canvas.CanvasApp
import app.canvas.CanvasCallback
import app.canvas.CanvasFolderContents
import app.canvas.CanvasSheetSizes
import app.dranenor.ExtrasToggleAction
import grid2.GridLayout
import grid2.PlacementResult
import app.ui.settings2.AnimationSettingsKt
import app.ui.settings2.AppLabelSettingsKt
import app.ui.settings2.ColorSettingsKt
import app.ui.settings2.FontSettingsKt
import app.ui.settings2.GridSizeSettingsKt
import app.ui.settings2.IconPackSelectorItemKt
import app.ui.settings2.SettingsRowsKt
import app.ui.settings2.StateSetterLambda
import app.ui.settings2.ThemeSectionKt
import app.ui.settings2.TransparencySettingsKt
import app.ui.settings2.WallpaperPickerContent
import app.settings2.WallpaperSectionKt
import app.faq.FloatySettings
import app.faq.FloatyStrings
import app.faq.MutableStateAction
import app.pritenex.ExtrasRepository
import ui.settings.sections.ESDEDisplaySectionKt
import ui.settings.sections.SettingsUpdateHandler
import app.editor.JarnRowsKt
import app.editor.ModalsKt
import app.editor.ShelfFocusAction
import app.launcher.model.CanvasLayout
import app.launcher.model.GridRect
import app.actions.AppsRepository
import app.actions.DeviceStats
import canvas.ui.CanvasGestureState
import app.ixtelor.theme.JarnThemeLocals
import app.ixtelor.theme.Spacing
import app.launcher4.ManagerContainer
import app.library5.LibraryCardConfig
import app.library5.LibraryShelfGeometry
import app.library5.ShelfSlotParams
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning

/** Compose lambda bodies merged into one class; [lambdaId] picks the body and [arg1]..[arg7] hold the captured values. */
@Suppress("UNCHECKED_CAST")
class ComposeLambda(@JvmField val lambdaId: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Captured values, typed only by the body that reads them. For example, id 2 reads arg1 as a
     * SettingsLoader, while id 3 reads arg1 as the dialog title String. If a value has the wrong
     * type for the chosen id, the cast in invoke throws ClassCastException. A null in a slot that
     * the body casts to a non-null type also throws.
     */
    @JvmField var arg1: Any? = null
    @JvmField var arg2: Any? = null
    @JvmField var arg3: Any? = null
    @JvmField var arg4: Any? = null
    @JvmField var arg5: Any? = null
    @JvmField var arg6: Any? = null
    @JvmField var arg7: Any? = null

    /**
     * Sets lambdaId to 2 and stores the seven values in exactly the slots that branch 2 of invoke
     * reads. The parameter order here must match those casts.
     */
    constructor(
        settingsLoader: SettingsLoader,
        themeResolver: ThemeResolver,
        buttonState: ButtonState,
        wallpaperViewModel: WallpaperViewModel,
        managerContainer: ManagerContainer,
        onAction: Function1<*, *>,
        sheetState: MutableState<*>
    ) : this(2) {
        arg1 = settingsLoader
        arg2 = themeResolver
        arg3 = buttonState
        arg4 = wallpaperViewModel
        arg5 = managerContainer
        arg6 = onAction
        arg7 = sheetState
    }

    /**
     * Body for id 10. It reads the extras flag from the AppSettings held in settingsState and the
     * current selection from selectionState. It then builds or reuses four callbacks and passes
     * all of them to ExtrasSectionContent. Each rememberedValue call takes the next slot in order,
     * so the four remember blocks must keep their order and must not become conditional. Otherwise
     * a later recomposition would read another block's callback and fail the cast.
     */
    private fun esdeSettingsContent(p1: Any?, p2: Any?): Any? {
        val settingsLoader = arg1 as SettingsLoader
        val launcher = arg2 as ManagedActivityResultLauncher<*, *>
        val scope = arg3 as CoroutineScope
        val extrasRepository = arg4 as ExtrasRepository
        val settingsState = arg5 as State<*>
        val selectionState = arg6 as State<*>
        val dialogState = arg7 as MutableState<*>
        val composer = p1 as Composer
        val changed = p2 as Int
        // Compose skip check. The body runs when the low two bits of changed are not 2 (some
        // argument may have changed), or when the force bit (changed and 1) is set. With changed =
        // 6, 6 and 3 = 2, so the composer may skip. With changed = 1, 1 and 3 = 1, so the body
        // runs.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Tracing is only recorded while a system trace is active. Every traceEventStart must
            // be matched by the traceEventEnd at the end of the branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    574626372, changed, -1,
                    "jr.brian.home.ui.components.settings.sections.ESDESettingsContent.<anonymous>.<anonymous> (ESDEDisplaySection.kt:626)"
                )
            }
            // Reading a State's value during composition subscribes this body to it. A later
            // settings change therefore recomposes this lambda and picks up the new flag.
            val extrasEnabled = (settingsState.value as AppSettings).esdeExtrasEnabled
            val loaderChanged = composer.changedInstance(settingsLoader)
            // The first read returns Composer.Empty. From then on it returns the stored handler
            // until settingsLoader is a different instance, which rebuilds it around the new
            // loader.
            var onToggle = composer.rememberedValue()
            if (loaderChanged || onToggle === Composer.Empty) {
                val handler = SettingsUpdateHandler(15)
                onToggle = handler
                handler.arg1 = settingsLoader
                composer.updateRememberedValue(onToggle)
            }
            // Copies the selected Set into a new List on every run. The list order is the set's
            // iteration order.
            val selected = (selectionState.value as Set<*>).toList()
            // The launch callback is keyed on the launcher's identity only, so recreating the
            // launcher rebuilds the callback.
            val launcherChanged = composer.changedInstance(launcher)
            var onLaunch = composer.rememberedValue()
            if (launcherChanged || onLaunch === Composer.Empty) {
                val updater = SettingsUpdater(28)
                onLaunch = updater
                updater.arg1 = launcher
                composer.updateRememberedValue(onLaunch)
            }
            // The non-short-circuit or makes both changedInstance calls run every time. Each call
            // records its value in a slot, so skipping the second call would shift every later
            // slot read.
            val extrasChanged = composer.changedInstance(scope) or composer.changedInstance(extrasRepository)
            var onExtrasChange = composer.rememberedValue()
            if (extrasChanged || onExtrasChange === Composer.Empty) {
                val action = ExtrasToggleAction(8)
                onExtrasChange = action
                action.arg1 = scope
                action.arg2 = extrasRepository
                composer.updateRememberedValue(onExtrasChange)
            }
            // This block has no key, so the dialog action is built on the first composition and
            // reused from then on.
            var onShowDialog = composer.rememberedValue()
            if (onShowDialog === Composer.Empty) {
                val action = MutableStateAction(6)
                onShowDialog = action
                action.arg1 = dialogState
                composer.updateRememberedValue(onShowDialog)
            }
            ExtrasSectionKt.ExtrasSectionContent(
                extrasEnabled, onToggle as Function1<*, *>, selected, onLaunch as Function0<*>,
                onExtrasChange as Function1<*, *>, onShowDialog as Function0<*>, composer, 196608
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            // Skipping leaves the previously emitted extras section in place and advances the
            // composer past this group.
            composer.skipToGroupEnd()
        }
        // The Function2 contract needs a result, and the composable bodies produce none beyond
        // Unit.
        return Unit
    }

    /**
     * Body for id 11. It makes the dock full width, tracks its focus into dockFocused, and lays
     * out its apps inside a BoxWithConstraints. dockApps, onLaunch, activity, appsRepository and
     * editState are not used here; they are forwarded to DockRowContent.
     */
    private fun dockRow(p1: Any?, p2: Any?): Any? {
        val modifier = arg2 as Modifier
        val dockFocused = arg1 as MutableState<*>
        val dockApps = arg3 as State<*>
        val onLaunch = arg6 as Function1<*, *>
        val activity = arg4 as Activity
        val appsRepository = arg5 as AppsRepository
        val editState = arg7 as MutableState<*>
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -2015757283, changed, -1,
                    "jr.brian.calvivio.dock.JarnDockRow.<anonymous> (JarnDock.kt:94)"
                )
            }
            val fillWidth = modifier.fillMaxWidth(1.0f)
            var onFocusChanged = composer.rememberedValue()
            // The focus listener is remembered with no key. It keeps writing into the dockFocused
            // state it captured the first time.
            if (onFocusChanged === Composer.Empty) {
                val setter = StateSetterLambda(24)
                onFocusChanged = setter
                setter.target = dockFocused
                composer.updateRememberedValue(onFocusChanged)
            }
            // The focus callback is attached after fillMaxWidth, so it watches the full-width box.
            val focusModifier =
                FocusChangedModifierKt.onFocusChanged(fillWidth, onFocusChanged as (FocusState) -> Unit)
            // A new DockRowContent is made on every run of this body. rememberComposableLambda
            // keeps one lambda object for this key and swaps in the new block, so
            // BoxWithConstraints sees a stable content instance while the captured values stay
            // current.
            val rowContent = DockRowContent(12)
            rowContent.arg3 = dockApps
            rowContent.arg1 = onLaunch
            rowContent.arg2 = activity
            rowContent.arg4 = appsRepository
            rowContent.arg5 = editState
            BoxWithConstraints(
                modifier = focusModifier,
                content = ComposableLambdaKt.rememberComposableLambda(2008240371, true, rowContent, composer, 54)
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Body for id 12, a drag handler called with each pointer change and its delta. It adds the
     * delta to a running total kept in a shared LongRef. It turns the total into whole grid cells
     * and a pixel offset for drawing. When the snapped rectangle differs from the session's
     * current target, it resolves a new layout and reports it through onGestureUpdate.
     */
    private fun onCanvasDrag(p1: Any?, p2: Any?): Any? {
        val dragTotal = arg1 as Ref.LongRef
        val gestureState = arg7 as Function0<*>
        val cellSize = arg2 as State<*>
        val dragOffset = arg3 as MutableState<Any?>
        val itemId = arg4 as String
        val canvasState = arg5 as State<*>
        val onGestureUpdate = arg6 as Function1<Any?, *>
        val change = p1 as PointerInputChange
        val offset = p2 as Offset
        // Marks the change as consumed so other pointer handlers treat this movement as already
        // handled.
        change.consume()
        // dragTotal holds a packed Offset that lives across calls, because this object keeps the
        // same LongRef in arg1. Each call adds the new delta to the sum.
        dragTotal.element = Offset.`plus-MK-Hz9U`(dragTotal.element, offset.`unbox-impl`())
        // If no gesture session is active, the total still grows and the change is still consumed,
        // but nothing else happens.
        val session = gestureState.invoke() as CanvasGestureState?
        if (session != null) {
            val start = session.startRect
            val size = (cellSize.value as Number).toFloat()
            // The x total sits in the high 32 bits as float bits. For example, x = 130f with a 60
            // px cell gives 130 / 60 = 2.17, which rounds to 2 cells. A cell size of 0 or below
            // yields 0 and avoids dividing by zero.
            val cellDx = if (size > 0.0f) (Float.fromBits((dragTotal.element shr 32).toInt()) / size).roundToInt() else 0
            // y sits in the low 32 bits. For example, y = -40f with a 60 px cell gives -0.67,
            // which rounds to -1 cell, so upward drags move the item up.
            val cellDy =
                if (size > 0.0f) (Float.fromBits((dragTotal.element and 0xffffffffL).toInt()) / size).roundToInt() else 0
            val newX = start.x + cellDx
            val newY = start.y + cellDy
            // The pixel offset rounds the raw total and does not snap to cells, so the dragged
            // item follows the finger while the grid target jumps by whole cells.
            val pixelX = Float.fromBits((dragTotal.element shr 32).toInt()).roundToInt()
            // Packs the rounded x into the high half and the rounded y, masked to 32 bits, into
            // the low half. This matches the IntOffset layout, so negative y values do not spill
            // into the x bits.
            dragOffset.value = IntOffset.`box-impl`(
                IntOffset.`constructor-impl`(
                    (Float.fromBits((dragTotal.element and 0xffffffffL).toInt()).roundToInt().toLong() and 0xffffffffL)
                        or (pixelX.toLong() shl 32)
                )
            )
            // target comes from the session's starting rect, not the item's live position. The
            // comparison below therefore uses whole-cell movement since the drag began.
            val target = start.moveTo(newX, newY)
            // Placement is only resolved when the snapped cell changes. While the finger stays
            // inside one cell, only the visual offset updates.
            if (target != session.targetRect) {
                val layout: GridLayout = session.layout
                val page = (canvasState.value as CanvasLayout).page
                // Collects the current page's item rects, which resolvePlacement receives with the
                // clamped rect.
                val rects = AppUtils.itemRects(page, page.items)
                val current = layout.positions[itemId] as GridRect?
                val result: PlacementResult
                // An item with no position in the layout produces a result with the layout
                // unchanged and an empty list.
                if (current == null) {
                    result = PlacementResult(layout, emptyList<Any?>())
                } else {
                    val moved = current.moveTo(newX, newY)
                    val movedY = moved.y
                    val movedX = moved.x
                    val spec = layout.spec
                    val orientation = spec.orientation
                    val span = spec.span
                    val placed: GridRect
                    // Orientation ordinal 0 bounds x by the span and keeps y non-negative. Ordinal
                    // 1 bounds y and keeps x non-negative. Any other ordinal throws.
                    when (orientation.ordinal) {
                        0 -> {
                            // For example, span 4, width 2 and movedX 3 give maxX 2, so x becomes
                            // 2. If the item is wider than the span, maxX is negative and x is
                            // pinned to 0.
                            val maxX = span - moved.width
                            placed = moved.copy(
                                x = movedX.coerceIn(0, if (maxX < 0) 0 else maxX),
                                y = if (movedY >= 0) movedY else 0
                            )
                        }
                        1 -> {
                            // This is the same clamp on the other axis. For example, span 5,
                            // height 2 and movedY -1 give y = 0, and movedY 6 gives y = 3.
                            val maxY = span - moved.height
                            placed = moved.copy(
                                x = if (movedX < 0) 0 else movedX,
                                y = movedY.coerceIn(0, if (maxY < 0) 0 else maxY)
                            )
                        }
                        else -> {
                            throw NoWhenBranchMatchedException()
                            return null
                        }
                    }
                    // The clamped rect is handed to resolvePlacement with the item's old rect and
                    // the page rects, and the returned layout becomes the session's new layout.
                    result = HomeUtils.resolvePlacement(layout, itemId, placed, current, rects)
                }
                // The reported session pairs the resolved layout with the unclamped target. That
                // target is what the next call compares against, so the same cell is not resolved
                // twice.
                onGestureUpdate.invoke(CanvasGestureState.withPlacement(session, result.layout, target))
            }
        }
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Ids 10 to 12 delegate to the private methods above. Any id outside 0 to 12 runs the
        // final branch.
        when (lambdaId) {
            0 -> {
                // Id 0: emits a spaced, padded list of items and extra items driven by the rail's
                // list state.
                val railState = arg1 as RssRailState
                val modifier = arg2 as Modifier
                val items = arg3 as List<*>
                val actions = arg5 as RssRailActions
                val onItemFocused = arg6 as Function1<*, *>
                val extraItems = arg4 as List<*>
                val onOpen = arg7 as Function0<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            901970950, changed, -1,
                            "jr.brian.calvivio.rss.RssFeedRail.<anonymous> (JarnRssRoute.kt:353)"
                        )
                    }
                    // The scroll state comes from railState, so the list position belongs to the
                    // rail object rather than to this composition.
                    val listState = railState.listState
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1188060005, 0, -1,
                            "jr.brian.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)"
                        )
                    }
                    // consume reads the nearest provided Spacing. The branch reads it twice, once
                    // for the padding size and once for the gap size.
                    val localSpacing = JarnThemeLocals.LocalSpacing
                    val spacing = composer.consume(localSpacing) as Spacing
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                    // Only vertical padding is set, using the theme's extraLarge step. Horizontal
                    // padding stays zero.
                    val contentPadding = PaddingValues(vertical = spacing.extraLarge)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1188060005, 0, -1,
                            "jr.brian.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)"
                        )
                    }
                    val arrangementSpacing = composer.consume(localSpacing) as Spacing
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                    val arrangement = Arrangement.spacedBy(arrangementSpacing.extraSmall)
                    // The content builder is rebuilt when any of the six inputs changes.
                    // changedInstance compares by identity and changed by equality, and the
                    // non-short-circuit or keeps all six slot records in step.
                    val invalid = composer.changedInstance(items) or composer.changed(railState) or
                        composer.changedInstance(actions) or composer.changed(onItemFocused) or
                        composer.changedInstance(extraItems) or composer.changed(onOpen)
                    var content = composer.rememberedValue()
                    // The list content is a LazyListItems carrying both item lists, the rail
                    // state, the actions and the two callbacks.
                    if (invalid || content === Composer.Empty) {
                        val listItems = LazyListItems(3)
                        content = listItems
                        listItems.arg1 = items
                        listItems.arg2 = extraItems
                        listItems.arg3 = railState
                        listItems.arg4 = actions
                        listItems.arg5 = onItemFocused
                        listItems.arg6 = onOpen
                        composer.updateRememberedValue(content)
                    }
                    LazyItemScope.a(
                        modifier, listState, contentPadding, arrangement, null, null, false, null,
                        content as Function1<*, *>, composer, 0, 488
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // Id 1: shows the scraper setup sheet and, while confirmVisible is true, a
                // confirmation dialog on top of it.
                val scraperViewModel = arg1 as ScraperViewModel
                val sheetState = arg2 as MutableState<*>
                val confirmVisible = arg3 as MutableState<*>
                val pendingState = arg4 as MutableState<*>
                val scraperConfig = arg5 as ScraperConfig
                val progressState = arg6 as State<*>
                val resultState = arg7 as State<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -578462166, changed, -1,
                            "jr.brian.calvivio.scraper.ScraperSheet.<anonymous> (JarnScraperSetupHost.kt:125)"
                        )
                    }
                    val viewModelChanged = composer.changedInstance(scraperViewModel)
                    var onDismiss = composer.rememberedValue()
                    // The dismiss action is keyed on the view model only. The three states it also
                    // captures are expected to be the same state objects across recompositions.
                    if (viewModelChanged || onDismiss === Composer.Empty) {
                        onDismiss = ScraperCloseAction(sheetState, confirmVisible, pendingState, scraperViewModel, 1)
                        composer.updateRememberedValue(onDismiss)
                    }
                    val dismiss = onDismiss as Function0<*>
                    val title = StringResources_androidKt.stringResource(R.string.calvivio_scraper_title, composer, 0)
                    // Sheet content is rebuilt on every run with all seven values and stabilized
                    // by rememberComposableLambda under its own key.
                    val sheetContent = ScraperSheetContent(2)
                    sheetContent.arg5 = scraperViewModel
                    sheetContent.arg1 = scraperConfig
                    sheetContent.arg2 = sheetState
                    sheetContent.arg4 = pendingState
                    sheetContent.arg3 = confirmVisible
                    sheetContent.arg6 = progressState
                    sheetContent.arg7 = resultState
                    ModalsKt.JarnModalSheet(
                        true, dismiss, null, title, null,
                        ComposableLambdaKt.rememberComposableLambda(-1487269099, true, sheetContent, composer, 54),
                        composer, 1572870, 52
                    )
                    // The two replace groups use different keys. Switching between them drops the
                    // dialog's remembered callbacks when it hides and creates them fresh the next
                    // time it shows.
                    if (confirmVisible.value as Boolean) {
                        composer.startReplaceGroup(-1555487101)
                        var onCancel = composer.rememberedValue()
                        // The cancel action has no key and is built once around confirmVisible.
                        if (onCancel === Composer.Empty) {
                            val action = DismissStateAction(22)
                            onCancel = action
                            action.arg1 = confirmVisible
                            composer.updateRememberedValue(onCancel)
                        }
                        val cancel = onCancel as Function0<*>
                        val confirmChanged = composer.changedInstance(scraperViewModel)
                        var onConfirm = composer.rememberedValue()
                        // The confirm action is rebuilt only when the view model instance changes.
                        // It holds sheetState, confirmVisible and the view model.
                        if (confirmChanged || onConfirm === Composer.Empty) {
                            val action = ScraperConfirmAction(18)
                            onConfirm = action
                            action.arg2 = confirmVisible
                            action.arg3 = scraperViewModel
                            action.arg1 = sheetState
                            composer.updateRememberedValue(onConfirm)
                        }
                        ScraperSetupHostKt.ScraperConfirmDialog(cancel, onConfirm as Function0<*>, composer, 6)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1555251656)
                        composer.endReplaceGroup()
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                // Id 2, which the secondary constructor produces: renders HomeContent with the six
                // captured values and one remembered dismiss callback.
                val settingsLoader = arg1 as SettingsLoader
                val themeResolver = arg2 as ThemeResolver
                val buttonState = arg3 as ButtonState
                val wallpaperViewModel = arg4 as WallpaperViewModel
                val managerContainer = arg5 as ManagerContainer
                val onAction = arg6 as Function1<*, *>
                val sheetState = arg7 as MutableState<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -579642321, changed, -1,
                            "jr.brian.home.MainContent.<anonymous> (MainContent.kt:632)"
                        )
                    }
                    var onSheetDismiss = composer.rememberedValue()
                    // The sheet dismiss action is created once and captures sheetState. Replacing
                    // arg7 later does not rebuild it.
                    if (onSheetDismiss === Composer.Empty) {
                        val action = SheetStateAction(20)
                        onSheetDismiss = action
                        action.arg1 = sheetState
                        composer.updateRememberedValue(onSheetDismiss)
                    }
                    HomeContentKt.HomeContent(
                        settingsLoader, themeResolver, buttonState, wallpaperViewModel, managerContainer, onAction,
                        onSheetDismiss as Function0<*>, composer, 1572864
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                // Id 3: lays out a confirmation card by hand. A column node holds a warning icon,
                // a bold title, a dimmer message and a spacer, followed by a row node with the
                // dismiss and confirm buttons.
                val modifier = arg2 as Modifier
                val title = arg1 as String
                val message = arg3 as String
                val dismissText = arg4 as String
                val onDismiss = arg7 as Function0<*>
                val confirmText = arg5 as String
                val onConfirm = arg6 as Function0<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -879572905, changed, -1,
                            "jr.brian.home.ui.components.dialog.ConfirmationDialog.<anonymous> (ConfirmationDialog.kt:47)"
                        )
                    }
                    // Modifier order matters. The background is drawn first, then the border over
                    // it, then 24 dp of padding inside both, so the content sits within the
                    // outline.
                    val fillWidth = modifier.fillMaxWidth(1.0f)
                    val background = DialogColors.background(composer)
                    // The same 20 dp radius shapes both the fill and the border, so the outline
                    // follows the rounded background.
                    val cornerRadius = 20f
                    // The border is 2 dp wide and uses DialogColors.border at half alpha.
                    val dialogModifier = fillWidth.background(background, RoundedCornerShape(Dp(cornerRadius))).border(Dp.`constructor-impl`(2f),
                            Color.`copy-wmQWz5c$default`(DialogColors.border(composer), 0.5f, 0.0f, 0.0f, 0.0f, 14, null), RoundedCornerShape(Dp(cornerRadius))).padding(
                        Dp.`constructor-impl`(24f)
                    )
                    val centerHorizontally = Alignment.CenterHorizontally
                    // Children are spaced 16 dp apart and centered horizontally.
                    val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(Dp(16f)), centerHorizontally)
                    val keyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifierKt.materializeModifier(composer, dialogModifier)
                    val nodeConstructor = ComposeUiNode.Constructor
                    // Nodes can only be emitted under a UI applier. A missing applier is reported
                    // before any node is started.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    // On the first composition a new layout node is created. On later passes the
                    // existing node is reused and only its properties are updated below.
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    // Sets the measure policy, composition locals, key hash and materialized
                    // modifier on the column node. Updater writes a value only when it differs
                    // from what the node already holds.
                    val columnComposer = Updater.`constructor-impl`(composer)
                    Updater<ComposeUiNode>(columnComposer).set(columnPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater<ComposeUiNode>(columnComposer).set(localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(columnComposer).set(keyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.`set-impl`(
                        columnComposer, materialized,
                        ComposeUiNode.Companion.SetModifier
                    )
                    val warningIcon = Icons.Filled.Warning
                    val iconTint = DialogColors.accent(composer)
                    // The same 8 dp value pads the icon and sizes the spacer above the buttons.
                    val iconSpacing = 8f
                    Icon(warningIcon, null, modifier = Modifier.padding(Dp.`constructor-impl`(iconSpacing)), tint = iconTint)
                    val white = Color.Companion.`getWhite-0d7_KjU`()
                    val titleSize = TextUnitKt.getSp(20)
                    val bold = FontWeight.Bold
                    Text(title, color = white, fontSize = titleSize, fontWeight = bold, textAlign = TextAlign.`box-impl`(TextAlign.Companion.`getCenter-e0LSkKk`()))
                    // The message uses white at 0.8 alpha and 16 sp, a step down from the 20 sp
                    // bold title.
                    Text(message, color = Color.`copy-wmQWz5c$default`(Color.Companion.`getWhite-0d7_KjU`(), 0.8f, 0.0f, 0.0f, 0.0f, 14, null), fontSize = TextUnitKt.getSp(16), textAlign = TextAlign.`box-impl`(TextAlign.Companion.`getCenter-e0LSkKk`()))
                    Spacer(Modifier.height(Dp(iconSpacing)))
                    val rowModifier = Modifier.fillMaxWidth(1.0f)
                    // The buttons are spaced 12 dp apart and aligned to the top of the row.
                    val rowPolicy = rowMeasurePolicy(Arrangement.spacedBy(Dp.`constructor-impl`(12f)), Alignment.Top)
                    val rowKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier)
                    val rowConstructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowConstructor)
                    } else {
                        composer.useNode()
                    }
                    val rowComposer = Updater.`constructor-impl`(composer)
                    Updater<ComposeUiNode>(rowComposer).set(rowPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater<ComposeUiNode>(rowComposer).set(rowLocalMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(rowComposer).set(rowKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.`set-impl`(
                        rowComposer, rowMaterialized,
                        ComposeUiNode.Companion.SetModifier
                    )
                    if (!(1.0f > 0.0)) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // Both buttons carry weight 1 with fill, so they split the row width evenly.
                    // They differ only in label, callback and the final boolean argument.
                    ConfirmationDialogKt.DialogButton(
                        3072, composer,
                        Modifier.then(LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)),
                        dismissText, onDismiss, false
                    )
                    if (!(1.0f > 0.0)) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    ConfirmationDialogKt.DialogButton(
                        3072, composer,
                        Modifier.then(LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)),
                        confirmText, onConfirm, true
                    )
                    // The first endNode closes the button row and the second closes the column.
                    // Reordering these calls or adding nodes between them would nest the buttons
                    // wrongly.
                    composer.endNode()
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                // Id 4: lists the icon options for an app. The focus requester goes on the first
                // row, and the remove row appears only when the target has a custom icon.
                val onChooseIcon = arg7 as Function0<*>
                val focusRequester = arg1 as FocusRequester
                val onIconFromPack = arg2 as Function0<*>
                val target = arg3 as AppIconTarget
                val onRemoveIcon = arg4 as Function0<*>
                val onApplyPackToAll = arg5 as Function0<*>
                val iconPackLabel = arg6 as String
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            232286261, changed, -1,
                            "jr.brian.calvivio.apps.JarnAppIconSheet.<anonymous>.<anonymous> (JarnAppOptionsSheets.kt:182)"
                        )
                    }
                    val chooseIconLabel =
                        StringResources_androidKt.stringResource(R.string.calvivio_folder_choose_icon, composer, 0)
                    // Only this first row takes focusRequester, so a focus request lands on the
                    // choose-icon option.
                    JarnRowsKt.JarnOptionRow(
                        chooseIconLabel, onChooseIcon,
                        FocusRequesterModifierKt.focusRequester(Modifier.fillMaxWidth(1.0f), focusRequester), null,
                        false, false, composer, 0, 120
                    )
                    JarnRowsKt.JarnOptionRow(
                        StringResources_androidKt.stringResource(R.string.calvivio_app_icon_from_pack, composer, 0),
                        onIconFromPack, Modifier.fillMaxWidth(1.0f), null, false, false, composer, 384, 120
                    )
                    // Keyed replace groups keep the slots of the following rows aligned whether or
                    // not the remove row is present.
                    if (target.hasCustomIcon) {
                        composer.startReplaceGroup(848174235)
                        JarnRowsKt.JarnOptionRow(
                            StringResources_androidKt.stringResource(R.string.calvivio_folder_remove_icon, composer, 0),
                            onRemoveIcon, Modifier.fillMaxWidth(1.0f), null, false, false, composer, 384, 120
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(848406797)
                        composer.endReplaceGroup()
                    }
                    // The apply-to-all row is the only row that passes a fourth argument, the icon
                    // pack label.
                    JarnRowsKt.JarnOptionRow(
                        StringResources_androidKt.stringResource(R.string.calvivio_app_icon_pack_all, composer, 0),
                        onApplyPackToAll, Modifier.fillMaxWidth(1.0f), iconPackLabel, false, false, composer, 384, 112
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                // Id 5: shows a folder's apps as a scrollable column of rows, four tiles per row,
                // with the focus requester on the focused app.
                val scrollState = arg1 as ScrollState
                val apps = arg3 as List<*>
                val focusedAppId = arg2 as String
                val focusRequester = arg4 as FocusRequester
                val onAppClick = arg6 as Function1<*, *>
                val onAppLongClick = arg5 as Function1<*, *>
                val onAppRemove = arg7 as Function1<*, *>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -858539470, changed, -1,
                            "jr.brian.calvivio.canvas.FolderAppGrid.<anonymous> (CanvasFolderContents.kt:153)"
                        )
                    }
                    // Width fills the parent, height is capped at CanvasSheetSizes.maxListHeight,
                    // and content beyond that scrolls with scrollState.
                    val gridModifier = Modifier.fillMaxWidth(1.0f).heightIn(max = CanvasSheetSizes.maxListHeight).verticalScroll(scrollState)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1188060005, 0, -1,
                            "jr.brian.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)"
                        )
                    }
                    val localSpacing = JarnThemeLocals.LocalSpacing
                    val spacing = composer.consume(localSpacing) as Spacing
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                    // Vertical padding is applied after verticalScroll, so it sits inside the
                    // scrolling content rather than around the viewport.
                    val paddedModifier = gridModifier.padding(vertical = spacing.extraLarge)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1188060005, 0, -1,
                            "jr.brian.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)"
                        )
                    }
                    val columnSpacing = composer.consume(localSpacing) as Spacing
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                    val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(columnSpacing.small), Alignment.Start)
                    val keyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier)
                    val nodeConstructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val columnComposer = Updater.`constructor-impl`(composer)
                    Updater<ComposeUiNode>(columnComposer).set(columnPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater<ComposeUiNode>(columnComposer).set(localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(columnComposer).set(keyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.`set-impl`(
                        columnComposer, materialized,
                        ComposeUiNode.Companion.SetModifier
                    )
                    // Wraps the whole row loop in one replace group, so a change in the number of
                    // rows stays contained.
                    composer.startReplaceGroup(83818347)
                    // Four apps per row
                    val rows = apps.chunked(4)
                    // An empty app list produces no rows, and the column node is emitted empty.
                    for (rowItems in rows) {
                        val row = rowItems as List<CanvasApp>
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(
                                -1188060005, 0, -1,
                                "jr.brian.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)"
                            )
                        }
                        // Spacing is read again for each row, and the small step is used both
                        // between rows and between tiles.
                        val rowSpacing = composer.consume(JarnThemeLocals.LocalSpacing) as Spacing
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd()
                        }
                        val rowArrangement = Arrangement.spacedBy(rowSpacing.small)
                        val rowPolicy = rowMeasurePolicy(rowArrangement, Alignment.Top)
                        val rowKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                        val rowLocalMap = composer.currentCompositionLocalMap
                        // Rows use a bare Modifier, so their width comes from the column and the
                        // tiles' weights.
                        val rowMaterialized = ComposedModifierKt.materializeModifier(composer, Modifier)
                        val rowConstructor = ComposeUiNode.Constructor
                        if (composer.applier == null) {
                            ComposablesKt.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(rowConstructor)
                        } else {
                            composer.useNode()
                        }
                        val rowComposer = Updater.`constructor-impl`(composer)
                        Updater<ComposeUiNode>(rowComposer).set(rowPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                        Updater<ComposeUiNode>(rowComposer).set(rowLocalMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                        Updater<ComposeUiNode>(rowComposer).set(rowKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                        Updater.`set-impl`(
                            rowComposer, rowMaterialized,
                            ComposeUiNode.Companion.SetModifier
                        )
                        composer.startReplaceGroup(1586693462)
                        for (app in row) {
                            // Only the tile whose id equals focusedAppId gets the requester. If no
                            // id matches, the requester is attached to nothing in this grid.
                            val focusModifier: Modifier = if (app.id == focusedAppId) {
                                FocusRequesterModifierKt.focusRequester(Modifier, focusRequester)
                            } else {
                                Modifier
                            }
                            // Each of the three callbacks per app is rebuilt when its handler or
                            // the app changes by equality. There is no per-app key, so remembered
                            // callbacks are matched to apps by position in the loop.
                            val clickChanged = composer.changed(onAppClick) or composer.changed(app)
                            var onClick = composer.rememberedValue()
                            if (clickChanged || onClick === Composer.Empty) {
                                // CanvasCallback ids 0, 1 and 2 pair with the click, long-click
                                // and remove handlers. Each binds its handler to this app.
                                val callback = CanvasCallback(0)
                                onClick = callback
                                callback.arg1 = onAppClick
                                callback.arg2 = app
                                composer.updateRememberedValue(onClick)
                            }
                            val click = onClick as Function0<*>
                            val longClickChanged = composer.changed(onAppLongClick) or composer.changed(app)
                            var onLongClick = composer.rememberedValue()
                            if (longClickChanged || onLongClick === Composer.Empty) {
                                val callback = CanvasCallback(1)
                                onLongClick = callback
                                callback.arg1 = onAppLongClick
                                callback.arg2 = app
                                composer.updateRememberedValue(onLongClick)
                            }
                            val longClick = onLongClick as Function0<*>
                            val removeChanged = composer.changed(onAppRemove) or composer.changed(app)
                            var onRemove = composer.rememberedValue()
                            if (removeChanged || onRemove === Composer.Empty) {
                                val callback = CanvasCallback(2)
                                onRemove = callback
                                callback.arg1 = onAppRemove
                                callback.arg2 = app
                                composer.updateRememberedValue(onRemove)
                            }
                            val remove = onRemove as Function0<*>
                            if (!(1.0f > 0.0)) {
                                throwIllegalArgumentException("invalid weight; must be greater than zero")
                            }
                            // The weight modifier comes before the focus modifier. Every tile has
                            // weight 1 with fill, so all tiles in a row are the same width.
                            CanvasFolderContents.FolderAppTile(
                                app, click, longClick, remove,
                                Modifier.then(LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true))
                                    .then(focusModifier),
                                composer, 0
                            )
                        }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(1586713641)
                        // Pad short rows with spacers so tiles keep their width
                        val missing = 4 - row.size
                        // For example, 10 apps give rows of 4, 4 and 2, and the last row gets 2
                        // weighted spacers. Full rows give 4 - 4 = 0, and the loop does not run.
                        for (index in 0 until missing) {
                            if (!(1.0f > 0.0)) {
                                throwIllegalArgumentException("invalid weight; must be greater than zero")
                            }
                            Spacer(
                                Modifier.then(LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true))
                            )
                        }
                        composer.endReplaceGroup()
                        // Closes the row node opened for this chunk. The column is closed after
                        // the loop.
                        composer.endNode()
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                // Id 6: shows a list of search results inside a column, using the caller's list
                // state.
                val columnScope = arg1 as ColumnScope
                val listState = arg2 as LazyListState
                val onQueryResult = arg6 as Function1<*, *>
                val results = arg3 as List<*>
                val query = arg4 as String
                val onSelect = arg5 as Function1<*, *>
                val itemContent = arg7 as Function4<*, *, *, *, *>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            430955208, changed, -1,
                            "jr.brian.calvivio.canvas.CanvasSearchPicker.<anonymous>.<anonymous> (CanvasSearchPicker.kt:86)"
                        )
                    }
                    // The list is full width and capped at maxListHeight. The result of
                    // ColumnScopeInstance.c is the base modifier.
                    val listModifier = (columnScope as ColumnScopeInstance).c(Modifier, 1.0f, false).fillMaxWidth(1.0f).heightIn(
                        max = CanvasSheetSizes.maxListHeight
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1188060005, 0, -1,
                            "jr.brian.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)"
                        )
                    }
                    val localSpacing = JarnThemeLocals.LocalSpacing
                    val spacing = composer.consume(localSpacing) as Spacing
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                    val contentPadding = PaddingValues(vertical = spacing.extraLarge)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1188060005, 0, -1,
                            "jr.brian.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)"
                        )
                    }
                    val arrangementSpacing = composer.consume(localSpacing) as Spacing
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                    // Items are spaced by the theme's small step, and the list has extraLarge
                    // vertical padding.
                    val arrangement = Arrangement.spacedBy(arrangementSpacing.small)
                    // The content is rebuilt when any of the five inputs changes. results is
                    // compared by identity and the rest by equality.
                    val invalid = composer.changed(onQueryResult) or composer.changedInstance(results) or
                        composer.changed(query) or composer.changed(onSelect) or composer.changed(itemContent)
                    var content = composer.rememberedValue()
                    if (invalid || content === Composer.Empty) {
                        // SearchResultItems stores the result callback, the results, the select
                        // callback, the query and the item content renderer.
                        val resultItems = SearchResultItems(20)
                        content = resultItems
                        resultItems.arg1 = onQueryResult
                        resultItems.arg2 = results
                        resultItems.arg3 = onSelect
                        resultItems.arg4 = query
                        resultItems.arg5 = itemContent
                        composer.updateRememberedValue(content)
                    }
                    LazyItemScope.a(
                        listModifier, listState, contentPadding, arrangement, null, null, false, null,
                        content as Function1<*, *>, composer, 0, 488
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                // Id 7: shows the floating-panel settings as a full-size list, padded evenly on
                // all sides and spaced by extraSmall.
                val listState = arg1 as LazyListState
                val floatySettings = arg2 as FloatySettings
                val floatyStrings = arg3 as FloatyStrings
                val deviceStats = arg4 as DeviceStats
                val firstFocus = arg5 as FocusRequester
                val onClose = arg7 as Function0<*>
                val lastFocus = arg6 as FocusRequester
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1230274244, changed, -1,
                            "jr.brian.calvivio.utilities.FloatySettingsList.<anonymous> (JarnFloatyPanel.kt:87)"
                        )
                    }
                    val fillSize = Modifier.fillMaxSize(1.0f)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1188060005, 0, -1,
                            "jr.brian.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)"
                        )
                    }
                    val localSpacing = JarnThemeLocals.LocalSpacing
                    val spacing = composer.consume(localSpacing) as Spacing
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                    val padding = spacing.medium
                    // All four sides use the same medium spacing value.
                    val contentPadding = PaddingValues(padding, padding, padding, padding)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1188060005, 0, -1,
                            "jr.brian.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)"
                        )
                    }
                    val arrangementSpacing = composer.consume(localSpacing) as Spacing
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                    val arrangement = Arrangement.spacedBy(arrangementSpacing.extraSmall)
                    // Six inputs key the content. deviceStats is compared by identity, and the two
                    // focus requesters and other values by equality.
                    val invalid = composer.changed(floatySettings) or composer.changed(floatyStrings) or
                        composer.changedInstance(deviceStats) or composer.changed(firstFocus) or
                        composer.changed(onClose) or composer.changed(lastFocus)
                    var content = composer.rememberedValue()
                    if (invalid || content === Composer.Empty) {
                        val listItems = LazyListItems(10)
                        content = listItems
                        listItems.arg1 = floatySettings
                        listItems.arg2 = floatyStrings
                        listItems.arg3 = deviceStats
                        // The builder receives lastFocus in arg4 and firstFocus in arg5, the
                        // reverse of the order in which they are read here.
                        listItems.arg4 = lastFocus
                        listItems.arg5 = firstFocus
                        listItems.arg6 = onClose
                        composer.updateRememberedValue(content)
                    }
                    LazyItemScope.a(
                        fillSize, listState, contentPadding, arrangement, null, null, false, null,
                        content as Function1<*, *>, composer, 6, 488
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                // Id 8: builds the appearance settings. It holds the theme, icon pack and
                // wallpaper expanders, a fixed sequence of settings blocks, and a wallpaper toggle
                // that reveals a picker.
                val onThemeClick = arg7 as Function0<*>
                val onThemeSharingClick = arg1 as Function0<*>
                val onIconPackClick = arg2 as Function0<*>
                val onWallpaperClick = arg3 as Function0<*>
                val settingsLoader = arg4 as SettingsLoader
                val expandedSection = arg5 as MutableState<*>
                val settingsState = arg6 as State<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1660546006, changed, -1,
                            "jr.brian.home.ui.components.settings.sections.AppearanceSection.<anonymous> (AppearanceSection.kt:56)"
                        )
                    }
                    // One state holds a single section name, so at most one of "theme",
                    // "icon_pack" and "wallpaper" is expanded at a time. A null or unknown value
                    // collapses all three.
                    val themeExpanded = (expandedSection.value as String?) == "theme"
                    val fillWidth = Modifier.fillMaxWidth(1.0f)
                    var onThemeExpand = composer.rememberedValue()
                    if (onThemeExpand === Composer.Empty) {
                        // The three expand setters are built once each around expandedSection.
                        // They are distinguished only by their StateSetterLambda ids 14, 15 and
                        // 16.
                        val setter = StateSetterLambda(14)
                        onThemeExpand = setter
                        setter.target = expandedSection
                        composer.updateRememberedValue(onThemeExpand)
                    }
                    val themeExpandAction = onThemeExpand as Function1<*, *>
                    val themeClickChanged = composer.changed(onThemeClick)
                    var onThemeSelected = composer.rememberedValue()
                    // The theme selection action is rebuilt when onThemeClick changes and also
                    // receives expandedSection.
                    if (themeClickChanged || onThemeSelected === Composer.Empty) {
                        val toggle = ThemeSectionToggle(17)
                        onThemeSelected = toggle
                        toggle.arg1 = onThemeClick
                        toggle.arg2 = expandedSection
                        composer.updateRememberedValue(onThemeSelected)
                    }
                    ThemeSectionKt.ThemeSelectorSection(
                        fillWidth, themeExpanded, themeExpandAction, onThemeSelected as Function0<*>, composer, 3078
                    )
                    val themeSharingTitle =
                        StringResources_androidKt.stringResource(R.string.theme_sharing_title, composer, 0)
                    SettingsRowsKt.NavigationRow(
                        384, composer, Modifier.fillMaxWidth(1.0f), themeSharingTitle, onThemeSharingClick
                    )
                    val iconPackExpanded = (expandedSection.value as String?) == "icon_pack"
                    var onIconPackExpand = composer.rememberedValue()
                    if (onIconPackExpand === Composer.Empty) {
                        val setter = StateSetterLambda(15)
                        onIconPackExpand = setter
                        setter.target = expandedSection
                        composer.updateRememberedValue(onIconPackExpand)
                    }
                    IconPackSelectorItemKt.IconPackSelectorItem(
                        iconPackExpanded, onIconPackExpand as Function1<*, *>, onIconPackClick, composer, 384
                    )
                    // These six settings blocks take no captured values and always appear in this
                    // order between the icon pack item and the wallpaper section.
                    AppLabelSettingsKt.AppLabelSettings(composer, 48)
                    GridSizeSettingsKt.GridSizeSettings(composer, 48)
                    FontSettingsKt.FontSettings(composer, 48)
                    TransparencySettingsKt.TransparencySettings(composer, 48)
                    AnimationSettingsKt.AnimationSettings(composer, 0)
                    ColorSettingsKt.ColorSettings(composer, 0)
                    val wallpaperExpanded = (expandedSection.value as String?) == "wallpaper"
                    var onWallpaperExpand = composer.rememberedValue()
                    if (onWallpaperExpand === Composer.Empty) {
                        val setter = StateSetterLambda(16)
                        onWallpaperExpand = setter
                        setter.target = expandedSection
                        composer.updateRememberedValue(onWallpaperExpand)
                    }
                    WallpaperSectionKt.WallpaperSection(
                        wallpaperExpanded, onWallpaperExpand as Function1<*, *>, onWallpaperClick, null, null, null,
                        false, false, composer, 384, 1009
                    )
                    val toggleTitle = StringResources_androidKt.stringResource(
                        R.string.esde_settings_select_wallpaper_toggle, composer, 0
                    )
                    val toggleDescription = StringResources_androidKt.stringResource(
                        R.string.esde_settings_select_wallpaper_toggle_description, composer, 0
                    )
                    // The toggle row and the picker visibility both read selectWallpaperToggle.
                    // Flipping the setting through the remembered action therefore shows or hides
                    // the picker on the next recomposition.
                    val selectWallpaper = (settingsState.value as AppSettings).selectWallpaperToggle
                    val loaderChanged = composer.changedInstance(settingsLoader)
                    var onToggle = composer.rememberedValue()
                    // The toggle action is rebuilt only when the settingsLoader instance changes.
                    if (loaderChanged || onToggle === Composer.Empty) {
                        val action = WallpaperToggleAction(22)
                        onToggle = action
                        action.arg1 = settingsLoader
                        composer.updateRememberedValue(onToggle)
                    }
                    SettingsComponents.ToggleRow(
                        toggleTitle, toggleDescription, selectWallpaper, onToggle as Function1<*, *>, false, null,
                        null, null, composer, 0, 240
                    )
                    val pickerVisible = (settingsState.value as AppSettings).selectWallpaperToggle
                    // The picker expands vertically while fading in, and shrinks vertically while
                    // fading out.
                    val enterTransition = expandVertically().plus(fadeIn())
                    val exitTransition = shrinkVertically().plus(fadeOut())
                    // The picker content gets the loader and the settings state. It is made on
                    // every run and stabilized by rememberComposableLambda.
                    val pickerContent = WallpaperPickerContent(2)
                    pickerContent.arg1 = settingsLoader
                    pickerContent.arg2 = settingsState
                    AnimatedVisibility(
                        visible = pickerVisible, enter = enterTransition, exit = exitTransition,
                        content = ComposableLambdaKt.rememberComposableLambda(-854638594, true, pickerContent, composer, 54)
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                // Id 9: passes seven captured callbacks to ESDEDisplayOptions, with arg7 as the
                // first argument followed by arg1 to arg6 in order.
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -718159390, changed, -1,
                            "jr.brian.home.ui.components.settings.sections.ESDEDisplaySection.<anonymous> (ESDEDisplaySection.kt:666)"
                        )
                    }
                    ESDEDisplaySectionKt.ESDEDisplayOptions(
                        arg7 as Function0<*>, arg1 as Function0<*>, arg2 as Function0<*>, arg3 as Function0<*>,
                        arg4 as Function0<*>, arg5 as Function0<*>, arg6 as Function0<*>, composer, 0
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> return esdeSettingsContent(p1, p2)
            11 -> return dockRow(p1, p2)
            12 -> return onCanvasDrag(p1, p2)
            else -> {
                // Used for every id above 12: builds the parameters for one shelf slot and calls
                // the caller's slot content with them.
                val slotContent = arg1 as Function3<Any?, Any?, Any?, *>
                val geometry = arg3 as LibraryShelfGeometry
                val modifier = arg2 as Modifier
                val onClick = arg7 as Function0<*>
                val title = arg4 as String
                val focusAnchor = arg5 as u.b_2
                val cardConfig = arg6 as LibraryCardConfig
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -146189123, changed, -1,
                            "jr.brian.calvivio.library.ShelfSlot.<anonymous>.<anonymous> (LibraryShelf.kt:406)"
                        )
                    }
                    // The slot width comes from the shelf geometry, so every slot on a shelf gets
                    // the same itemWidth.
                    val itemWidth = geometry.itemWidth
                    val anchorChanged = composer.changedInstance(focusAnchor)
                    var onFocus = composer.rememberedValue()
                    // The focus action is keyed on the focus anchor's identity, so a new anchor
                    // object produces a new callback.
                    if (anchorChanged || onFocus === Composer.Empty) {
                        val action = ShelfFocusAction(6)
                        onFocus = action
                        action.arg1 = focusAnchor
                        composer.updateRememberedValue(onFocus)
                    }
                    val focus = onFocus as Function0<*>
                    val cardStyle = cardConfig.cardStyle
                    val cardShape = cardConfig.cardShape
                    val showTitles = cardConfig.showTitles
                    // The parameters bundle the width, modifier, click and focus callbacks, the
                    // title and the card style, shape and title flag. The slot content is called
                    // with the composer and a changed value of 0.
                    slotContent.invoke(
                        ShelfSlotParams(itemWidth, modifier, onClick, title, focus, cardStyle, cardShape, showTitles),
                        composer, 0
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
