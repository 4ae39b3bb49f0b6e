/*
 * Bundles many small suspend bodies into one function object. Each constructor records a case
 * number and up to three captured values, and invoke casts those values back and runs the branch
 * chosen by caseIndex. The branches show a snackbar and then clear a field in
 * PackageListViewModel.feedState, collect snapshotFlow readers into collectors, and seek a
 * SeekableTransitionState toward the previous back-stack entry. Others emit interactions, run a
 * repeatable tween built from a speed and a distance, load on Dispatchers.IO into produced state,
 * and forward drag, scroll and press events. Case 12 builds a case-11 instance of this same class
 * to wrap its body.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui.screens

import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DraggableNode
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.node.requireDensity
import app.delete.result.DeleteResult
import app.delete.result.Failure
import app.delete.result.Success
import app.home.PackageListViewModel
import app.tasks.LoadTask
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.material3.SheetState
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.material3.SnackbarHostState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.repeatable

/**
 * Callers must store values of exactly the types the chosen case casts to; a mismatch fails with
 * ClassCastException when invoke runs, not at construction.
 */
class SuspendTask : suspend (Any?) -> Any? {
    /**
     * Values 0 through 16 have their own branches; every other value, including the 17 set by the
     * Job constructor, runs the else branch.
     */
    val caseIndex: Int
    /**
     * The meaning of x0, x1 and x2 changes with the case; in case 1, for example, x0 is the
     * DeleteResult, x1 the SnackbarHostState and x2 the PackageListViewModel.
     */
    val x0: Any?
    val x1: Any?
    val x2: Any?

    constructor(job: Job, block: suspend (CoroutineScope) -> Any?, completion: Continuation<*>?) {
        // Case 17 reaches the else branch, which waits for job and then runs block with the
        // receiver as its scope.
        caseIndex = 17
        x0 = null
        x1 = job
        x2 = block
    }

    /**
     * Fills only x2, as needed by cases that read x2 alone, such as 4 and 9.
     */
    constructor(x2: Any?, completion: Continuation<*>?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.x0 = null
        this.x1 = null
        this.x2 = x2
    }

    /**
     * Fills x1 and x2 and leaves x0 null; case 12 calls it as SuspendTask(state, body, null, 11),
     * so case 11 finds state in x1 and body in x2.
     */
    constructor(x1: Any?, x2: Any?, completion: Continuation<*>?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.x0 = null
        this.x1 = x1
        this.x2 = x2
    }

    constructor(x0: Any?, x1: Any?, x2: Any?, completion: Continuation<*>?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.x0 = x0
        this.x1 = x1
        this.x2 = x2
    }

