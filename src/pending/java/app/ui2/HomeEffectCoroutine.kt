/*
 * Runs one of many small suspending effect bodies, picked by stateIndex, using a flag and three
 * untyped argument slots stored at construction. The secondary constructors only place typed or
 * untyped values into those slots, and some of them also fix the branch. invoke casts each slot to
 * the type its branch expects, so the constructor and stateIndex a caller picks must match that
 * branch's casts, or invoke fails at the cast. The scope argument is read only by branches that
 * need a CoroutineScope or a ProduceStateScope. All other branches ignore it.
 */
package app.ui2

import android.app.AppOpsManager
import android.content.Context
import android.os.Process
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameMillis
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.unit.IntSize
import androidx.compose.animation.core.Animatable as AnimatedValueScope
import app.animation3.AnimationSpecHolder
import app.animation.FrameCallback
import app.animation.LayerAnimationSpec
import app.animation.awaitInfiniteFrame
import card.CardMotion
import card.bounceSpec
import clickable.ClickableNodeState
import clickable.pressIndicationDelay
import collections.removeFromCollection
import collectors.PathStateCollector
import details.DetailsController
import details.GameDetails
import entries.EntryCollector
import frames.FrameStepCallback
import games.CollectionEntry
import games.CollectionStore
import games.CollectionTarget
import games.FocusCoordinator
import games.FocusRestoreTask
import games.GameEntry
import games.GameSource
import games.GroupTarget
import games.ImageSizeCache
import games.ItemTarget
import images.ImageSizeReader
import brian.home.R
import brian.home.ReadyPredicate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import marquee.TickerState
import media.MediaErrorHandler
import media.MediaPathState
import motion.FrameAnimator
import notice.showToast
import produce.ProduceCollector
import recent.RecentAppsQuery
import recent.UsageAccessDenied
import recent.UsageLoaded
import repository.MediaQuery
import repository.MediaRepository
import rows.RowPosition
import snapshot.StateReader
import tasks.CallbackTask
import ticker.TickerFrameCallback
import transition.LayerFrameCallback
import transition.LayerTransitionState
import usage.UsageStatsLoader

/**
 * Coroutine bodies for several effects, selected by stateIndex.
 */
