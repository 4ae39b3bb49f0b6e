/*
 * Packs many small UI callbacks into one function object. The constructor's kind picks a branch in
 * invoke, and that branch reads its captured values from owner and payload plus the single
 * argument given at call time. The branches cover lazy grid item emission and line measuring,
 * layout and placement lambdas, and text-link styling and clipping. They also cover effect setup
 * that returns a disposer, and click or result handlers that update state or launch coroutines.
 * Captured values are cast when used, so owner and payload must be set to the types the chosen
 * branch expects before invoke runs, or the cast throws.
 */
package ui.components.dialog

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import annotations.AnnotationMapper
import choices.Choice
import dispatch.HandlerDispatcher
import documents.TreeDocument
import app.core.EffectDisposer
import effects.LaunchedTasks
import effects.LifecycleHooks
import entries.NamedEntry
import grid.EntryKeys
import holders.RegistryHolder
import holders.VisibilityRegistration
import holders.VisibilityWaiter
import jr.brian.home.esde.ui.PriteNexResultsActivity
import keys.GameKeys
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import launcher.LauncherItemsViewModel
import launcheritems.LauncherItem
import lazygrid.ItemMeasurer
import lazygrid.ItemSpan
import lazygrid.ItemsScope
import lazygrid.LineMeasurer
import lazygrid.LineProvider
import lazygrid.SpanProvider
import app.setup.GameEntry
import model.StorageGranted
import motion.SlideAnimation
import org.json.JSONArray
import pickers.PickerDialogState
import placement.ChildPlacer
import app.ui.screens.PlayingStateListener
import prefs.PrefsExtensions
import saving.SaveConfig
import serial.ValueSerializer
import settings.DirectoryTask
import settings.EntryIndexTask
import tasks.RepositoryTask
import textlinks.InlineLayout
import textlinks.InlinePlacement
import textlinks.LinkHighlight
import textlinks.LinkInteraction
import textlinks.LinkScope
import textlinks.PathClipShape
import textlinks.TextAnnotator

/**
 * Callbacks selected by [kind]; [owner] and [payload] hold the values each callback works on.
 */
