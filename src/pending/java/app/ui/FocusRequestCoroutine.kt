/*
 * Runs one of three frame-driven coroutine bodies chosen by the fixed `kind`, as a resumable state
 * machine where `label` records the suspension point and `coroutineScope` and `state` carry values
 * across resumes. `invoke` builds a fresh copy through `create`, which stores the scope, and
 * starts it with `invokeSuspend(Unit)`. Kind 0 repeatedly hands a frame callback built from a
 * shared Ref.LongRef and the ObstacleSimulation to FrameCallbacks.withFrame while the scope is
 * active. Kinds 1 and 2 wait one or two frames with withFrameNanos and then request focus on the
 * FocusRequester when a visibility check or flag allows it.
 */
package app.ui

import androidx.compose.runtime.MonotonicFrameClockKt
import androidx.compose.ui.focus.FocusRequester
import java.lang.invoke.VarHandle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.isActive
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class FocusRequestCoroutine : app.coroutine.SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 before the first run, 1 after the first frame wait, and 2 only for kind 2
     * after its second wait; any other value on resume throws IllegalStateException.
     */
    var label: Int = 0
    /**
     * Holds the CoroutineScope set by create, and is written again before each suspension so the
     * resumed call reads the same scope back.
     */
    var coroutineScope: Any? = null
    /**
     * Fixed at construction; create rebuilds kind 0 and kind 1 as themselves and any other kind as
     * kind 2.
     */
    val kind: Int
    /**
     * Kinds 0 and 2 run their body only when this and `focusOnEntry` are both true, while kind 1
     * runs only when this is false and `focusOnEntry` is true.
     */
    val enabled: Boolean
    val focusOnEntry: Boolean
    /**
     * An ObstacleSimulation for kind 0 and a FocusRequester for the other kinds.
     */
    val requester: Any?
    var state: Any? = null

    /**
     * `state` is a ColorTheme for kind 1 and a BooleanArray for kind 2, matching the casts in
     * create and invokeSuspend.
     */
    constructor(enabled: Boolean, focusOnEntry: Boolean, state: Any?, requester: FocusRequester, completion: Continuation<Any?>, kind: Int) : super(2, completion) {
        this.kind = kind
        this.enabled = enabled
        this.focusOnEntry = focusOnEntry
        this.state = state
        this.requester = requester
    }

    /**
     * Kind 0 starts with a null `state`, which later holds the Ref.LongRef kept across frames.
     */
    constructor(enabled: Boolean, focusOnEntry: Boolean, simulation: ui.components.apps.ObstacleSimulation, completion: Continuation<Any?>) : super(2, completion) {
        this.kind = 0
        this.enabled = enabled
        this.focusOnEntry = focusOnEntry
        this.requester = simulation
    }

    /**
     * Returns a new instance with the same flags, state and requester, so the receiving instance
     * acts as a template and each started run has its own `label`.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> = when (kind) {
        0 -> {
            val simulation = requester as ui.components.apps.ObstacleSimulation
            val result = FocusRequestCoroutine(enabled, focusOnEntry, simulation, completion)
            result.coroutineScope = value
            result
        }
        1 -> {
            val result = FocusRequestCoroutine(
                enabled,
                focusOnEntry,
                state as app.refresh.indicator.ColorTheme,
                requester as FocusRequester,
                completion,
                1
            )
            result.coroutineScope = value
            result
        }
        else -> {
            val result = FocusRequestCoroutine(
                enabled,
                focusOnEntry,
                state as BooleanArray,
                requester as FocusRequester,
                completion,
                2
            )
            result.coroutineScope = value
            result
        }
    }

    /**
     * Casts p1 to the scope and p2 to the continuation, builds a copy through create and runs it
     * from label 0.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0, 1, 2 -> (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as FocusRequestCoroutine).invokeSuspend(Unit)
        else -> (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as FocusRequestCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val kind = this.kind
        val requester = this.requester
        val focusOnEntry = this.focusOnEntry
        val enabled = this.enabled
        var unit: Any? = Unit
        when (kind) {
            0 -> {
                val scope = coroutineScope as CoroutineScope
                val coroutineSuspended = COROUTINE_SUSPENDED
                val label = this.label
                val holder: Ref.LongRef
                // On resume at label 1 the LongRef saved in `state` is reused; on the first run
                // the flags are checked and a new LongRef is made.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    holder = state as Ref.LongRef
                    brirevan.helpers.HomeUtils.throwIfFailure(result)
                } else {
                    brirevan.helpers.HomeUtils.throwIfFailure(result)
                    if (!enabled || !focusOnEntry) {
                        return unit
                    }
                    holder = Ref.LongRef()
                }
                // Each pass saves scope, holder and label 1 before calling withFrame, so a resume
                // re-enters with the same holder; if withFrame returns without suspending the loop
                // runs again, and it stops once the scope is no longer active.
                while (scope.isActive) {
                    val simulation = requester as ui.components.apps.ObstacleSimulation
                    val last = LastPlayedItem(0)
                    last.holder = holder
                    last.simulation = simulation
                    // Orders the stores into the new callback's fields before the stores that
                    // follow.
                    VarHandle.storeStoreFence()
                    this.coroutineScope = scope
                    this.state = holder
                    this.label = 1
                    if (app.animation3.FrameCallbacks.withFrame(last, this) === coroutineSuspended) {
                        unit = coroutineSuspended
                        break
                    }
                }
                return unit
            }
            1 -> {
                val scope = coroutineScope as CoroutineScope
                val coroutineSuspended = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    brirevan.helpers.HomeUtils.throwIfFailure(result)
                } else {
                    brirevan.helpers.HomeUtils.throwIfFailure(result)
                    // Kind 1 gates the reverse way from kinds 0 and 2: it goes on only when
                    // `enabled` is false and `focusOnEntry` is true.
                    if (enabled || !focusOnEntry) {
                        return unit
                    }
                    val frameCallback = app.animation3.ValueMapper(25)
                    this.coroutineScope = scope
                    this.label = 1
                    // Waits one frame; the resume lands at label 1 and goes straight to the focus
                    // check.
                    if (MonotonicFrameClockKt.withFrameNanos(frameCallback, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                // Focus is requested only when the ColorTheme reports not visible, and a throw
                // from requestFocus is caught so the coroutine still finishes with Unit.
                if (!(state as app.refresh.indicator.ColorTheme).isVisible()) {
                    val focusRequester = requester as FocusRequester
                    try {
                        FocusRequester.`requestFocus_3ESFkO8$default`(focusRequester, 0, 1, null)
                    } catch (throwable: Throwable) {
                        brirevan.helpers.HomeUtils.createFailure(throwable)
                    }
                }
                return unit
            }
            else -> {
                val scope = coroutineScope as CoroutineScope
                val coroutineSuspended = COROUTINE_SUSPENDED
                val label = this.label
                // Waits two frames before requesting focus.
                run l2@{
                    // Label 2 means both waits are done and jumps past them; label 1 means only
                    // the first is done and falls through to the second wait.
                    if (label != 0) {
                        if (label != 1) {
                            if (label == 2) {
                                brirevan.helpers.HomeUtils.throwIfFailure(result)
                                return@l2
                            }
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        brirevan.helpers.HomeUtils.throwIfFailure(result)
                    } else {
                        brirevan.helpers.HomeUtils.throwIfFailure(result)
                        if (!enabled || !focusOnEntry) {
                            return unit
                        }
                        val frameCallback = app.animation3.ValueMapper(25)
                        this.coroutineScope = scope
                        this.label = 1
                        if (MonotonicFrameClockKt.withFrameNanos(frameCallback, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    // Second frame wait, saved as label 2 so its resume skips both waits.
                    val frameCallback = app.animation3.ValueMapper(25)
                    this.coroutineScope = scope
                    this.label = 2
                    if (MonotonicFrameClockKt.withFrameNanos(frameCallback, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                // Focus is requested only when the first flag in the BooleanArray is false and the
                // NowShelfNav controller has no selected route.
                if (!(state as BooleanArray)[0] && (app.library5.NowShelfNavKt.controller.selectedRoute.value as String?) == null) {
                    val focusRequester = requester as FocusRequester
                    try {
                        FocusRequester.`requestFocus_3ESFkO8$default`(focusRequester, 0, 1, null)
                    } catch (throwable: Throwable) {
                        brirevan.helpers.HomeUtils.createFailure(throwable)
                    }
                }
                return unit
            }
        }
    }
}