    // Several library methods below take the continuation as a plain argument,
    // so they are called through suspendCoroutineUninterceptedOrReturn.
    override suspend fun invoke(receiver: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                // Each invoke hands a fresh BooleanRef to the collector, so any flag it keeps
                // lasts for this collection only.
                val holder = kotlin.jvm.internal.Ref.BooleanRef()
                val reader = b1.g6_2(1)
                reader.c = this.x0 as SheetState
                val collector = a6.l0_2(7)
                collector.c = holder
                collector.d = this.x1 as MutableState<*>
                collector.e = this.x2 as MutableState<*>
                // A snapshotFlow does not complete on its own, so collect ends only through
                // cancellation or an exception.
                snapshotFlow(reader).collect(collector)
            }
            1 -> {
                // feedState.deleteResult is cleared only after showSnackbar returns, that is, once
                // the snackbar is dismissed or its action is taken; cancellation while it shows
                // leaves deleteResult set.
                val delete = this.x0 as DeleteResult
                val message: String = when (delete) {
                    is Success -> {
                        // The text follows the enum's ordinal, not its name, so reordering the
                        // entries changes the message; a Success with count 3 and ordinal 1 yields
                        // "Successfully deleted 3 folder(s)".
                        val target = when (delete.name.ordinal) {
                            0 -> "file(s)"
                            1 -> "folder(s)"
                            else -> throw NoWhenBranchMatchedException()
                        }
                        "Successfully deleted " + delete.count + " " + target
                    }
                    is Failure -> delete.message
                    else -> throw NoWhenBranchMatchedException()
                }
                (this.x1 as SnackbarHostState).showSnackbar(message)
                (this.x2 as PackageListViewModel).feedState.update { it.copy(deleteResult = null) }
            }
            2 -> {
                // Same order as case 1 with a ready-made message: show first, then clear
                // feedState.message; here the host is in x0 and the text in x1.
                val message2 = this.x1 as String
                (this.x0 as SnackbarHostState).showSnackbar(message2)
                (this.x2 as PackageListViewModel).feedState.update { it.copy(message = null) }
            }
            3 -> {
                val transition = this.x1 as Transition<*>
                val collector = a6.l0_2(8)
                // The receiver is the produceState scope, handed to the collector together with
                // the transition and x2's state.
                collector.c = receiver as ProduceStateScope<*>
                collector.d = transition
                collector.e = this.x2 as State<*>
                snapshotFlow(da.m_2(transition, 4)).collect(collector)
            }
            4 -> {
                val seekable = this.x2 as SeekableTransitionState<*>
                ((u.w1_2.b as Lazy<*>).value as SnapshotStateObserver)
                    .observeReads(seekable, u.w1_2.a_3, seekable.g)
                // The lock covers copying b's value into d and resuming the pending continuation
                // i. i is nulled inside the same lock so it is resumed at most once, because a
                // second resume of a continuation throws IllegalStateException.
                seekable.j.withLock {
                    seekable.d = seekable.b.value
                    seekable.i?.resume(seekable.b.value)
                    seekable.i = null
                }
            }
            5 -> {
                val source = this.x0 as MutableInteractionSource
                val interaction = this.x1 as PressInteraction.Cancel
                // The interaction is emitted before the handle is disposed, and a null handle is
                // skipped; case 6 does the same for any Interaction.
                source.emit(interaction)
                (this.x2 as DisposableHandle?)?.dispose()
            }
            6 -> {
                val source = this.x0 as MutableInteractionSource
                val interaction = this.x1 as Interaction
                source.emit(interaction)
                (this.x2 as DisposableHandle?)?.dispose()
            }
            7 -> {
                val node = this.x2 as w.n1_2
                val animatable = node.m_3
                // A null receiver ends the case without animating.
                val distance = receiver as Float? ?: return Unit
                val iterations = node.b
                val initialDelayMillis = node.d
                val delayMillis = node.c
                // abs makes a negative speed give the same duration as a positive one.
                val pxPerSecond = abs(with(node.requireDensity()) { node.e.toPx() })
                // Duration in milliseconds for covering the distance at the given speed
                val durationMillis = ceil(distance / (pxPerSecond / 1000.0f)).toInt()
                // Example: 300 px at 30 dp/s with density 2 is 60 px/s, or 0.06 px/ms, so ceil(300
                // / 0.06) gives 5000 ms.
                val tween = TweenSpec(durationMillis, delayMillis, LinearEasing)
                // Works out to delayMillis minus initialDelayMillis; a delay of 1200 and an
                // initial delay of 0 give 1200.
                val startOffset = ((-delayMillis + initialDelayMillis) * -1).toLong()
                // An iteration count of Int.MAX_VALUE selects infiniteRepeatable; any other count
                // repeats that many times, restarting on each pass.
                val spec: AnimationSpec<*> = if (iterations == Int.MAX_VALUE) {
                    infiniteRepeatable(tween, initialStartOffset = startOffset)
                } else {
                    repeatable(iterations, tween, RepeatMode.Restart, startOffset)
                }
                // The same call with 0f runs before the animation and again in finally, so it also
                // runs when the animation is cancelled or throws.
                suspendCoroutineUninterceptedOrReturn<Any?> { animatable.e(it, 0.0f) }
                try {
                    suspendCoroutineUninterceptedOrReturn<Any?> { u.c_2.c(node.m_3, distance, spec, null, it, 12) }
                } finally {
                    suspendCoroutineUninterceptedOrReturn<Any?> { animatable.e(it, 0.0f) }
                }
            }
            8 -> {
                val reader = a7.x2_2(8)
                reader.c = this.x1 as State<*>
                val collector = a1.i_2(8)
                collector.c = this.x2 as Animatable<*, *>
                // The caller's CoroutineScope goes to the collector along with the Animatable from
                // x2.
                collector.d = receiver as CoroutineScope
                snapshotFlow(reader).collect(collector)
            }
            9 -> {
                val scope = receiver as ProduceStateScope<Any?>
                // withContext suspends until the LoadTask for x2's string finishes on
                // Dispatchers.IO. scope.value is then set back on the caller's context, and an
                // exception in the load leaves it unchanged.
                val loaded = withContext(
                    Dispatchers.IO,
                    LoadTask(this.x2 as String, null, 4) as suspend CoroutineScope.() -> Any?
                )
                scope.value = loaded
            }
            10 -> {
                val listState = this.x1 as State<*>
                // At least two entries are needed because the target sits just under the top: for
                // a stack [A, B, C] it is B, and with zero or one entry nothing happens.
                if ((listState.value as List<*>).size > 1) {
                    val entry = (listState.value as List<*>)[(listState.value as List<*>).size - 2] as NavBackStackEntry
                    val transitionState = this.x0 as SeekableTransitionState<*>
                    // The progress is read once, when this case runs.
                    val progress = (this.x2 as MutableFloatState).floatValue
                    suspendCoroutineUninterceptedOrReturn<Any?> { transitionState.o(progress, entry, it) }
                }
            }
            11 -> {
                val active = (this.x1 as y.o_2).d
                val scope = receiver as ScrollScope
                // The flag in d is true only while the x2 block runs; finally resets it even on
                // cancellation or an exception.
                active.value = true
                try {
                    (this.x2 as suspend (Any?) -> Any?).invoke(scope)
                } finally {
                    active.value = false
                }
            }
            12 -> {
                val state = this.x0 as y.o_2
                val lock = state.c
                val scope = state.b
                val priority = this.x1 as MutatePriority
                // Wraps x2 in a case-11 task with state as its x1, so the body runs inside that
                // flag handling. coroutineScope returns only after every child started in it
                // completes.
                val body = SuspendTask(state, this.x2, null, 11)
                coroutineScope(l7.v_2(priority, lock, body, scope, null) as suspend CoroutineScope.() -> Any?)
            }
            13 -> {
                val dragScope = receiver as b1.k7_2
                val forEachDelta = this.x1 as y.q0_2
                val onDelta = s7.u6_2(20)
                onDelta.c = dragScope
                onDelta.d = this.x2 as DraggableNode
                suspendCoroutineUninterceptedOrReturn<Any?> { forEachDelta.invoke(onDelta, it) }
            }
            14 -> {
                val node = this.x1 as DraggableNode
                val onStopped = node.x
                // The velocity is negated when y_3 is true; Vertical takes y and any other
                // orientation takes x, so (120, -40) with y_3 true and Vertical gives 40.
                val velocity = (this.x2 as DragEvent.DragStopped).a * (if (node.y_3) -1.0f else 1.0f)
                val delta = if (node.u == Orientation.Vertical) velocity.y else velocity.x
                (onStopped as suspend (CoroutineScope, Float) -> Any?).invoke(receiver as CoroutineScope, delta)
            }
            15 -> {
                val node = this.x1 as ScrollingLogic
                // k is assigned before the block starts, so anything reached through node.l inside
                // the block finds the current ScrollScope.
                node.k = receiver as ScrollScope
                (this.x2 as suspend (Any?) -> Any?).invoke(node.l)
            }
            16 -> {
                val handler = this.x0 as l0.t1_2
                val pressScope = this.x1 as PressGestureScopeImpl
                val position = (this.x2 as PointerInputChange).position
                suspendCoroutineUninterceptedOrReturn<Any?> { handler.invoke(pressScope, position, it) }
            }
            else -> {
                // join returns once the job completes, whether it finished, failed or was
                // cancelled, so block runs after job in every case; only cancellation of this
                // coroutine stops it.
                val scope = receiver as CoroutineScope
                (this.x1 as Job).join()
                (this.x2 as suspend (CoroutineScope) -> Any?).invoke(scope)
            }
        }
        // Each branch's own result is dropped, so invoke returns Unit whenever it returns
        // normally.
        return Unit
    }
}