class ThemeSetter(@JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * Second captured value. Its type depends on kind: for example, the item content lambda for
     * kind 0 or the Brush for kind 16. It stays null until the caller assigns it.
     */
    @JvmField
    var payload: Any? = null

    /**
     * First captured value, such as the entry map for kind 0 or the dispatcher whose handler holds
     * the runnable for kind 4.
     */
    @JvmField
    var owner: Any? = null

    /**
     * Effect-setup kinds 6, 11, 18 and 28 return a disposer. Kind 2 returns a list of index and
     * constraint pairs, kind 15 returns an IntOffset, and kinds 3, 7 and 8 return what they build
     * or call. The remaining kinds return Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            // Emits one lazy item per map entry.
            0 -> {
                val entries = owner as Map<*, *>
                val itemContent = payload as (Any?) -> Any?
                val scope = o as ItemsScope
                // The entries are copied into one list that both the key provider and the content
                // lambda read, so keys and content index the same order.
                val list = entries.entries.toList()
                val size = list.size
                val keys = EntryKeys(6)
                keys.payload = list
                val content = ItemContentLambdas(2)
                content.payload = list
                content.owner = itemContent
                scope.items(size, null, keys, composableLambdaInstance(-1117249557, true, content))
                Unit
            }
            // The value is delivered before onDone runs, so onDone always sees it already handled.
            1 -> {
                val onValue = payload as (String) -> Any?
                val onDone = owner as () -> Any?
                onValue(o as String)
                onDone()
                Unit
            }
            // Builds the child constraints for one grid line, with o as the line index. Each
            // span's packed value is its span count, and startSpan accumulates so each item starts
            // where the previous one ended. Example: spans 1, 2, 1 with firstIndex 10 give (10,
            // constraints(0,1)), (11, constraints(1,2)) and (12, constraints(3,1)).
            2 -> {
                val spanProvider = owner as SpanProvider
                val lineMeasurer: LineMeasurer = payload as LineProvider
                val line = spanProvider.lineOf(o as Int)
                var itemIndex = line.firstIndex
                val spans = line.spans
                // Capacity equals the span count because exactly one pair is added per span.
                val result = ArrayList<Pair<Int, Constraints>>(spans.size)
                var startSpan = 0
                for (i in 0 until spans.size) {
                    val span = (spans[i] as ItemSpan).packed.toInt()
                    result.add(Pair(itemIndex, lineMeasurer.childConstraints(startSpan, span)))
                    itemIndex++
                    startSpan += span
                }
                result
            }
            // Measures a single item as if it began at span 0, using the span the provider reports
            // for that index.
            3 -> {
                val lineMeasurer: LineMeasurer = owner as LineProvider
                val itemMeasurer = payload as ItemMeasurer
                val index = o as Int
                val spanProvider = lineMeasurer.spanProvider
                val span = spanProvider.spanOf(index)
                itemMeasurer.measure(index, 0, span, lineMeasurer.childConstraints(0, span), itemMeasurer.layoutContext)
            }
            // Cancels a pending post of the runnable. Handler.removeCallbacks does nothing if the
            // runnable is not queued.
            4 -> {
                val dispatcher = owner as HandlerDispatcher
                val block = payload as Runnable
                dispatcher.handler.removeCallbacks(block)
                Unit
            }
            // Tears down a visibility wait: the handle is unregistered and cleared, then the
            // signal is completed and cleared. A second call finds both null, and the safe calls
            // then do nothing.
            5 -> {
                val registration = owner as VisibilityRegistration
                val waiter = payload as VisibilityWaiter
                registration.handle?.unregister()
                registration.handle = null
                waiter.signal?.complete(Unit)
                waiter.signal = null
                Unit
            }
            // Drops the key from the active set and returns a disposer built from the same
            // registry and key, for the caller to run later.
            6 -> {
                val registry = owner as RegistryHolder
                val key = payload
                registry.activeKeys.remove(key)
                val disposer = EffectDisposer(6)
                disposer.owner = registry
                disposer.payload = key
                disposer
            }
            // Builds a RegistryHolder from the outer registry, the map passed as o, and the
            // holder.
            7 -> {
                val stateRegistry = owner as SaveableStateRegistry
                val holder = payload as SaveableStateHolder
                val map = o as Map<*, *>
                RegistryHolder(stateRegistry, map, holder)
            }
            // Passes the serializer, config and bundle straight through and returns the result.
            8 -> androidx.compose.runtime.saveable.serialization.a(
                owner as ValueSerializer,
                payload as SaveConfig,
                o as Bundle
            )
            // Hands the children list to a ChildPlacer and runs it in the motion frame of
            // reference placement scope.
            9 -> {
                val state = owner as MutableState<*>
                val children = payload as ArrayList<*>
                val scope = o as Placeable.PlacementScope
                val placer = ChildPlacer(0)
                placer.payload = children
                scope.withMotionFrameOfReferencePlacement(placer)
                // Read so that placement is redone when the state changes.
                state.value
                Unit
            }
            // Environment.isExternalStorageManager reports all-files access. The state is set only
            // when access is granted; otherwise it keeps its old value.
            10 -> {
                val accessState = payload as MutableState<Any?>
                if (Environment.isExternalStorageManager()) {
                    accessState.value = StorageGranted
                }
                Unit
            }
            // Adds a lifecycle observer that holds the player. The returned disposer gets the same
            // owner and observer.
            11 -> {
                val lifecycleOwner = owner as LifecycleOwner
                val exoPlayer = payload as ExoPlayer
                val observer = LifecycleHooks(2)
                observer.payload = exoPlayer
                lifecycleOwner.lifecycle.addObserver(observer)
                val disposer = EffectDisposer(7)
                disposer.owner = lifecycleOwner
                disposer.payload = observer
                disposer
            }
            // Calls the two-argument lambda with the stored payload first and the call argument
            // second, and discards its result.
            12 -> {
                (owner as (Any?, Any?) -> Any?)(payload, o)
                Unit
            }
            // Toggles a game's disc-spin flag. The key is removed if the captured set contains it
            // and added otherwise. The new set replaces the store's state and is saved as a JSON
            // array string.
            13 -> {
                val disabled = owner as Set<String>
                val activity = payload as PriteNexResultsActivity
                val game = o as GameEntry
                val key = GameKeys.keyOf(game)
                if (disabled.contains(key)) {
                    val store = activity.searchStore()
                    val stateFlow = store.state
                    // Example: with state {a, b} and key b, the new set is {a}, which is saved as
                    // ["a"].
                    val set = stateFlow.value.discSpinDisabledGames - key
                    stateFlow.value = stateFlow.value.copy(discSpinDisabledGames = set)
                    val empty = set.isEmpty()
                    val prefs = store.prefs
                    // An empty set deletes the preference instead of storing an empty array.
                    if (empty) {
                        PrefsExtensions.removeKey(prefs, "rom_search_disc_spin_disabled_games")
                    } else {
                        val editor = prefs.edit()
                        editor.putString(
                            "rom_search_disc_spin_disabled_games",
                            JSONArray(set.toList()).toString()
                        )
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background.
                        editor.apply()
                    }
                } else {
                    val store = activity.searchStore()
                    val stateFlow = store.state
                    val set = stateFlow.value.discSpinDisabledGames + key
                    stateFlow.value = stateFlow.value.copy(discSpinDisabledGames = set)
                    val editor = store.prefs.edit()
                    editor.putString(
                        "rom_search_disc_spin_disabled_games",
                        JSONArray(set.toList()).toString()
                    )
                    editor.apply()
                }
                Unit
            }
            // Copies the node's measured pixel size into the two float states: height into owner
            // and width into payload.
            14 -> {
                val heightState = owner as MutableFloatState
                val widthState = payload as MutableFloatState
                val coordinates = o as LayoutCoordinates
                heightState.floatValue = coordinates.size.height.toFloat()
                widthState.floatValue = coordinates.size.width.toFloat()
                Unit
            }
            // Returns a vertical-only offset: the animation value truncated toward zero while
            // visible, else 0. For example, 12.7 gives IntOffset(0, 12).
            15 -> {
                val visible = owner as MutableState<*>
                val animation = payload as SlideAnimation
                IntOffset(
                    0,
                    if (visible.value as Boolean) (animation.offset.value as Number).toFloat().toInt() else 0
                )
            }
            // The content is drawn first, so the brush rectangle lands on top of it. The rectangle
            // is drawn only while the link is focused or hovered.
            16 -> {
                val highlight = owner as LinkHighlight
                val brush = payload as Brush
                val scope = o as ContentDrawScope
                scope.drawContent()
                if (highlight.focused.value as Boolean || highlight.hovered.value as Boolean) {
                    scope.drawRect(brush)
                }
                Unit
            }
            // Measures the inline children against the current layout and places each at the
            // offset its lambda returns, or at zero when the lambda is null. A null result from
            // measure places nothing.
            17 -> {
                val measurables = owner as List<*>
                val inlineLayout = payload as InlineLayout
                val scope = o as Placeable.PlacementScope
                val placements = InlinePlacement.measure(measurables, inlineLayout.layout)
                if (placements != null) {
                    for (i in 0 until placements.size) {
                        val placement = placements[i] as Pair<*, *>
                        val placeable = placement.first as Placeable
                        val offset = placement.second as (() -> Any?)?
                        with(scope) {
                            placeable.place(if (offset != null) offset() as IntOffset else IntOffset.Zero)
                        }
                    }
                }
                Unit
            }
            // Setup does nothing except return a disposer holding the state and the payload.
            18 -> {
                val state = owner as MutableState<*>
                val disposer = EffectDisposer(8)
                disposer.owner = state
                disposer.payload = payload
                disposer
            }
            // Resolves the link style in layers: base, then focused, then hovered, then pressed. A
            // layer joins only when its flag bit is set, and merge lets each later non-null layer
            // override the earlier ones.
            19 -> {
                val range = owner as AnnotatedString.Range<*>
                val flags = (payload as LinkInteraction).flags
                val annotator = o as TextAnnotator
                val baseStyle = (range.item as LinkAnnotation).styles?.style
                // Bit 1: focused, bit 2: hovered, bit 4: pressed.
                var focusedStyle: SpanStyle? =
                    if (flags.intValue and 1 != 0) (range.item as LinkAnnotation).styles?.focusedStyle else null
                if (baseStyle != null) {
                    focusedStyle = baseStyle.merge(focusedStyle)
                }
                var hoveredStyle: SpanStyle? =
                    if (flags.intValue and 2 != 0) (range.item as LinkAnnotation).styles?.hoveredStyle else null
                // With no focused or base style, hoveredStyle stays the raw hovered style or null.
                if (focusedStyle != null) {
                    hoveredStyle = focusedStyle.merge(hoveredStyle)
                }
                var style: SpanStyle? = null
                var resultStyle: SpanStyle? = null
                // Example: flags 5 (focused and pressed) give base merged with focused, with
                // pressed merged over that. Flags 4 with no base give the pressed style alone, and
                // flags 0 with no base give null.
                if (flags.intValue and 4 != 0) {
                    val styles = (range.item as LinkAnnotation).styles
                    if (styles != null) {
                        style = styles.pressedStyle
                        resultStyle = style
                    }
                }
                if (hoveredStyle != null) {
                    resultStyle = hoveredStyle.merge(style)
                }
                // The BooleanRef, the range and the resolved style go to the mapper. The text
                // returned by mapAnnotations replaces styledText.
                val marker = kotlin.jvm.internal.Ref.BooleanRef()
                val text = annotator.text
                val mapper = AnnotationMapper(23)
                mapper.owner = marker
                mapper.extra = range
                mapper.payload = resultStyle
                annotator.styledText = text.mapAnnotations(mapper)
                Unit
            }
            // Clips the link's graphics layer to the text path of its visible range. The stored
            // layout is used only if it was built from the same text. Otherwise, or when no part
            // of the range is visible, no clip is set.
            20 -> {
                val linkScope = owner as LinkScope
                val range = payload as AnnotatedString.Range<*>
                val scope = o as GraphicsLayerScope
                val text = linkScope.text
                val layoutState = linkScope.layoutResult
                val layoutText = (layoutState.value as TextLayoutResult?)?.layoutInput?.text
                val layout = if (text == layoutText) layoutState.value as TextLayoutResult? else null
                val visible = if (layout != null) LinkScope.visibleRange(range, layout) else null
                val path: Path?
                if (layout != null && visible != null) {
                    // end is exclusive, so the last character's box is at end - 1. The path is
                    // shifted so the link's top-left becomes the origin; for example, a left edge
                    // of 40 and a top of 18 shift it by (-40, -18).
                    path = layout.getPathForRange(visible.start, visible.end)
                    val startBox = layout.getBoundingBox(visible.start)
                    val endBox = layout.getBoundingBox(visible.end - 1)
                    // A link spanning several lines keeps its left edge at zero.
                    val left = if (layout.getLineForOffset(visible.start)
                        == layout.getLineForOffset(visible.end - 1)
                    ) min(endBox.left, startBox.left) else 0.0f
                    path.translate(-Offset(left, startBox.top))
                } else {
                    path = null
                }
                if (path != null) {
                    val shape = PathClipShape()
                    shape.path = path
                    scope.shape = shape
                    scope.clip = true
                }
                Unit
            }
            // Places the fixed-offset children first, then those whose offset comes from a lambda,
            // using zero when the lambda is null. A null list is skipped.
            21 -> {
                val fixed = owner as ArrayList<*>?
                val deferred = payload as ArrayList<*>?
                val scope = o as Placeable.PlacementScope
                if (fixed != null) {
                    for (i in 0 until fixed.size) {
                        val placement = fixed[i] as Pair<*, *>
                        with(scope) {
                            (placement.first as Placeable).place(placement.second as IntOffset)
                        }
                    }
                }
                if (deferred != null) {
                    for (i in 0 until deferred.size) {
                        val placement = deferred[i] as Pair<*, *>
                        val placeable = placement.first as Placeable
                        val offset = placement.second as (() -> Any?)?
                        with(scope) {
                            placeable.place(if (offset != null) offset() as IntOffset else IntOffset.Zero)
                        }
                    }
                }
                Unit
            }
            // Launches a RepositoryTask in the captured scope with the payload and the entered
            // string. launch returns at once without waiting for it.
            22 -> {
                val scope = owner as CoroutineScope
                val value = o as String
                scope.launch(block = RepositoryTask(payload, value, null, 0))
                Unit
            }
            // Selects the item, records its use, then closes the dialog.
            23 -> {
                val viewModel = owner as LauncherItemsViewModel
                val dialogVisible = payload as MutableState<Boolean>
                val item = o as LauncherItem
                viewModel.select(item)
                viewModel.markUsed(item)
                dialogVisible.value = false
                Unit
            }
            // Launches a LaunchedTasks coroutine in the captured scope with the call argument and
            // the payload as its first two values.
            24 -> {
                val scope = owner as CoroutineScope
                scope.launch(block = LaunchedTasks(o, payload, null, 29))
                Unit
            }
            // A null Uri does nothing. The persistable grant is taken before the tree is opened,
            // so access lasts across restarts. A blank path skips the DirectoryTask.
            25 -> {
                val context = owner as Context
                val viewModel = payload as ViewModel
                val uri = o as Uri?
                if (uri != null) {
                    // 3 = read and write grant
                    context.contentResolver.takePersistableUriPermission(uri, 3)
                    val path = TreeDocument.open(context, uri).uri.toString()
                    if (!path.isBlank()) {
                        viewModel.viewModelScope.launch(block = DirectoryTask(viewModel, path, null, 0))
                    }
                }
                Unit
            }
            // The dialog closes right away without waiting for the launched task.
            26 -> {
                val viewModel = owner as ViewModel
                val dialogVisible = payload as MutableState<Boolean>
                val value = o as String
                viewModel.viewModelScope.launch(block = LaunchedTasks(viewModel, value, null, 12))
                dialogVisible.value = false
                Unit
            }
            // Reads the entry name now and launches the index task with the position that was
            // passed in.
            27 -> {
                val viewModel = owner as ViewModel
                val entry = payload as NamedEntry
                val position = o as Int
                val name = entry.name
                viewModel.viewModelScope.launch(block = EntryIndexTask(position, viewModel, null, name))
                Unit
            }
            // Registers a listener that writes into the playing state. The returned disposer holds
            // the player and the listener.
            28 -> {
                val player: Player = owner as ExoPlayer
                val playingState = payload as MutableState<*>
                val listener = PlayingStateListener()
                listener.isPlaying = playingState
                player.addListener(listener)
                val disposer = EffectDisposer(12)
                disposer.owner = player
                disposer.payload = listener
                disposer
            }
            else -> {
                val onChosen = payload as (Any?) -> Any?
                val dialog = owner as PickerDialogState
                val choice = o as Choice
                onChosen(choice.value)
                dialog.hide()
                Unit
            }
        }
    }
}
