/*
 * Lets one Function1 object serve as any of twenty-nine numbered UI callbacks or a fallback. The
 * callbacks include context-menu builders, focus handlers, lifecycle and disposable effects,
 * per-frame animation steps, draw and graphics-layer blocks, lazy-list item providers and small
 * actions. A caller picks the branch with arity, stores that branch's inputs in capture0 to
 * capture2, then passes the object wherever a one-argument function is expected. Each invoke casts
 * the captures and the argument to the types its branch reads, so the fields must hold those types
 * before the first call or a cast fails.
 */
package app.ui.dispatch

import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.MotionDurationScale
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.animation3.ValueMapper
import app.launcher2.ArtSource
import app.audio.VolumeLevel
import app.canvas.CanvasTask
import app.canvas.IndexedKey
import app.colorconfig.ColorConfigs
import app.colorpicker.slider.ColorSlider
import app.colorpicker.slider.PickerState
import app.colors.ColorConfig
import app.companion.CompanionInfo
import app.contenttype.ContentTypeLookup
import app.contextmenu.ContextMenuScope
import app.actions.DeviceStats
import app.dialog.CompanionLauncher
import app.ui.dialog.ListItemLambda
import app.dialogs.DialogHolder
import app.effects.EffectObserver
import app.effects.EffectTarget
import app.feed.Item
import app.fieldstate.TextMenuCut
import app.filecache.MultiStateCoroutine
import app.editor.SelectionState
import app.icons.MenuIcon
import app.landatro.JingleLifecycleObserver
import app.keyboard.EffectDisposer
import app.launcher4.AppRepository
import app.providers.ItemProvider
import app.launcher4.PageDependencies
import app.lazylist.LazyItemsScope
import app.library.ArtTransition
import app.filecache.FetchTask
import app.library.HeldArtSize
import app.library.ImportNotices
import app.library.LibraryData
import app.library5.JarnLibraryGame as LibraryGame
import app.library5.LibraryListConfig
import app.library.StackCoverInfo
import app.library5.StacksItemSize
import app.library5.StateHolderBundle
import app.library5.SuspendTaskLambda
import app.library.MediaScanner
import app.menu.MenuBuilder
import app.menu.MenuDivider
import androidx.navigation.NavHostController
import app.navigation.ScreenEntry
import app.pointer.PointerHolder
import app.refresh.indicator.ColumnDisposer
import app.refresh.indicator.FrameAnimator
import app.refresh.indicator.FrameHolder
import app.refresh.indicator.GlideAxis
import app.refresh.indicator.SpringMath
import app.belneria.ArtRef
import app.pritenex.FolderViewModel
import app.pritenex.PriteNexViewModel
import selection.FocusStateHandler
import app.selection.GridKeyLambda
import app.selection.SelectionAction
import app.selection.SelectionMenuItems
import selection.SelectionMiscLambda
import app.settings2.ActionDispatcher
import app.sorting.ElementOrder
import app.coroutines.SuspendActionTask
import app.tasks.WidgetHostHolder
import app.textmenu.TextContextMenuData
import app.textmenu.TextMenuAction
import app.textmenu.TextMenuContext
import app.textmenu.TextMenuDivider
import app.textmenu.TextMenuSuggestion
import app.ixtelor.theme.MotionPresets
import app.ixtelor.theme.JarnMotion as MotionSettings
import app.ixtelor.theme.ThemeLocals
import app.theme.ThumbnailColors
import app.themeeditor.ThemeEditing
import app.themeeditor.ThemeEditorState
import app.themeeditor.ThemeStateEnum
import app.themeeditor.ThemeThumbnail
import app.themes.DesignElement
import app.theme5.SyncStatus
import app.theme5.ThemeColors
import app.themes.ThemeLibrary
import app.theme5.ThemeSource
import app.ui.DisposeDispatcher
import app.ui.ItemContentLambda
import app.ui.ListenerDisposer
import app.ui.NowSceneArtLoading
import app.obsanix.LayoutNode2
import app.work.ScrollScopeHolder
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Single-argument function whose behaviour is picked by [arity]; the values it works on are
 * stored in [capture0], [capture1] and [capture2] before it is invoked.
 */
class SwitchingCallback(@JvmField val arity: Int) : Function1<Any?, Any?> {
    /**
     * Second input slot. Its type and meaning depend on arity; for example, it holds a Context in
     * branches 0, 3, 12 and 16.
     */
    @JvmField
    var capture1: Any? = null

