/*
 * Bundles many small callbacks into one function class: the constructor fixes the integer variant
 * and two captured values, and invoke picks a body by variant and casts first, second and, where
 * used, the argument to the types that body expects. The bodies cover widget config edits,
 * settings toggles, overlay drawing, drag and scroll forwarding, navigation, database inserts,
 * lifecycle observers and screen transitions. Most bodies return Unit; a few return a disposable
 * object, a rewritten list or a pair of enter and exit transitions. Pairing a variant with values
 * of the wrong types fails at the cast, not at construction.
 */
package canvas.ui

import android.app.Activity
import android.content.ContentResolver
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Density
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.m_2
import apps.AppInfo
import catalog.CatalogEntry
import coroutines.Launcher
import dispatch.HandlerExecutor
import editor.PageEditor
import effects.SwitchingAction
import errors.Failures
import events.EventPayload
import events.EventSink
import events.SwitchingEvent
import focus.FocusItem
import functions.SwitchingFunction
import gestures.DragAxis
import gestures.DragDelta
import gestures.DragNode
import gestures.FrameAccumulator
import listeners.ListenerRegistry
import gestures.RegistryListener
import gestures.ScrollDispatcher
import gestures.ScrollNode
import home.HomeEntry
import interaction.CancelInteraction
import interaction.InteractionSink
import interaction.ReleaseInteraction
import kotlin.jvm.internal.Ref
import app.launcher.model.AppItem
import app.library5.GameItem
import app.library5.LibraryEntry
import library.LibraryItem
import library.LibraryViewModel
import library.RouteOrder
import library.ShelfEntry
import library.ShelfViewModel
import library.SlideOffset
import model.PlacedItem
import widget.model.WidgetConfig
import app.launcher.model.WidgetItem
import nav.NavHostState
import nav.NavNode
import nav.NavNodeGroup
import nav.NavNodes
import nav.NavigateOptions
import navui.DestinationHolder
import navui.NoOpDisposable
import navui.SwitchingDisposable
import observer.SettingObserver
import overlay.OverlayScope
import placement.CellPlacement
import rss.Feed
import app.entity.FeedDao
import rss.FeedItem
import rss.ItemDao
import scroll.ScrollDragScope
import scroll.ScrollSupport
import sequences.Sequences
import settings.SettingsActions
import settings.SettingsViewModel
import slider.DragScopeSwitch
import slider.SliderDragScope
import sqlite.SqlConnection
import store.PageStore
import style.AnimationStyle
import style.Motion
import system.AccessChecker
import tasks.SwitchingTask
import transitions.TransitionFactory
import transitions.TransitionScopeImpl
import transitions.Transitions
import ui.ToggleHolder
import widgets.WidgetPicker

/**
 * One class standing in for many small callbacks: [variant] selects the body,
 * [first] and [second] hold the values that body captured.
 */