class HomeEffectCoroutine private constructor(
    private val stateIndex: Int,
    private val flag: Boolean,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
) {
    /**
     * Fixes branch 10. The interaction source goes to firstArg, the press to secondArg and the
     * clickable node to thirdArg.
     */
    constructor(
        source: MutableInteractionSource,
        press: PressInteraction.Press,
        flag: Boolean,
        node: ClickableNodeState,
    ) : this(10, flag, source, press, node)

    /**
     * Lets the caller choose any branch, and reorders the arguments into the primary constructor's
     * slot order.
     */
    constructor(
        stateIndex: Int,
        firstArg: Any?,
        secondArg: Any?,
        thirdArg: Any?,
        flag: Boolean,
    ) : this(stateIndex, flag, firstArg, secondArg, thirdArg)

    /**
     * Leaves firstArg null, so it fits only branches that never read firstArg, such as 3, 4 or 9.
     * A branch that casts firstArg to a non-null type would fail.
     */
    constructor(
        secondArg: Any?,
        thirdArg: Any?,
        flag: Boolean,
        stateIndex: Int,
    ) : this(stateIndex, flag, null, secondArg, thirdArg)

    /**
     * Same slots as the previous constructor with the parameters in a different order, and
     * firstArg is likewise left null.
     */
    constructor(
        secondArg: Any?,
        flag: Boolean,
        thirdArg: Any?,
        stateIndex: Int,
    ) : this(stateIndex, flag, null, secondArg, thirdArg)

    /**
     * Fixes branch 0: the animatable goes in firstArg, the spec holder in secondArg and the
     * completion callback in thirdArg.
     */
    constructor(
        tracker: AnimatedValueScope,
        flag: Boolean,
        tween: AnimationSpecHolder,
        onEnd: () -> Unit,
    ) : this(0, flag, tracker, tween, onEnd)

    /**
     * Fixes branch 11, with the store, entry and target in slot order.
     */
    constructor(
        store: CollectionStore,
        entry: CollectionEntry,
        target: CollectionTarget,
        flag: Boolean,
    ) : this(11, flag, store, entry, target)

    /**
     * Another ordering that leaves firstArg null, usable only with branches that do not read it.
     */
    constructor(
        flag: Boolean,
        secondArg: Any?,
        thirdArg: Any?,
        stateIndex: Int,
    ) : this(stateIndex, flag, null, secondArg, thirdArg)

    /**
     * Leaves both firstArg and secondArg null, so it suits branches that read only thirdArg, such
     * as 2 or 7.
     */
    constructor(
        flag: Boolean,
        thirdArg: Any?,
        stateIndex: Int,
    ) : this(stateIndex, flag, null, null, thirdArg)

    /**
     * Fixes branch 8. The parameter order differs from the slot order: scale goes to firstArg,
     * wasFocused to secondArg and card to thirdArg, matching the casts in that branch.
     */
    constructor(
        flag: Boolean,
        wasFocused: BooleanArray,
        card: CardMotion,
        scale: AnimatedValueScope,
    ) : this(8, flag, scale, wasFocused, card)

    /**
     * The scope is cast to CoroutineScope in branch 2 and to ProduceStateScope in branches 6, 15,
     * 17 and the fallback. Other branches ignore it, so null is fine there.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(scope: Any?) {
        when (stateIndex) {
            // onEnd runs only after animate returns normally. If the coroutine is cancelled
            // mid-animation, the thrown CancellationException skips it.
            0 -> {
                val tracker = firstArg as AnimatedValueScope
                val target = if (flag) 1f else 0f
                val tween = secondArg as AnimationSpecHolder
                tracker.animate(target, tween)
                val onEnd = thirdArg as () -> Unit
                onEnd.invoke()
            }
            1 -> {
                val transition = firstArg as LayerTransitionState
                // running is read before the try so the finally block can clear it even if the
                // animation is cancelled or throws.
                val running = transition.running
                try {
                    // With flag set, progress restarts from 0. Otherwise the animation to 1
                    // continues from wherever progress currently is.
                    if (flag) {
                        transition.progress.snapTo(0f)
                    }
                    val spec = secondArg as LayerAnimationSpec
                    val layer = thirdArg as GraphicsLayer
                    val callback = LayerFrameCallback(0)
                    callback.layer = layer
                    callback.transition = transition
                    transition.progress.animate(1f, spec, block = callback)
                } finally {
                    running.value = false
                }
            }
            2 -> {
                val launchScope = scope as CoroutineScope
                if (!flag) {
                    return
                }
                // One LongRef is shared by every per-frame callback, so each frame can see the
                // timestamp the previous frame left there.
                val lastFrame = Ref.LongRef()
                // Loops one frame at a time until the given scope is cancelled. A fresh callback
                // is built each pass, while lastFrame carries the state across passes.
                while (launchScope.isActive) {
                    val ticker = thirdArg as TickerState
                    val callback = TickerFrameCallback(1)
                    callback.lastFrame = lastFrame
                    callback.ticker = ticker
                    awaitInfiniteFrame(callback)
                }
            }
            3 -> {
                // flag true only shows. flag false hides, and only if currently visible, then
                // moves focus after the frames pass.
                val visible = secondArg as MutableState<Boolean>
                if (flag) {
                    visible.value = true
                    return
                }
                if (!visible.value) {
                    return
                }
                visible.value = false
                // Wait two frames before moving focus.
                withFrameNanos(FrameCallback(25))
                withFrameNanos(FrameCallback(25))
                val requester = thirdArg as FocusRequester?
                if (requester != null) {
                    // Any exception thrown by requestFocus is discarded, so a failed focus move
                    // does not end the effect.
                    runCatching { requester.requestFocus() }
                }
            }
            4 -> {
                val pressState = secondArg as MutableState<PressInteraction.Press?>
                // Returns without emitting anything when no press is pending.
                val press = pressState.value ?: return
                val source = thirdArg as MutableInteractionSource?
                val interaction = if (flag) PressInteraction.Release(press) else PressInteraction.Cancel(press)
                if (source != null) {
                    source.emit(interaction)
                }
                pressState.value = null
            }
            5 -> {
                if (flag) {
                    return
                }
                val items = secondArg as List<*>?
                if (items == null || items.isEmpty()) {
                    return
                }
                withFrameNanos(FrameCallback(25))
                val requester = thirdArg as FocusRequester
                runCatching { requester.requestFocus() }
            }
            6 -> {
                val path = secondArg as String?
                val state = scope as ProduceStateScope<Any?>
                // The state is first reset to an empty MediaPathState, so a null path leaves it
                // empty.
                state.value = MediaPathState()
                if (path != null) {
                    val repository = thirdArg as MediaRepository?
                    if (repository != null && flag) {
                        val results = flow(MediaQuery(repository, path, null, 1))
                            .catch(MediaErrorHandler(3, 0, null))
                        val collector = PathStateCollector(8)
                        collector.target = state
                        collector.path = path
                        results.collect(collector)
                    } else {
                        state.value = MediaPathState(path)
                    }
                }
            }
            7 -> {
                if (!flag) {
                    return
                }
                val lastFrame = Ref.LongRef()
                // The first frame time seeds lastFrame. The loop then never exits on its own and
                // runs until the coroutine is cancelled.
                lastFrame.element = (withFrameMillis(FrameCallback(5)) as Number).toLong()
                while (true) {
                    val animator = thirdArg as FrameAnimator
                    val callback = FrameStepCallback(16)
                    callback.animator = animator
                    callback.lastFrame = lastFrame
                    withFrameMillis(callback)
                }
            }
            8 -> {
                val wasFocused = secondArg as BooleanArray
                val card = thirdArg as CardMotion
                if (flag) {
                    // wasFocused[0] latches true and is never reset here. For example, a call with
                    // flag true sets it and returns, and a later call with flag false bounces the
                    // scale.
                    wasFocused[0] = true
                }
                if (flag || !wasFocused[0] || card.motionReduced) {
                    return
                }
                val scale = firstArg as AnimatedValueScope
                // Bounces up to 1.02 and back to 1 in sequence, with both steps using the card's
                // speed.
                scale.animate(1.02f, bounceSpec(card.speed))
                scale.animate(1f, bounceSpec(card.speed))
            }
            9 -> {
                val loader = secondArg as UsageStatsLoader
                if (!flag) {
                    return
                }
                val state = thirdArg as MutableState<Any?>
                val context = loader.context
                val appOps = context.getSystemService("appops") as AppOpsManager
                // checkOpNoThrow returns 0 for MODE_ALLOWED, so any other mode, including ignored
                // or default, is treated as denied.
                if (appOps.checkOpNoThrow("android:get_usage_stats", Process.myUid(), context.packageName) != 0) {
                    state.value = UsageAccessDenied
                    return
                }
                // The recent-apps query runs on the IO dispatcher, and only its result is
                // published to the state.
                val apps = withContext(Dispatchers.IO, RecentAppsQuery(loader, null, 1))
                val loaded = UsageLoaded()
                loaded.apps = apps
                state.value = loaded
            }
            10 -> {
                val press = secondArg as PressInteraction.Press
                // If cancelled during this delay, the press is never emitted and the node is not
                // updated.
                delay(pressIndicationDelay)
                val source = firstArg as MutableInteractionSource
                source.emit(press)
                val node = thirdArg as ClickableNodeState
                // flag routes the press to keyPress, otherwise to press.
                if (flag) {
                    node.keyPress = press
                } else {
                    node.press = press
                }
            }
            11 -> {
                val store = firstArg as CollectionStore
                val id = (secondArg as CollectionEntry).id
                val target = thirdArg as CollectionTarget
                // flag adds the entry to the item or group named by the target. Without flag,
                // removal is handed to removeFromCollection with the same id and target.
                if (flag) {
                    when (target) {
                        is ItemTarget -> store.addItem(id, target.value)
                        is GroupTarget -> store.addGroup(id, target.value)
                    }
                } else {
                    removeFromCollection(store, id, target)
                }
            }
            12 -> {
                val game = thirdArg as GameEntry
                val controller = secondArg as DetailsController
                val session = controller.session
                // Any exception from the write, other than cancellation, counts as a failure.
                val succeeded = runCatching {
                    withContext(Dispatchers.IO, FavoriteWriteTask(controller.database, game.id, flag, null))
                }.onFailure { if (it is CancellationException) throw it }.getOrDefault(false)
                if (succeeded) {
                    // Details are rewritten only if the session still shows this game. If no
                    // details are loaded, they are set to null. A success for a different game
                    // changes nothing and shows no toast.
                    if (session.currentGameId() == game.id) {
                        val current = session.currentDetails()
                        var updated: GameDetails? = null
                        if (current != null) {
                            updated = GameDetails(
                                current.tags,
                                current.title,
                                current.description,
                                current.installed,
                                current.screenshots,
                                current.filePath,
                                current.genres,
                                flag,
                            )
                        }
                        session.details.value = updated
                        return
                    }
                }
                // This point is reached both after a failure and after a success for a game no
                // longer shown, so the check limits the toast to failures.
                if (!succeeded) {
                    showToast(R.string.calvivio_game_favorite_failed)
                }
            }
            13 -> {
                val reader = StateReader(17)
                reader.state = secondArg as State<*>
                // Suspends until the state's snapshot flow emits a value the predicate accepts.
                snapshotFlow(reader).first(ReadyPredicate(2, 4, null))
                if (flag) {
                    delay(150L)
                }
                (thirdArg as State<(String) -> Unit>).value.invoke(firstArg as String)
            }
            14 -> {
                if (flag) {
                    return
                }
                // After one frame, a focus-restore task for the row position is posted to the
                // coordinator instead of focusing directly.
                withFrameNanos(FrameCallback(25))
                val coordinator = firstArg as FocusCoordinator
                val position = secondArg as RowPosition
                val requester = thirdArg as FocusRequester
                val task = FocusRestoreTask(0)
                task.coordinator = coordinator
                task.position = position
                task.requester = requester
                coordinator.post(task)
            }
            15 -> {
                val state = scope as ProduceStateScope<Any?>
                // Without flag, the produced state is left untouched. With flag, every update for
                // the thirdArg key is collected into it.
                if (flag) {
                    val updates = (secondArg as GameSource).observe(thirdArg as String)
                    val collector = ProduceCollector(7)
                    collector.target = state
                    updates.collect(collector)
                }
            }
            16 -> {
                if (flag) {
                    return
                }
                // Like branch 14, but the posted task carries an arbitrary callback in place of a
                // focus requester.
                withFrameNanos(FrameCallback(25))
                val coordinator = firstArg as FocusCoordinator
                val position = secondArg as RowPosition
                val callback = thirdArg as () -> Unit
                val task = CallbackTask(13)
                task.coordinator = coordinator
                task.position = position
                task.callback = callback
                coordinator.post(task)
            }
            17 -> {
                val path = secondArg as String?
                val state = scope as ProduceStateScope<Any?>
                // The image size is read only for a non-null path, with flag set, when the shared
                // cache has no entry for it.
                if (path == null || !flag || ImageSizeCache.sizes[path] != null) {
                    return
                }
                val context = thirdArg as Context
                val size: IntSize = withContext(Dispatchers.IO, ImageSizeReader(context, path, null, 29))
                // The size is cached before it is published, so later runs for the same path
                // return early.
                ImageSizeCache.sizes[path] = size
                state.value = Pair(path, size)
            }
            else -> {
                // Handles every stateIndex not listed above.
                val game = thirdArg as GameEntry
                val state = scope as ProduceStateScope<Any?>
                val repository = secondArg as MediaRepository?
                if (repository == null) {
                    state.value = Pair(game.id, emptyList<Any?>())
                } else if (flag) {
                    val results = flow(MediaQuery(repository, game.id, null, 2))
                        .catch(MediaErrorHandler(3, 7, null))
                    val collector = EntryCollector(1)
                    collector.target = state
                    collector.game = game
                    results.collect(collector)
                }
            }
        }
    }
}
