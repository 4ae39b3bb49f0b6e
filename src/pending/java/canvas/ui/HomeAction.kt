/*
 * Packs many small UI callbacks into one Function0: a caller builds a HomeAction with a tag and up
 * to three captured values, and invoke casts those values back to the types the tag's branch
 * expects, then runs that branch. Most branches write MutableState values or forward to a view
 * model, controller or coroutine launcher and return Unit. Branch 8 returns either the result of
 * HomeUtils.openJarn or true, branch 13 returns whether focus was granted, and branch 15 returns a
 * Float. The fields must be filled before invoke runs, either directly or through a secondary
 * constructor, and they must match the casts of the chosen branch or the cast throws.
 */
package canvas.ui

import android.content.Context
import android.os.SystemClock
import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntOffset

import brian.home.R

import brirevan.helpers.HomeUtils

import app.launcher4.NowPlayingInfo
import app.launcher.OnboardingManager
import app.launcher4.StatusBarState

import app.obsanix.BoundsRequest
import app.obsanix.CompositionSelector
import app.obsanix.LayoutNode2
import app.obsanix.LayoutState

import app.library5.FirstRunState
import app.library5.FocusController
import app.library5.GameListNavigator
import app.library5.ItemSource2
import app.library5.JarnCollection
import app.library5.JarnLibraryGame as LibraryGame
import app.library5.LibraryThemeListState
import app.library5.LibraryThemeSection
import app.library5.PendingAction
import app.library5.SelectionController
import app.library5.SuspendTaskLambda
import app.library5.TimedCoroutine
import app.library5.TransitionAlphaState

import androidx.activity.compose.ManagedActivityResultLauncher
import app.canvas3.CanvasViewModel
import app.animation3.LayoutModifiers
import common.UnitScope
import dock.DockApp
import holders.ActionHolder
import firstrun.FirstRunStateHolder
import firstrun.ImportStateHolder
import input.InputMatcher
import app.actions.DefaultLauncherChecker
import app.actions.LambdaAction
import app.theme3.VideoStateProducer
import panel.HomeTarget
import app.launcher2.JarnGameCover
import panel.LaunchAction
import app.canvas.PanelState
import app.rss.RssItem
import stage.GameLibraryItem
import app.game.flow.JarnStageController
import app.shell.StatusStore
import tasks.CoroutineLauncher
import tasks.TaskScope
import app.refresh.indicator.ColorTheme
import app.launcher.model.AppEntry
import app.launcher.model.ScrollConfig
import app.launcher.model.TileSpec
import app.editor.StateUpdater
import util.VectorOps
import app.coroutines.WidgetViewModel

/** Callback holding up to three captured values; [tag] selects what [invoke] does with them. */
class HomeAction(val tag: Int) : Function0<Any?> {
    /**
     * Captured values whose meaning depends on tag; only branches that cast to a nullable type
     * accept null here.
     */
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null