class SwitchingLambda(
    @JvmField val variant: Int,
    @JvmField var first: Any?,
    @JvmField var second: Any?,
) : (Any?) -> Any? {

    /**
     * Leaves both captured values null, so the caller must set first and second before invoke,
     * because most bodies cast them to non-null types.
     */
    constructor(variant: Int) : this(variant, null, null)

    override fun invoke(arg: Any?): Any? {
        // Any variant outside 0 to 28 runs the else body, which treats the values as a library
        // shelf rename.
        when (variant) {
            // Replaces the config of the matching widget on the current page.
            0 -> {
                val editor = first as PageEditor
                val placed = second as PlacedItem
                val config = arg as WidgetConfig
                val id = placed.item.id
                // When there is no current page, nothing is changed and Unit is returned.
                val pageIndex = editor.currentPage()
                if (pageIndex != null) {
                    val widgets = editor.store.page(pageIndex).items.filterIsInstance<WidgetItem>()
                    // If the widget is no longer on the page, the call ends without an update.
                    val match = widgets.firstOrNull { it.id == id } ?: return Unit
                    PageStore.updateItem(editor.store, pageIndex, WidgetItem.withConfig(match, config), 0, 0, 60)
                    return Unit
                }
                return Unit
            }
            1 -> {
                val viewModel = first as SettingsViewModel
                val app = second as AppInfo
                val checked = arg as Boolean
                val id = app.id
                val ids = viewModel.state.value.ids
                // Checked adds the app id to the stored ids and unchecked removes it; for example
                // ids [a] with app b checked become [a, b].
                SettingsActions.updateIds(viewModel, if (checked) ids + id else ids - id)
                return Unit
            }
            2 -> {
                val holder = first as ToggleHolder
                val checker = second as AccessChecker
                // Reads the grant state again each time this runs instead of keeping an earlier
                // result.
                holder.enabled.value = checker.isGranted()
                return Unit
            }
            3 -> {
                val executor = first as HandlerExecutor
                val task = second as com.google.common.util.concurrent.y_2
                // Removes the task from the handler's queue so a pending post of it does not run.
                executor.handler.removeCallbacks(task)
                return Unit
            }
            4 -> {
                // Emits the captured cancel interaction; variant 7 does the same for a release
                // interaction.
                val sink = first as InteractionSink
                val interaction = second as CancelInteraction
                sink.emit(interaction)
                return Unit
            }
            5 -> {
                val circlePath = first as Path
                val circleBrush = second as Brush
                val scope = arg as ContentDrawScope
                // Draws the content first so the path is painted on top of it; variant 6 does the
                // same with a generic outline's path.
                scope.drawContent()
                scope.drawPath(circlePath, circleBrush)
                return Unit
            }
            6 -> {
                val outline = first as Outline.Generic
                val brush = second as Brush
                val scope = arg as ContentDrawScope
                scope.drawContent()
                scope.drawPath(outline.path, brush)
                return Unit
            }
            7 -> {
                val sink = first as InteractionSink
                val interaction = second as ReleaseInteraction
                sink.emit(interaction)
                return Unit
            }
            8 -> {
                val onDismiss = first as () -> Any?
                val shouldClose = second as (() -> Any?)?
                val scope = arg as OverlayScope
                // The dismiss callback runs before the close check, even when the predicate keeps
                // the overlay open.
                onDismiss()
                // Without a predicate the overlay always closes.
                if (shouldClose == null || shouldClose() as Boolean) {
                    scope.close()
                }
                return Unit
            }
            9 -> {
                val contentResolver = first as ContentResolver
                val animatorDurationScale = second as MutableFloatState
                // The observer is given a handler on the main looper.
                val handler = Handler(Looper.getMainLooper())
                val observer = SettingObserver(contentResolver, animatorDurationScale, handler, 3)
                // With notifyForDescendants false, only changes to this exact setting URI reach
                // the observer.
                contentResolver.registerContentObserver(
                    Settings.Global.getUriFor("animator_duration_scale"),
                    false,
                    observer,
                )
                // The returned SwitchingAction carries the resolver together with the observer
                // that was just registered.
                val disposable = SwitchingAction(29)
                disposable.first = contentResolver
                disposable.second = observer
                return disposable
            }
            10 -> {
                val packageName = first as String
                val placement = second as CellPlacement
                val list = arg as List<HomeEntry>
                // Only entries whose id equals the package name take the placement's column, row
                // and span; other entries come back unchanged, and every duplicate match is moved.
                return list.map {
                    if (it.id == packageName) {
                        HomeEntry.copyWith(it, null, null, placement.column, placement.row, placement.span, null, null, 199)
                    } else it
                }
            }
            // Stores the removed entry's label in the ref and returns the list without it.
            11 -> {
                val removedLabel = first as Ref.ObjectRef<Any?>
                val packageName = second as String
                val list = arg as List<HomeEntry>
                val match = list.firstOrNull { it.id == packageName }
                // With no match the ref becomes null and the returned list keeps every entry; with
                // duplicates the first match's label is stored but all matches are removed.
                removedLabel.element = match?.label
                return list.filter { it.id != packageName }
            }
            12 -> {
                val item = first as FocusItem
                val focusedItem = second as MutableState<FocusItem?>
                val focusState = arg as FocusState
                // Losing focus leaves the last focused item in place; only gaining focus
                // overwrites it.
                if (focusState.isFocused) {
                    focusedItem.value = item
                }
                return Unit
            }
            13 -> {
                val registry = first as ListenerRegistry
                val listener = second as RegistryListener
                registry.listeners.remove(listener)
                return Unit
            }
            14 -> {
                val scope = first as DragScopeSwitch
                val node = second as DragNode
                val delta = (arg as DragDelta).delta
                // A reversed node negates the whole delta before the axis is picked, so (3, -5)
                // becomes (-3, 5).
                val adjusted = if (node.reverseDirection) delta * -1f else delta * 1f
                // Only the component along the node's axis is applied.
                val amount = if (node.orientation == DragAxis.Vertical) adjusted.y else adjusted.x
                // A scope variant of 0 drives a slider directly; any other value is treated as a
                // scroll scope, whose adjust maps the amount before scrolling.
                when (scope.variant) {
                    0 -> (scope.target as SliderDragScope).dragBy(amount)
                    else -> {
                        val scroller = scope.target as ScrollDragScope
                        ScrollSupport.scrollBy(scroller.scrollScope, scroller.adjust(amount))
                    }
                }
                return Unit
            }
            15 -> {
                val dispatcher = first as ScrollDispatcher
                val node = second as ScrollNode
                val drag = arg as DragDelta
                val sign = if (drag.inverted) -1f else 1f
                // The cross-axis component is zeroed and the sign applied afterwards; a horizontal
                // node with delta (4, 7) and inverted set dispatches (-4, 0).
                val axisDelta = if (node.orientation == DragAxis.Horizontal) {
                    drag.delta.copy(y = 0f)
                } else {
                    drag.delta.copy(x = 0f)
                }
                dispatcher.dispatch(NestedScrollSource.UserInput, axisDelta * sign)
                return Unit
            }
            16 -> {
                val accumulator = first as FrameAccumulator
                val consume = second as (Float) -> Any?
                val pending = accumulator.pending
                // The pending amount is cleared before consume runs, so anything added during the
                // callback is kept for the next call rather than wiped.
                accumulator.pending = 0f
                consume(pending)
                return Unit
            }
            17 -> {
                val destination = first as NavNode
                val controller = (second as NavHostState).controller
                val options = arg as NavigateOptions
                val extras = options.extras
                // Both extras fields are zeroed on every navigation, before the destination type
                // is checked.
                extras.a = 0
                extras.b = 0
                // Only group destinations get a target; for a plain node the options keep just the
                // zeroed extras.
                if (destination is NavNodeGroup) {
                    // If any node yielded by the hierarchy of the destination is the current
                    // node's parent, the target is left unset.
                    for (node in NavNodes.hierarchy(destination)) {
                        if (node == controller.currentNode()?.parent) {
                            return Unit
                        }
                    }
                    val graph = controller.graph
                    if (graph == null) {
                        throw IllegalStateException("You must call setGraph() before calling getGraph()")
                        return null
                    }
                    // Walks the sequence generated from the graph with SwitchingFunction(29) and
                    // keeps its last element, whose id becomes the target.
                    val iterator = Sequences.generate(graph, SwitchingFunction(29)).iterator()
                    if (!iterator.hasNext()) {
                        Failures.noSuchElement("Sequence is empty.")
                        return null
                    }
                    var last = iterator.next()
                    while (iterator.hasNext()) {
                        last = iterator.next()
                    }
                    options.targetId = (last as NavNode).identity.id
                    // hasTarget marks targetId as set for whoever reads these options.
                    options.hasTarget = true
                }
                return Unit
            }
            18 -> {
                val sink = first as EventSink
                val entry = second as LibraryEntry
                val payload = arg as EventPayload
                val id = entry.id
                // The event is keyed by the library entry id and carries the payload unchanged.
                val event = SwitchingEvent(1)
                event.key = id
                event.payload = payload
                sink.send(event)
                return Unit
            }
            19 -> {
                val host = first as NavHostState
                val owner = second as LifecycleOwner
                val controller = host.controller
                val observer = controller.lifecycleObserver
                // The observer moves from the old owner's lifecycle to the new one only when the
                // owner changes, so a repeated call with the same owner adds nothing.
                if (owner != controller.lifecycleOwner) {
                    controller.lifecycleOwner?.lifecycle?.removeObserver(observer)
                    controller.lifecycleOwner = owner
                    owner.lifecycle.addObserver(observer)
                }
                return NoOpDisposable()
            }
            20 -> {
                val state = first as State<*>
                val holder = second as DestinationHolder
                // Captures the state and holder in disposable variant 1; that variant's own body
                // decides what disposal does.
                val disposable = SwitchingDisposable(1)
                disposable.first = state
                disposable.second = holder
                return disposable
            }
            21 -> {
                val dao = first as FeedDao
                val feed = second as Feed
                val connection = arg as SqlConnection
                // Inserts on the connection it is given; this body neither opens nor closes it,
                // and variant 22 does the same for a single feed item.
                dao.insertAdapter.insert(connection, feed)
                return Unit
            }
            22 -> {
                val dao = first as ItemDao
                val item = second as FeedItem
                val connection = arg as SqlConnection
                dao.insertAdapter.insert(connection, item)
                return Unit
            }
            23 -> {
                val dao = first as ItemDao
                val items = second as List<*>?
                val connection = arg as SqlConnection
                val binder = dao.itemAdapter
                // A null list inserts nothing, and null elements inside the list are skipped one
                // by one.
                if (items != null) {
                    // One prepared statement is reused for every row: bind, step, then reset
                    // before the next bind; INSERT OR REPLACE overwrites a row that conflicts on a
                    // unique key.
                    val statement = connection.prepare("INSERT OR REPLACE INTO `rss_items` (`id`,`feedUrl`,`title`,`link`,`description`,`pubDate`,`pubDateTimestamp`,`imageUrl`,`videoUrl`,`audioUrl`) VALUES (?,?,?,?,?,?,?,?,?,?)")
                    try {
                        for (item in items) {
                            if (item != null) {
                                binder.bind(statement, item)
                                statement.step()
                                statement.reset()
                            }
                        }
                    } catch (e: Throwable) {
                        // On any throwable, the statement and the error go to the same call used
                        // on success, and then the error propagates to the caller.
                        try {
                            throw e
                        } finally {
                            android.support.v4.media.session.b_2.m(statement, e)
                        }
                    }
                    // On success the same call receives the statement with null for the error.
                    android.support.v4.media.session.b_2.m(statement, null)
                }
                return Unit
            }
            24 -> {
                val picker = first as WidgetPicker
                val visible = second as MutableState<Boolean>
                val entry = arg as CatalogEntry
                // The entry is added and then selected, and the picker is hidden afterwards by
                // clearing the visible flag.
                picker.add(entry)
                picker.select(entry)
                visible.value = false
                return Unit
            }
            25 -> {
                val owner = first as LifecycleOwner
                val activity = second as Activity
                val observer = m_2(8)
                observer.c = activity
                // The observer added here is returned together with its owner in disposable
                // variant 2.
                owner.lifecycle.addObserver(observer)
                val disposable = SwitchingDisposable(2)
                disposable.first = owner
                disposable.second = observer
                return disposable
            }
            26 -> {
                val density = first as Density
                val style = second as AnimationStyle
                val scope = arg as TransitionScopeImpl
                // Counts as forward when the target route ranks at or above the initial one, so
                // equal ranks slide forward.
                val forward = RouteOrder.rank(scope.targetState() as String) >=
                    RouteOrder.rank(scope.initialState() as String)
                val distance = style.slideDistance
                val motion = style.motion
                // The slide distance is rounded to whole pixels once and shared by the enter and
                // exit offsets.
                val distancePx = with(density) { distance.roundToPx() }
                val fadeIn = TransitionFactory.fadeIn(Motion.toSpec(motion), 2)
                val enterSpec = Motion.toSpec(motion)
                val slideIn = SlideOffset(0)
                slideIn.forward = forward
                slideIn.distance = distancePx
                // Enter is fade in plus slide in, and exit is fade out plus slide out, each built
                // with a spec from the same motion.
                val enter = fadeIn.plus(TransitionFactory.slideIn(slideIn, enterSpec))
                val fadeOut = TransitionFactory.fadeOut(Motion.toSpec(motion), 2)
                val exitSpec = Motion.toSpec(motion)
                // SlideOffset 0 is used for entering and 1 for exiting, both with the same
                // direction and pixel distance.
                val slideOut = SlideOffset(1)
                slideOut.forward = forward
                slideOut.distance = distancePx
                return Transitions.pair(enter, fadeOut.plus(TransitionFactory.slideOut(slideOut, exitSpec)))
            }
            27 -> {
                val viewModel = first as LibraryViewModel
                val openApp = second as (Any?) -> Any?
                val item = arg as LibraryItem
                val play = viewModel::play
                // Game items go to the view model's play and app items to openApp with the app id;
                // any other item type throws.
                when (item) {
                    is GameItem -> play(item.game)
                    is AppItem -> openApp(item.app.id)
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
                return Unit
            }
            28 -> {
                val viewModel = first as ShelfViewModel
                val shelf = second as ShelfEntry
                val text = arg as String
                val id = shelf.id
                // Hands the view model, the shelf id and the text to SwitchingTask, started
                // through Launcher.launch on the view model's scope.
                Launcher.launch(viewModel.scope, null, null, SwitchingTask(viewModel, id, text, null, 3), 3)
                return Unit
            }
            else -> {
                val viewModel = first as LibraryViewModel
                val shelfId = second as Long?
                val name = arg as String
                // Acts only when the current shelf id equals the captured id; a null shelfId
                // matches only a shelf whose id is also null.
                if (viewModel.getShelf().id == shelfId) {
                    // refreshPending is set before the shelf changes, and the name and id are then
                    // published by reading back through getShelf, so they reflect the renamed
                    // shelf.
                    viewModel.refreshPending = true
                    val shelf = viewModel.getShelf()
                    viewModel.setShelf(shelf.renamed(name))
                    viewModel.nameFlow.publish(viewModel.getShelf().name)
                    viewModel.idFlow.publish(viewModel.getShelf().id)
                }
                return Unit
            }
        }
    }
}