    /**
     * First input slot. Most branches read their main object from here: the menu data, lifecycle
     * owner, scope, picker state or list.
     */
    @JvmField
    var capture0: Any? = null

    /**
     * Third input slot. In most branches it is a MutableState or State that the branch writes to
     * or reads the latest value from.
     */
    @JvmField
    var capture2: Any? = null

    /**
     * Builds the companion-launch callback used by branch 12. The context goes into capture1 and
     * the view model into capture0, matching the slots that branch reads.
     */
    constructor(context: Context, viewModel: PriteNexViewModel, appRepository: AppRepository) : this(12) {
        capture1 = context
        capture0 = viewModel
        capture2 = appRepository
    }

    /**
     * Returns Unit from most branches. Branch 7 returns the ThemeEditing result, 14 a view, 20 a
     * Boolean and 27 a cached cover. The lifecycle and effect branches 4, 5, 13, 17 and 22 return
     * the object they build last.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? {
        return when (arity) {
            // Fills a text context menu. Each entry becomes an item, and a divider entry becomes
            // MenuDivider, in the same order as data.entries.
            0 -> {
                val data = capture0 as TextContextMenuData
                // The context may be null. Suggestion entries are then skipped entirely, while
                // action and divider entries are still added.
                val context = capture1 as Context?
                val menuState = capture2 as TextMenuContext
                val builder = p0 as MenuBuilder
                data.entries.forEach { entry ->
                    when (entry) {
                        is TextMenuAction -> {
                            val label = NowSceneArtLoading(15).apply { item = entry }
                            // An iconRes of 0 means the action has no icon, so the item gets a
                            // null icon slot instead of a composable.
                            val icon = if (entry.iconRes == 0) {
                                null
                            } else {
                                composableLambdaInstance(-1930700965, true, MenuIcon(3).apply { source = entry })
                            }
                            // The click handler holds both the entry and the menu state, so it can
                            // act on the entry and also reach the menu it came from.
                            val onClick = CanvasTask(14).apply {
                                first = entry
                                second = menuState
                            }
                            MenuBuilder.addItem(builder, label, icon, onClick, 6)
                        }
                        is TextMenuSuggestion -> {
                            if (context != null) {
                                // A negative actionIndex means the item represents the whole
                                // classification. An index of zero or more picks one remote action
                                // from classification.actions; that index must be within the list,
                                // or the lookup throws.
                                val actionIndex = entry.actionIndex
                                val textClassification = entry.classification
                                if (actionIndex < 0) {
                                    val label = NowSceneArtLoading(16).apply { item = textClassification }
                                    // The classification's own icon may be null, and the item is
                                    // then shown without an icon.
                                    val drawable = textClassification.icon
                                    val icon = if (drawable != null) {
                                        composableLambdaInstance(-1123224187, true, MenuIcon(4).apply { source = drawable })
                                    } else {
                                        null
                                    }
                                    val onClick = CanvasTask(15).apply {
                                        first = context
                                        second = textClassification
                                    }
                                    MenuBuilder.addItem(builder, label, icon, onClick, 6)
                                } else {
                                    val remoteAction = textClassification.actions[actionIndex]
                                    val primary = actionIndex == 0
                                    val label = NowSceneArtLoading(17).apply { item = remoteAction }
                                    // The first action (index 0) always gets an icon. Later
                                    // actions get one only when shouldShowIcon is true. Example:
                                    // index 2 with shouldShowIcon false gives a null icon.
                                    val icon = if (!primary && !remoteAction.shouldShowIcon()) {
                                        null
                                    } else {
                                        composableLambdaInstance(-1261173016, true, MenuIcon(5).apply { source = remoteAction })
                                    }
                                    val onClick = ActionDispatcher(28).apply { action = remoteAction }
                                    MenuBuilder.addItem(builder, label, icon, onClick, 6)
                                }
                            }
                        }
                        is TextMenuDivider -> builder.items.add(MenuDivider)
                    }
                }
                Unit
            }
            // Focus handler. isFocused mirrors the focus state. isClicked is true only when the
            // item is focused and the linked Item has highlightOnFocus set, so losing focus clears
            // both.
            1 -> {
                val link = capture0 as Item
                val isFocused = capture1 as MutableState<Boolean>
                val isClicked = capture2 as MutableState<Boolean>
                val state = p0 as FocusState
                isFocused.value = state.isFocused
                isClicked.value = state.isFocused && link.highlightOnFocus
                Unit
            }
            // Volume selection handler. The argument is the new level, and the maximum is kept
            // from the captured VolumeLevel. For example, a level of 7 with a maximum of 15 stores
            // VolumeLevel(7, 15).
            2 -> {
                val vol = capture0 as VolumeLevel
                val device = capture1 as DeviceStats
                val volState = capture2 as MutableState<VolumeLevel>
                val type = p0 as Int
                // The UI state is updated before the system call. Because runCatching swallows any
                // failure, the state still shows the new level even when setting the stream volume
                // throws.
                volState.value = VolumeLevel(type, vol.max)
                runCatching { device.audioManager.setStreamVolume(3, type, 0) }
                Unit
            }
            // Handles a picked document Uri. A null Uri, such as a cancelled picker, does nothing.
            3 -> {
                val context = capture1 as Context
                val scope = capture0 as CoroutineScope
                val vm = capture2 as FolderViewModel
                val uri = p0 as Uri?
                uri?.let {
                    // The persistable read and write grant is taken before the job is launched. If
                    // this call throws, no job is launched.
                    context.contentResolver.takePersistableUriPermission(it, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    scope.launch(block = SuspendActionTask(vm, it, null, 24))
                }
                Unit
            }
            // DisposableEffect body. It registers a lifecycle observer built from the captured
            // event target and the current-value State, so the observer reads the latest value at
            // event time rather than the one captured when the effect started.
            4 -> {
                val lifecycleOwner = capture0 as LifecycleOwner
                val eventHandler = capture1 as Lifecycle.Event
                val currentOnLifecycleEvent = capture2 as State<*>
                p0 as DisposableEffectScope
                val lifecycleEventObserver = JingleLifecycleObserver(2).apply {
                    target = eventHandler
                    state = currentOnLifecycleEvent
                }
                // The observer is added at once while the effect runs. The returned object below
                // is given the same owner and observer instances.
                lifecycleOwner.lifecycle.addObserver(lifecycleEventObserver)
                ListenerDisposer(20).apply {
                    owner = lifecycleOwner
                    observer = lifecycleEventObserver
                }
            }
            // DisposableEffect body for an effect target. The shared ObjectRef is one mutable cell
            // handed to both the observer and the returned disposer, so a job that the observer
            // stores there can be seen by the disposer.
            5 -> {
                val lifecycleOwner = capture0 as LifecycleOwner
                val workInfo = capture1 as EffectTarget
                val onChange = capture2 as Function1<*, *>
                p0 as DisposableEffectScope
                // Starts empty and is filled only by code outside this branch.
                val runningJob = Ref.ObjectRef()
                val lifecycleObserver = EffectObserver().apply {
                    target = workInfo
                    jobRef = runningJob
                    onStart = onChange
                }
                lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
                EffectDisposer(4).apply {
                    first = lifecycleOwner
                    second = lifecycleObserver
                    third = runningJob
                }
            }
            // Focus handler for one element. The local hasFocus state is written first, then the
            // ColumnDisposer is told which element changed and its new focus flag.
            6 -> {
                val dispatcher = capture0 as ColumnDisposer
                val element = capture1
                val hasFocus = capture2 as MutableState<Boolean>
                val focus = p0 as FocusState
                hasFocus.value = focus.hasFocus
                // Uses hasFocus rather than isFocused, so a parent whose child holds focus also
                // counts as focused.
                dispatcher.onFocusChanged(element, focus.hasFocus)
                Unit
            }
            // Theme editor colour change. The selected slot's ordinal picks which single field of
            // the base colours is replaced by the preview colour, and every other field keeps its
            // base value.
            7 -> {
                val baseColors = capture0 as ThemeColors
                val previewColor = capture1 as ThemeSource
                val slotState = capture2 as MutableState<ThemeStateEnum>
                val editState = p0 as ThemeEditorState
                val slot = slotState.value
                val color = previewColor.color
                // Only the colour of the selected slot is replaced.
                val colors = when (slot.ordinal) {
                    0 -> baseColors.copy(background = color)
                    1 -> baseColors.copy(surface = color)
                    2 -> baseColors.copy(display = color)
                    3 -> baseColors.copy(card = color)
                    4 -> baseColors.copy(input = color)
                    5 -> baseColors.copy(chip = color)
                    6 -> baseColors.copy(accent = color)
                    7 -> baseColors.copy(accentSecondary = color)
                    8 -> baseColors.copy(success = color)
                    else -> {
                        throw NoWhenBranchMatchedException()
                        return null
                    }
                }
                ThemeEditing.withColors(editState, colors)
            }
            // Draws a theme thumbnail. The background is filled first. If a design exists,
            // elements are drawn in sorted order around the swatch.
            8 -> {
                val themes = capture0 as ThemeLibrary
                val previewState = capture1 as SyncStatus
                val thumbnailColors = capture2 as ThumbnailColors
                val scopeTemp = p0 as DrawScope
                // When no design matches the preview state, the thumbnail is only the background
                // rectangle.
                val designData = themes.designs.designFor(previewState)
                scopeTemp.drawRect(color = thumbnailColors.background)
                if (designData != null) {
                    // Sorting happens once, and both filtering loops below keep that sorted order
                    // within each group.
                    val elements = designData.elements.sortedWith(ElementOrder(17))
                    // Elements on layer 0 or below are drawn beneath the swatch, the rest above it.
                    val behind = ArrayList<DesignElement>()
                    for (element in elements) {
                        if (element.layer() <= 0) {
                            behind.add(element)
                        }
                    }
                    for (element in behind) {
                        ThemeThumbnail.drawElement(scopeTemp, element, thumbnailColors)
                    }
                    // The swatch sits between the two element groups. Elements with layer 0 or
                    // below are drawn first so the swatch covers them, and positive layers are
                    // drawn after it, on top.
                    ThemeThumbnail.drawSwatch(scopeTemp, designData.swatch, thumbnailColors)
                    val inFront = ArrayList<DesignElement>()
                    for (element in elements) {
                        if (element.layer() > 0) {
                            inFront.add(element)
                        }
                    }
                    for (element in inFront) {
                        ThemeThumbnail.drawElement(scopeTemp, element, thumbnailColors)
                    }
                }
                Unit
            }
            // Per-frame step for a glide animation. It advances four spring axes, publishes them
            // as the bounds Rect, moves the visibility progress toward 0 or 1, and records the
            // frame time for the next call.
            9 -> {
                val scope = capture0 as CoroutineScope
                val lastFrameTime = capture1 as Ref.LongRef
                val states = capture2 as FrameHolder
                val frameTimeNanos = p0 as Long
                val durationScale = scope.coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f
                // The frame gap is converted to seconds and divided by the duration scale. For
                // example, a gap of 16,666,667 ns at scale 0.5 gives about 0.0333 s. The MIN_VALUE
                // floor stops a zero scale from dividing by zero.
                val dt = (frameTimeNanos - lastFrameTime.element) / 1E9f / durationScale.coerceAtLeast(Float.MIN_VALUE)
                val glide = states.glide
                val motion: MotionSettings = states.currentValueOf(ThemeLocals.LocalMotion)
                val progress = glide.progress
                // Axes are in the order left, top, right, bottom, as used for the Rect below.
                val axes = Array(4) { index ->
                    val next = SpringMath.step(glide.axes[index], dt, MotionPresets.defaultSpring)
                    // An axis snaps to rest at zero when reduce-motion is on, or when it is nearly
                    // settled. Nearly settled means |value| is below 0.5 and |velocity| is below
                    // 5; for example, value 0.3 with velocity 2 becomes GlideAxis(0, 0).
                    if (motion.reduceMotion || abs(next.value) < 0.5f && abs(next.velocity) < 5f) GlideAxis(0f, 0f) else next
                }
                glide.axes = axes
                glide.bounds.value = Rect(axes[0].value, axes[1].value, axes[2].value, axes[3].value)
                val current = progress.floatValue
                val visible = glide.visible.value
                // The enter spec applies while visible and the exit spec while hidden. The target
                // is 1 when visible and 0 when hidden.
                val spec = if (visible) motion.enterToken else motion.exitToken
                var targetRatio = if (visible) 1f else 0f
                val duration = spec.durationMillis
                // A zero or negative duration jumps straight to the target. Otherwise progress
                // moves by the share of the duration that has elapsed. For example, at 300 ms and
                // dt 0.0167 s the step is about 0.056, so 0.5 becomes 0.556 when visible; min and
                // max keep it from passing the target.
                if (duration > 0) {
                    val step = dt * 1000f / duration
                    targetRatio = if (visible) min(current + step, targetRatio) else max(current - step, targetRatio)
                }
                progress.floatValue = targetRatio
                // Must be stored after the step; otherwise the next frame's dt would be measured
                // from an older time and the step would be too large.
                lastFrameTime.element = frameTimeNanos
                Unit
            }
            // Per-frame spring step, with no duration scaling. A stopped spring goes straight to
            // zero.
            10 -> {
                val lastFrameTime = capture0 as Ref.LongRef
                val spring = capture1 as FrameAnimator
                val clamp = capture2 as Function1<Float, Float>
                val frameTimeNanos = p0 as Long
                val dt = (frameTimeNanos - lastFrameTime.element) / 1E9f
                val offset = if (spring.stopped) GlideAxis(0f, 0f) else SpringMath.step(spring.current, dt, MotionPresets.defaultSpring)
                // delta is how far this frame moved the spring. If the clamp function would change
                // it by more than 0.5, the spring is reset to zero instead of taking the step. For
                // example, delta 10 clamped to 4 differs by 6, so it resets.
                val delta = spring.current.value - offset.value
                if (abs(clamp(delta) - delta) > 0.5f) {
                    spring.current = GlideAxis(0f, 0f)
                } else {
                    spring.current = offset
                }
                lastFrameTime.element = frameTimeNanos
                Unit
            }
            // Lazy-list provider. It emits one item per element of data, with keys from
            // ValueMapper through IndexedKey, a content type per index, and a content lambda that
            // also gets the selected-keys function and the column getter.
            11 -> {
                val data = capture0 as List<*>
                val selectedKeys = capture1 as Function1<*, *>
                val getCols = capture2 as Function0<*>
                val game = p0 as LazyItemsScope
                val keyMapper = ValueMapper(9)
                game.items(
                    data.size,
                    IndexedKey(6).apply {
                        keyFunction = keyMapper
                        items = data
                    },
                    ContentTypeLookup(8).apply { items = data },
                    composableLambdaInstance(-1117249557, true, ItemContentLambda(11).apply {
                        items = data
                        argument = selectedKeys
                        callback = getCols
                    })
                )
                Unit
            }
            // Opens a companion. The repository entry is looked up by the companion's package name
            // and passed along with the info itself.
            12 -> {
                val context = capture1 as Context
                val viewModel = capture0 as PriteNexViewModel
                val appRepository = capture2 as AppRepository
                val packageName = p0 as CompanionInfo
                CompanionLauncher.open(context, packageName, viewModel, appRepository.lookup(packageName.packageName))
                Unit
            }
            // DisposableEffect body for the media scanner. The observer gets the scanner and the
            // int state; the returned object gets the owner and the same observer.
            13 -> {
                val lifecycleOwner = capture0 as LifecycleOwner
                val scanner = capture1 as MediaScanner
                val currentOnDispose = capture2 as MutableIntState
                p0 as DisposableEffectScope
                val lifecycleEventObserver = JingleLifecycleObserver(3).apply {
                    target = scanner
                    state = currentOnDispose
                }
                lifecycleOwner.lifecycle.addObserver(lifecycleEventObserver)
                ListenerDisposer(27).apply {
                    owner = lifecycleOwner
                    observer = lifecycleEventObserver
                }
            }
            // Widget view factory. It returns the host's view for the current widget id and
            // provider info. If there is no widget host, it returns an empty ComposeView, so the
            // factory always returns a view.
            14 -> {
                val holder = capture0 as WidgetHostHolder
                val widgetId = capture1 as State<Int>
                val providerInfo = capture2 as State<AppWidgetProviderInfo?>
                val context = p0 as Context
                holder.appWidgetHost?.createView(context, widgetId.value, providerInfo.value) ?: ComposeView(context)
            }
            // Pointer handler for text selection. The selection is updated at the pointer position
            // only when the field is enabled, its text is not empty, and it has both a field state
            // and a layout result.
            15 -> {
                val state = capture0 as SelectionState
                val holder = capture1 as PointerHolder
                val consumed = capture2 as Ref.BooleanRef
                val event = p0 as PointerInputChange
                val localPosition = event.position
                val focusState = state.owner as FocusStateHandler
                var handled = false
                if (focusState.enabled() && focusState.value().text.isNotEmpty()) {
                    val fieldState = focusState.state
                    if (fieldState != null && fieldState.layoutResult() != null) {
                        state.updateSelection(focusState.value(), localPosition, false, holder)
                        handled = true
                    }
                }
                // The event is consumed, and the shared flag set, only when the selection was
                // updated. This branch never sets the flag back to false.
                if (handled) {
                    event.consume()
                    consumed.element = true
                }
                Unit
            }
            // Builds the selection context menu in a fixed order: divider, Cut, Copy, Paste,
            // Select all, Autofill, divider. Each item is added with an enabled flag computed from
            // the current field state.
            16 -> {
                val selectionManager = capture0 as FocusStateHandler
                val clipboardScope = capture2 as CoroutineScope
                val view = capture1 as Context
                val space = p0 as ContextMenuScope
                space.entries.add(TextMenuDivider)
                // Cut needs a selection, an editable field, a field that does not use password
                // masking, and a clipboard. Copy below needs the same, except that the field need
                // not be editable.
                SelectionMenuItems.addAction(
                    space, clipboardScope, view, TextMenuCut.Cut,
                    FocusStateHandler.hasSelection(selectionManager) && selectionManager.editable() &&
                        selectionManager.visualTransformation !is PasswordVisualTransformation && selectionManager.clipboard != null,
                    SelectionAction(selectionManager, null, 1)
                )
                SelectionMenuItems.addAction(
                    space, clipboardScope, view, TextMenuCut.Copy,
                    FocusStateHandler.hasSelection(selectionManager) &&
                        selectionManager.visualTransformation !is PasswordVisualTransformation && selectionManager.clipboard != null,
                    SelectionAction(selectionManager, null, 2)
                )
                // Paste needs an editable field, a clipboard, and a true canPaste state. It does
                // not depend on a selection.
                SelectionMenuItems.addAction(
                    space, clipboardScope, view, TextMenuCut.Paste,
                    selectionManager.editable() && selectionManager.canPaste.value && selectionManager.clipboard != null,
                    SelectionAction(selectionManager, null, 3)
                )
                // Select all is disabled only when the selection already spans the whole text. For
                // example, 10 characters with a 10-character selection gives false.
                val canSelectAll = selectionManager.value().selection.length != selectionManager.value().text.length
                SelectionMenuItems.addItem(
                    space, view, TextMenuCut.SelectAll, canSelectAll,
                    SelectionMiscLambda(0).apply { manager = selectionManager },
                    SelectionMiscLambda(1).apply { manager = selectionManager }
                )
                // Autofill is offered only in an editable field with a collapsed selection,
                // meaning a cursor with no selected range.
                val canAutofill = selectionManager.editable() && selectionManager.value().selection.collapsed
                SelectionMenuItems.addItem(
                    space, view, TextMenuCut.Autofill, canAutofill,
                    null,
                    SelectionMiscLambda(2).apply { manager = selectionManager }
                )
                space.entries.add(TextMenuDivider)
                Unit
            }
            // DisposableEffect body for the colour picker. It launches work on the Main dispatcher
            // in the picker's own scope with the captured config value, which may be null. It then
            // returns an object that holds the picker state.
            17 -> {
                val pickerState = capture0 as PickerState
                val colorConfig = capture1 as Long?
                val onDisposableEffectResult = capture2 as Function1<*, *>
                p0 as DisposableEffectScope
                pickerState.scope.launch(Dispatchers.Main, block = MultiStateCoroutine(pickerState, colorConfig, onDisposableEffectResult, null, 24))
                DisposeDispatcher(23).apply { target = pickerState }
            }
            // Drag handler for a colour slider. Only the horizontal component of the drag offset
            // is passed on; the vertical component is ignored.
            18 -> {
                ColorSlider.applyDrag(
                    capture0 as Ref.ObjectRef,
                    capture1 as Function3<*, *, *, *>,
                    capture2 as PickerState,
                    (p0 as Offset).x
                )
                Unit
            }
            // Grid version of the lazy-list provider in branch 11. Keys come from GridKeyLambda,
            // and the content lambda gets the page dependencies and the tap callback.
            19 -> {
                val data = capture0 as List<*>
                val pageDependencies = capture1 as PageDependencies
                val onItemTap = capture2 as Function1<*, *>
                val gridScope = p0 as LazyItemsScope
                val keyMapper = GridKeyLambda(3)
                gridScope.items(
                    data.size,
                    IndexedKey(8).apply {
                        keyFunction = keyMapper
                        items = data
                    },
                    ContentTypeLookup(9).apply { items = data },
                    composableLambdaInstance(-1117249557, true, ItemContentLambda(12).apply {
                        items = data
                        argument = pageDependencies
                        callback = onItemTap
                    })
                )
                Unit
            }
            // Package filter returning a Boolean. A package passes if it is in the permanent set,
            // or if lastPkg is non-null and the provider's entryLocation for the package equals
            // lastPkg.
            20 -> {
                val permanentSet = capture0 as HashSet<*>
                val lastPkg = capture1 as String?
                val stringRepo = capture2 as ItemProvider
                val pkg = p0 as String
                val entryLocation = stringRepo::entryLocation
                pkg in permanentSet || (lastPkg != null && entryLocation(pkg) == lastPkg)
            }
            // Scroll step for an animation job. It turns the delta into an offset along the
            // layout's direction, performs the scroll as user input, and measures how much was
            // actually consumed.
            21 -> {
                val layoutProps = capture0 as LayoutNode2
                val animationJob = capture1 as Job
                val scrollHolder = capture2 as ScrollScopeHolder
                val delta = p0 as Float
                // The direction sign is applied both when building the offset and to the consumed
                // amount, so consumedAbsolute is in the same sign convention as delta.
                val direction = if (layoutProps.forwardDirection) 1f else -1f
                val deltaFromConvention = direction * delta
                val logic = layoutProps.scrollLogic
                val offset = logic.reverseIfNeeded(logic.toOffset(deltaFromConvention))
                val scrollLogic = scrollHolder.logic
                val consumedAbsolute = logic.toScalar(
                    logic.reverseIfNeeded(scrollLogic.performScroll(scrollLogic.scrollScope, offset, NestedScrollSource.UserInput))
                ) * direction
                // If the scroll consumed less than asked, for example 4 out of 10 at an edge, the
                // animation job is cancelled with a message giving both values.
                if (abs(consumedAbsolute) < abs(delta)) {
                    animationJob.cancel(
                        CancellationException(
                            "Scroll animation cancelled because scroll was not consumed (" + consumedAbsolute + " < " + delta + ")",
                            null
                        )
                    )
                }
                Unit
            }
            // DisposableEffect body for a dialog screen entry. The entry is added to the snapshot
            // list as soon as the effect starts, and the returned object holds the handler, the
            // entry and the list.
            22 -> {
                val list = capture0 as SnapshotStateList<ScreenEntry>
                val active = capture1 as ScreenEntry
                val handler = capture2 as DialogHolder
                p0 as DisposableEffectScope
                list.add(active)
                EffectDisposer(5).apply {
                    first = handler
                    second = active
                    third = list
                }
            }
            // Completion handler. The item is recorded and then persisted, the checked flag is
            // cleared, and the navigation back stack is popped, in that order.
            23 -> {
                val source = capture0 as ArtSource
                val dialogState = capture1 as NavHostController
                val isChecked = capture2 as MutableState<Boolean>
                val completed = p0 as Item
                source.record(completed)
                source.persist(completed)
                isChecked.value = false
                dialogState.popBackStack()
                Unit
            }
            // Starts a fetch under the given override. The task id is read from the captured
            // FetchTask, and the completion callback wraps the captured state.
            24 -> {
                val importNotices = capture0 as ImportNotices
                val item = capture1 as FetchTask
                val id = capture2 as MutableState<*>
                val override = p0 as String
                val taskId = item.id
                val onDone = ListItemLambda(10).apply { state = id }
                importNotices.scope.launch(block = ArtRef(importNotices, taskId, override, onDone, null, 6))
                Unit
            }
            25 -> {
                val items = capture0 as LibraryData
                val keys = capture1 as List<*>
                val count = capture2 as MutableState<String?>
                // The index must be within keys. The label is looked up by the key at that index,
                // not by the index itself, and a missing label stores null.
                val idx = p0 as Int
                count.value = items.labels[keys[idx]] as String?
                Unit
            }
            // Graphics-layer block for art in motion. It always sets alpha to 0.8 and, unless
            // reduce-motion is on, shifts the art sideways in proportion to the animation's
            // current velocity.
            26 -> {
                val boxInfo = capture0 as MotionSettings
                val artProgress = (capture1 as ArtTransition).animation
                val sizeHolder = capture2 as HeldArtSize
                val graphicsLayer3 = p0 as GraphicsLayerScope
                graphicsLayer3.alpha = 0.8f
                if (!boxInfo.reduceMotion) {
                    artProgress.update()
                    val velocity = if (artProgress.isRunning()) {
                        (artProgress.converter.fromVector(artProgress.state.velocity) as Number).toFloat()
                    } else {
                        0f
                    }
                    // The velocity is scaled by 2.5, clamped to plus or minus 40, then multiplied
                    // by the size factor. For example, velocity 20 gives 50, which clamps to 40.
                    // When the animation is not running, the shift is 0.
                    graphicsLayer3.translationX = (velocity * 2.5f).coerceIn(-40f, 40f) * sizeHolder.factor
                }
                Unit
            }
            // Memoised cover lookup by index. The first call for an index asks the config's
            // coverLoader, and every later call for that index returns the stored value.
            27 -> {
                val cache = capture0 as HashMap<Int, StackCoverInfo?>
                val keys = capture1 as List<*>
                val config = capture2 as State<LibraryListConfig>
                val idx = p0 as Int
                // A cached null means the cover was already looked up and is missing.
                if (cache.containsKey(idx)) {
                    return cache[idx]
                }
                var cover: StackCoverInfo? = null
                // With no coverLoader, null is cached for the index, so the index stays null even
                // if a loader appears later.
                val coverLoader = config.value.coverLoader
                if (coverLoader != null) {
                    cover = coverLoader(keys[idx]) as StackCoverInfo?
                }
                cache[idx] = cover
                cover
            }
            // Graphics-layer block for a stack item. It scales horizontally from the left edge, at
            // mid-height, between the collapsed and full sizes, and fades by the second getter's
            // value.
            28 -> {
                val configGetter = capture0 as Function0<*>
                val sizes = capture1 as StacksItemSize
                val metrics = capture2 as Function0<*>
                val graphicsLayer = p0 as GraphicsLayerScope
                graphicsLayer.transformOrigin = TransformOrigin(0f, 0.5f)
                val progress = (configGetter() as Number).toFloat()
                val collapsed = sizes.collapsedSize
                val full = sizes.fullSize
                // Linear interpolation divided by the full size. For example, full 200, collapsed
                // 80 and progress 0.5 give (60 + 80) / 200 = 0.7. Progress 0 gives collapsed /
                // full, and progress 1 gives exactly 1.
                graphicsLayer.scaleX = ((full - collapsed) * progress + collapsed) / full
                // The alpha rises 2.4 times as fast as the metric and is clamped to the 0 to 1
                // range. For example, 0.25 gives 0.6, and anything at or above about 0.42 is fully
                // opaque.
                graphicsLayer.alpha = ((metrics() as Number).toFloat() * 2.4f).coerceIn(0f, 1f)
                Unit
            }
            else -> {
                // Fallback for every other arity. It keeps the results that have no colour
                // override, collects their non-blank artwork paths, and starts one download job
                // for all of them.
                val scope = capture0 as CoroutineScope
                val allConfig = capture1 as State<ColorConfig?>?
                val store = capture2 as StateHolderBundle
                val results = p0 as List<*>
                val noOverride = ArrayList<Any?>()
                for (result in results) {
                    // When there is no config state, or its value is null, no result has an
                    // override, so all of them are kept.
                    val config = allConfig?.value
                    val override = if (config != null) ColorConfigs.overrideFor(config, result) else null
                    if (override == null) {
                        noOverride.add(result)
                    }
                }
                val downloadable = ArrayList<String>()
                for (entry in noOverride) {
                    // Only LibraryGame entries contribute a path. Other types, null paths and
                    // blank paths are skipped.
                    val path = (entry as? LibraryGame)?.artworkPath?.takeIf { !it.isBlank() }
                    if (path != null) {
                        downloadable.add(path)
                    }
                }
                // No job is launched when nothing is left to download, so an empty or fully
                // overridden result list does nothing.
                if (downloadable.isNotEmpty()) {
                    scope.launch(block = SuspendTaskLambda(store, downloadable, null, 2))
                }
                Unit
            }
        }
    }
}