    override fun invoke(): Any? {
        // The when is an expression, so the last expression of the chosen branch becomes the
        // return value of invoke.
        val result: Any? = when (tag) {
            0 -> {
                val target = first as TileSpec
                val result = second as MutableState<Any?>
                val capturedResult = third as MutableState<Any?>
                // Sets the second state to the tile and resets the third to null; tag 1 does the
                // same with a ScrollConfig.
                result.value = target
                capturedResult.value = null
                Unit
            }
            1 -> {
                val target = first as ScrollConfig
                val result = second as MutableState<Any?>
                val capturedResult = third as MutableState<Any?>
                result.value = target
                capturedResult.value = null
                Unit
            }
            2 -> {
                val model = first as CanvasViewModel
                val item = third as AppEntry
                val result = second as MutableState<Any?>
                // The state is cleared only after removeItem returns, so a throwing removal leaves
                // it untouched.
                model.removeItem(item.raw)
                result.value = null
                Unit
            }
            3 -> {
                val root = first as OnboardingManager
                val result = second as MutableState<Any?>
                val capturedResult = third as MutableState<Any?>
                // Both states drop to false before the seen flag is set in memory and handed to
                // LayoutModifiers.setFlag under the canvas_onboarding_seen key.
                result.value = false
                capturedResult.value = false
                root.onboardingSeen.value = true
                LayoutModifiers.setFlag(root.prefs, "canvas_onboarding_seen", true)
                Unit
            }
            4 -> {
                val nowPlaying = first as NowPlayingInfo?
                val onVisible = third as Function0<*>
                val result = second as MutableState<Any?>
                // With playing info present the state becomes true; with null the fallback
                // callback runs and the state is left as it was.
                if (nowPlaying != null) result.value = true else onVisible.invoke()
                Unit
            }
            5 -> {
                val nowPlaying = first as NowPlayingInfo?
                val viewModel = second as WidgetViewModel
                val onEmpty = third as Function0<*>
                // Same null split as tag 4, but present info toggles the widget controller.
                if (nowPlaying != null) viewModel.controller.toggle() else onEmpty.invoke()
                Unit
            }
            6 -> {
                val item = first as RssItem?
                val viewModel = second as WidgetViewModel
                val context = third as List<*>
                // A null item or one with an empty link is ignored silently.
                if (item != null && item.link.isNotEmpty()) {
                    viewModel.openItem(item, context)
                }
                Unit
            }
            7 -> {
                val holder = first as ActionHolder
                val names = second as ManagedActivityResultLauncher<*, *>
                val intents = third as DefaultLauncherChecker
                // Nothing runs now; a new LambdaAction holding the launcher and the checker is
                // stored in holder.action for later use.
                holder.action = LambdaAction(16).also { capturedAction ->
                    capturedAction.second = names
                    capturedAction.third = intents
                }
                Unit
            }
            8 -> {
                val state = first as StatusBarState
                val context = second as Context
                val panelState = third as PanelState
                // gameId stays null when shouldShowDeck finds nothing, and hasGame follows from
                // that.
                val gameId = HomeUtils.shouldShowDeck(context)
                val storeValue = StatusStore.events
                // When the import holder reports a current state, the default cover replaces the
                // one from StatusStore.
                val importState = ImportStateHolder.state.value as FirstRunStateHolder?
                val cover = if (importState?.currentState() != null) JarnGameCover.DEFAULT else StatusStore.events.currentCover()
                val hasGame = gameId != null
                // Auto-open needs both the stage flag on the cover and a game id.
                val canAutoOpen = cover.stageEnabled && hasGame
                // Traced cases: open panel gives OpenJarn; closed panel with deck off and no
                // auto-open gives OpenJarn; deck off with auto-open gives ShowStage; deck on with
                // a game but stage off gives ShowDeck; deck on with auto-open, or deck on with no
                // game, goes through the press timer.
                val mode = if (panelState != PanelState.Open) {
                    val deckEnabled = cover.deckEnabled
                    if (deckEnabled || canAutoOpen) {
                        if (deckEnabled && (canAutoOpen || !hasGame)) {
                            // A second press within three seconds opens Jarn, the first one only asks again.
                            val pressTimer = state.pressTimer
                            val now = SystemClock.elapsedRealtime()
                            // Example: a press at 10000 ms stores 10000 and asks again; a press at
                            // 12500 ms is 2500 ms later, under 3000, so Jarn opens; a press at
                            // 13000 ms is not under 3000, so it stores 13000 and asks again.
                            val lastPress = pressTimer.value as Long?
                            if (lastPress != null && now - lastPress < 3000L) {
                                // Clearing the timer makes the next press start a new pair instead
                                // of opening at once.
                                pressTimer.value = null
                                LaunchAction.OpenJarn
                            } else {
                                pressTimer.value = now
                                LaunchAction.AskAgain
                            }
                        } else {
                            if (deckEnabled) LaunchAction.ShowDeck else LaunchAction.ShowStage
                        }
                    } else {
                        LaunchAction.OpenJarn
                    }
                } else {
                    LaunchAction.OpenJarn
                }
                when (mode) {
                    LaunchAction.OpenJarn -> {
                        HomeUtils.openJarn(context)
                    }
                    LaunchAction.ShowDeck -> {
                        // ShowDeck is only chosen when hasGame is true, so on the paths above the
                        // null check passes.
                        if (gameId != null) HomeUtils.switchToDeckOrStage(context, HomeTarget.Deck, gameId.toInt())
                        true
                    }
                    LaunchAction.ShowStage -> {
                        HomeUtils.switchToDeckOrStage(context, HomeTarget.Stage, 0)
                        true
                    }
                    LaunchAction.AskAgain -> {
                        // A duration of 1 is Toast.LENGTH_LONG.
                        Toast.makeText(context, R.string.jarn_home_press_again, 1).show()
                        true
                    }
                }
            }
            9 -> {
                val container = first as LayoutNode2
                val layoutState = second as LayoutState
                val anchor = third as CompositionSelector
                val queue = container.requests
                // Resume requests from the end of the queue until one is not yet in view.
                while (true) {
                    // Each pass re-reads the queue and looks only at its last request.
                    val pending = queue.items
                    if (pending.size == 0) break
                    // A request whose bounds lambda returns null is resumed too, since only a
                    // non-null rect that is out of view stops the loop.
                    val rect = (pending.last() as BoundsRequest).bounds.invoke() as Rect?
                    if (rect != null && !LayoutNode2.isInView(container, rect, 0L, 0L, 3)) break
                    (VectorOps.removeFromEnd(1, pending) as BoundsRequest).continuation.resumeWith(Result.success(Unit))
                }
                // Focus tracking switches off once the focused bounds are in view; with null
                // bounds it stays on.
                if (container.trackingFocus) {
                    val canvasRect = container.focusedBounds.invoke() as Rect?
                    if (canvasRect != null && LayoutNode2.isInView(container, canvasRect, 0L, 0L, 3)) {
                        container.trackingFocus = false
                    }
                }
                // The scroll is computed after the queue has been drained and is written to
                // layoutState on every call.
                val layout = LayoutNode2.calculateScroll(container, anchor, IntOffset.Zero)
                layoutState.scroll = layout
                Unit
            }
            10 -> {
                val controller = first as JarnStageController
                // Forwards the game and the library item unchanged to the stage controller.
                controller.select(second as LibraryGame, third as GameLibraryItem)
                Unit
            }
            11 -> {
                val result = first as ItemSource2
                val item = second as Long
                val selections = third as DockApp
                val itemId = item
                val affix = selections.name
                val state = result.state
                // The update captures the dock app's name; the selection reset, the refresh and
                // then the launch with the item id follow in that order.
                state.update(StateUpdater(14).also { capturedAction ->
                    capturedAction.second = affix
                })
                state.selection.value = null
                state.refresh()
                CoroutineLauncher.launch(result.scope, null, null, VideoStateProducer(result, itemId, affix, null, 2), 3)
                Unit
            }
            12 -> {
                val collection = first as SelectionController
                val preferences = third as JarnCollection
                val result = second as MutableState<Any?>
                // The state becomes true before the coroutine is launched with the collection id.
                result.value = true
                CoroutineLauncher.launch(collection.scope, null, null, TimedCoroutine(0, preferences.id, collection, null), 3)
                Unit
            }
            13 -> {
                val action = first as PendingAction
                val settings = second as ColorTheme
                val result = third as Function0<*>
                // Short-circuits: focus is requested only when the matcher accepts the target and
                // key, the first-run state is consumed only when requestFocus returns true, and
                // the branch returns that grant, or false when nothing matched.
                InputMatcher.matches(action.target, settings.key(), FirstRunState.current()) && run {
                    (result.invoke() as FocusRequester).requestFocus().also { granted ->
                        if (granted) FirstRunState.consume()
                    }
                }
            }
            14 -> {
                val city = first as String
                val result = second as MutableState<*>
                val capturedResult = third as MutableState<Any?>
                // The city is written only while the first state holds false.
                if (!(result.value as Boolean)) capturedResult.value = city
                Unit
            }
            15 -> {
                val scope = first as UnitScope
                val section = third as LibraryThemeListState
                val current = second as MutableState<Boolean>
                // Example: with the flag true and the scope at 0.5, the result is 0.5f; with the
                // flag false and no transition, an index of 2 gives 2f.
                if (current.value) {
                    (scope.currentValue() as Number).toFloat()
                } else {
                    (section.transition.value as TransitionAlphaState?)?.let { (it.animation.currentValue() as Number).toFloat() }
                        ?: section.index.intValue.toFloat()
                }
            }
            16 -> {
                val action = first as (List<Any?>) -> Unit
                val holders = second as IntRange
                val names = third as List<Any?>
                // Each index in the range picks the list element at that index, so 1..2 over [a,
                // b, c] passes [b, c], and an index past the end throws IndexOutOfBoundsException.
                action(holders.map { names[it] })
                Unit
            }
            17 -> {
                val section = first as List<*>?
                val tileGrid = third as String
                val version = second as MutableState<Any?>
                // A null list leaves the state unchanged; otherwise a fresh section carrying the
                // given title replaces it.
                if (section != null) {
                    version.value = LibraryThemeSection().also { capturedAction ->
                        capturedAction.title = tileGrid
                        capturedAction.items = section
                    }
                }
                Unit
            }
            18 -> {
                val scope = first as TaskScope
                val entry = second as GameListNavigator
                val style = third as String
                // Launches a SuspendTaskLambda carrying the navigator and the style string in the
                // given scope.
                CoroutineLauncher.launch(scope, null, null, SuspendTaskLambda(entry, style, null, 3), 3)
                Unit
            }
            else -> {
                // Every tag not matched above, including any above 18, lands here and writes both
                // lists into the controller.
                val controller = first as FocusController
                val nodes = second as List<*>
                val direction = third as ArrayList<*>
                controller.items.value = nodes
                controller.visibleItems.value = direction
                Unit
            }
        }
        return result
    }

    /**
     * Builds a tag 2 action; the entry goes into third and the state into second, matching the
     * casts in branch 2.
     */
    constructor(canvas: CanvasViewModel, entry: AppEntry, setDragProvider: MutableState<*>) : this(2) {
        first = canvas
        second = setDragProvider
        third = entry
    }

    /**
     * Stores any first value together with two states under the given tag; this fits tags 0, 1, 3
     * and 14, whose branches cast both second and third to MutableState.
     */
    constructor(firstField: Any?, secondField: MutableState<*>, thirdField: MutableState<*>, caller: Int) : this(caller) {
        first = firstField
        second = secondField
        third = thirdField
    }
}
