/*
 * Routes each value a flow emits to one of fourteen handlers, chosen by the constructor's mode.
 * Each handler reads its inputs from the untyped target, scope and context fields, so the caller
 * must fill them with the types that mode casts to before collection starts. Most modes update
 * Compose state, interaction lists or Android UI and return Unit. Modes 2, 3, 8, 9 and 11 can
 * suspend. Modes 2, 3, 8 and 11 keep their progress in their own continuation object, whose
 * integer label says where to resume. Any mode number above 12 falls through to the wheel-movement
 * handler.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Display
import android.widget.Toast

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State

import java.lang.invoke.VarHandle
import java.util.ArrayList
import java.util.Objects

import kotlin.math.abs

import brian.home.MainActivity
import jr.brian.home.esde.ui.PriteNexResultsActivity

import animation.WheelMoveAnimation
import display.PresentationRequest
import model.HomeUiState
import presentation.MediaPresentation
import presentation.PresentationManager
import viewmodel.HomeViewModel
import widgets.SelectionEvent
import widgets.SelectionList
import widgets.WheelMotion
import widgets.WheelMoveEvent
import widgets.WheelState
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import androidx.room.RoomDatabase
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.DragInteraction
import kotlin.jvm.internal.Ref
import androidx.activity.BackEventCompat
import androidx.compose.material3.SheetValue
import androidx.compose.animation.core.Transition

/**
 * Flow collector whose behaviour is chosen by [mode]; [target], [scope] and [context]
 * hold the captured values that the selected mode works on.
 */
class MultiActionCollector(
    private val mode: Int
) : FlowCollector<Any?> {
    /**
     * These slots are shared input; what each holds depends on the mode, and a wrong type for the
     * active mode fails with a cast exception at the first emission.
     */
    var target: Any? = null
    var scope: Any? = null
    var context: Any? = null

    /**
     * Returns Unit when a value is fully handled, or COROUTINE_SUSPENDED when a downstream emit, a
     * predicate or a wait suspends; a suspending mode later re-enters this method through its
     * continuation object with the stored label.
     */
    override fun emit(value: Any?, continuation: Continuation<Any?>): Any? {
        val result = Unit
        when (mode) {
            0 -> {
                // isFirstRun turns true the first time the sheet is anything but Hidden, so a
                // Hidden value that comes first clears nothing; for Hidden, Expanded, Hidden, only
                // the third value clears both states, and every Hidden after that clears them
                // again.
                val l6Val = value as SheetValue
                val isFirstRun = target as Ref.BooleanRef
                val sProgressActive = scope as MutableState<Boolean>
                val isLoading = context as MutableState<Boolean>
                if (l6Val != SheetValue.Hidden) isFirstRun.element = true
                if (l6Val == SheetValue.Hidden && isFirstRun.element) {
                    sProgressActive.value = false
                    isLoading.value = false
                }
                return result
            }
            1 -> {
                // Each start interaction is appended, and its matching end removes that start
                // object, so actions holds only interactions still in progress, in start order; a
                // Cancel removes its Press just as a Release does.
                val action = value as Interaction
                val actions = target as ArrayList<Any?>
                when (action) {
                    is HoverInteraction.Enter -> actions.add(action)
                    is HoverInteraction.Exit -> actions.remove(action.enter)
                    is DragInteraction.Start -> actions.add(action)
                    is DragInteraction.Stop -> actions.remove(action.start)
                    is PressInteraction.Press -> actions.add(action)
                    is PressInteraction.Release -> actions.remove(action.press)
                    is PressInteraction.Cancel -> actions.remove(action.press)
                }
                // On every emission, even one that leaves the list unchanged, a new coroutine is
                // launched with a7.j1 and the newest interaction still in progress, or null once
                // all have ended.
                val last = actions.lastOrNull() as Interaction?
                (scope as CoroutineScope).launch(block = a7.j1(context as c1.h2_2, last, null, 12))
                return result
            }
            2 -> {
                // sJob holds the job launched for the previous value; each new value cancels it
                // and calls prev.x with this continuation, so the next job starts only after that
                // call returns or resumes.
                val sJob = target as Ref.ObjectRef
                // A set sign bit marks a continuation that is resuming this call.
                val cc = if (continuation is d1.h_2 && (continuation.e and Int.MIN_VALUE) != 0) {
                    // Clearing the bit lets a later fresh call be told apart from this resumption.
                    continuation.e -= Int.MIN_VALUE
                    continuation
                } else d1.h_2(this, continuation)
                var nv = value
                // Label 0 is a fresh value; label 1 is a resumption after prev.x suspended, where
                // the value saved in cc.b replaces the argument.
                when (cc.e) {
                    0 -> {
                        brirevan.helpers.HomeUtils.throwIfFailure(cc.c)
                        val prev = sJob.element as Job?
                        if (prev != null) {
                            prev.cancel(d1.e_2())
                            cc.b = nv
                            cc.e = 1
                            if (prev.x(cc) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        nv = cc.b
                        brirevan.helpers.HomeUtils.throwIfFailure(cc.c)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val sScope = scope as CoroutineScope
                // UNDISPATCHED runs the new block on the calling thread up to its first suspension
                // before launch returns, and the job is stored so the next emission can cancel it.
                sJob.element = sScope.launch(start = CoroutineStart.UNDISPATCHED, block = a7.n1(context as Function2<Any?, Any?, Any?>, nv, sScope, null))
                return result
            }
            3 -> {
                val cc = if (continuation is i3.i_2 && (continuation.c and Int.MIN_VALUE) != 0) {
                    continuation.c -= Int.MIN_VALUE
                    continuation
                } else i3.i_2(this, continuation)
                // Labels: 0 is a fresh value, 1 follows a suspension in be.c_2.D and 2 follows a
                // suspended downstream emit; on label 1, valu already holds the be.c_2.D result to
                // forward, and cc.d supplies the collector.
                var valu = cc.b
                val collector = when (cc.c) {
                    0 -> {
                        brirevan.helpers.HomeUtils.throwIfFailure(valu)
                        val coll = target as FlowCollector<Any?>
                        val sc = scope as RoomDatabase
                        val pr = context as Function1<Any?, Any?>
                        cc.d = coll
                        cc.c = 1
                        valu = be.c_2.D(sc, pr, cc, true, false)
                        if (valu == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        coll
                    }
                    1 -> {
                        brirevan.helpers.HomeUtils.throwIfFailure(valu)
                        cc.d as FlowCollector<Any?>
                    }
                    2 -> {
                        brirevan.helpers.HomeUtils.throwIfFailure(valu)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The collector reference is dropped from the continuation before the last
                // suspension point, since label 2 no longer needs it.
                cc.d = null
                cc.c = 2
                if (collector.emit(valu, cc) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return result
            }
            4 -> {
                // A presentation is shown only when the flag read through ka.l_2 is false and the
                // view-model state does not block presentations; otherwise the request is dropped
                // and the current presentation is left alone.
                val trailer = value as PresentationRequest
                val isConsuming = (target as HomeViewModel).uiState.value as HomeUiState
                val tState = (scope as ka.l_2).b.b.value as Boolean
                if (!tState && !isConsuming.presentationBlocked) {
                    val mainAct = context as MainActivity
                    // The current presentation is dismissed before a display is chosen, so it is
                    // gone even if no display is found afterwards.
                    PresentationManager.dismissCurrent()
                    val ds = mainAct.getSystemService("display") as DisplayManager
                    val pr = ds.getDisplays("android.hardware.display.category.PRESENTATION")
                    // Without a presentation display, use the first non-default display, else the default one.
                    val target = if (pr.isEmpty()) {
                        var secondary: Display? = null
                        // Display id 0 is the default display; for example, with ids 0 and 2 and
                        // no presentation-category display, id 2 is used.
                        for (d in ds.displays) if (d.displayId != 0) { secondary = d; break }
                        secondary ?: ds.getDisplay(0)
                    } else pr[0]
                    if (target != null) {
                        val pres = MediaPresentation(Objects.requireNonNull(mainAct.applicationContext), target).apply {
                            filePath = trailer.filePath
                            muted = trailer.muted
                            resizeMode = trailer.resizeMode
                            showControls = trailer.showControls
                            handler = Handler(Looper.getMainLooper())
                            // The store-store fence orders the property writes above before show()
                            // runs.
                            VarHandle.storeStoreFence()
                            show()
                        }
                        PresentationManager.current = pres
                    }
                }
                return result
            }
            5 -> {
                // The emitted value is ignored; each emission starts the close with the fixed
                // argument 180.
                PriteNexResultsActivity.closeWithAnimation(target as CoroutineScope, scope as MutableState<Boolean>, 180, context as PriteNexResultsActivity)
                return result
            }
            6 -> {
                // This limits the toast to one per 3500 ms on the elapsed-realtime clock, which
                // wall-clock changes do not move; for example, with the last toast at 10000 ms, an
                // emission at 12000 is skipped, and one at 13500 shows and becomes the new
                // reference.
                val nowElapsed = SystemClock.elapsedRealtime()
                val lastTapState = target as Ref.LongRef
                if (nowElapsed - lastTapState.element >= 3500L) {
                    lastTapState.element = nowElapsed
                    Toast.makeText(scope as Context, context as String, Toast.LENGTH_SHORT).show()
                }
                return result
            }
            7 -> {
                val isVisible = value as Boolean
                // A false value yields false without calling the function; a true value asks the
                // function currently held in context's state, given the transition's current and
                // target states, for the result.
                val commands = scope as Transition<*>
                (target as ProduceStateScope<Boolean>).value = if (isVisible) {
                    val isDeadSelected = (context as State<*>).value as Function2<Any?, Any?, Any?>
                    isDeadSelected.invoke(commands.currentState, commands.targetState) as Boolean
                } else false
                return result
            }
            8 -> {
                // Labels: 0 is a fresh value, 1 follows a suspended pass-through emit, 2 follows a
                // suspended predicate (with this collector in cc.b and the value in cc.c), and 3
                // follows the suspended emit of the first value the predicate rejects.
                val cc = if (continuation is xc.x_2 && (continuation.f and Int.MIN_VALUE) != 0) {
                    continuation.f -= Int.MIN_VALUE
                    continuation
                } else xc.x_2(this, continuation)
                var sEmit = false
                var emitValue = value
                var owner = this
                when (cc.f) {
                    0 -> {
                        brirevan.helpers.HomeUtils.throwIfFailure(cc.d)
                        // Once the flag is set, the predicate is never called again and each value
                        // goes straight downstream.
                        if ((target as Ref.BooleanRef).element) {
                            val collector = scope as FlowCollector<Any?>
                            cc.f = 1
                            if (collector.emit(value, cc) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            return result
                        }
                        val sPred = context as SuspendLambda
                        cc.b = this
                        cc.c = value
                        cc.f = 2
                        // A true result drops the value; for example, with the predicate x < 3
                        // over 1, 2, 5, 1, the first two are dropped and 5 and 1 are emitted.
                        val nv = (sPred as Function2<Any?, Any?, Any?>).invoke(value, cc)
                        if (nv == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        sEmit = nv as Boolean
                    }
                    1 -> {
                        brirevan.helpers.HomeUtils.throwIfFailure(cc.d)
                        return result
                    }
                    2 -> {
                        emitValue = cc.c
                        owner = cc.b as MultiActionCollector
                        brirevan.helpers.HomeUtils.throwIfFailure(cc.d)
                        sEmit = cc.d as Boolean
                    }
                    3 -> {
                        brirevan.helpers.HomeUtils.throwIfFailure(cc.d)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Once the predicate fails, every later value is passed through.
                if (!sEmit) {
                    (owner.target as Ref.BooleanRef).element = true
                    val collector = owner.scope as FlowCollector<Any?>
                    // The saved owner and value are cleared before the emit, so the continuation
                    // holds no reference to them while it waits.
                    cc.b = null
                    cc.c = null
                    cc.f = 3
                    if (collector.emit(emitValue, cc) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return result
            }
            9 -> {
                // COROUTINE_SUSPENDED is handed back unchanged so the caller suspends; any other
                // result is replaced by Unit.
                val r = yc.c_2.c(target as CoroutineContext, value, scope, context as u0.a_2, continuation)
                return if (r == COROUTINE_SUSPENDED) r else result
            }
            10 -> {
                val event = value as BackEventCompat
                val stabilityVals = target as State<List<*>>
                // Back progress is recorded only while the list holds more than one entry; with
                // one entry or none, neither state is touched.
                if (stabilityVals.value.size > 1) {
                    (scope as MutableState<Boolean>).value = true
                    (context as MutableFloatState).floatValue = event.c
                }
                return result
            }
            11 -> {
                val cc = if (continuation is za.q1_2 && (continuation.c and Int.MIN_VALUE) != 0) {
                    continuation.c -= Int.MIN_VALUE
                    continuation
                } else za.q1_2(this, continuation)
                when (cc.c) {
                    0 -> {
                        brirevan.helpers.HomeUtils.throwIfFailure(cc.b)
                        val sCol = target as FlowCollector<Any?>
                        val sEnv = value as la.o0_2
                        // Each value is combined with the fixed collection in context by the
                        // function in scope, and that result, not the value, is emitted
                        // downstream; label 1 is the resumption after that emit suspended.
                        val sss = (scope as Function2<Any?, Any?, Any?>).invoke(context as Collection<*>, sEnv)
                        cc.c = 1
                        if (sCol.emit(sss, cc) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> brirevan.helpers.HomeUtils.throwIfFailure(cc.b)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return result
            }
            12 -> {
                val event = value as SelectionEvent
                val t = event.timestamp
                // Slot 0 holds the newest handled timestamp; for example, after 100, an event at
                // 100 is ignored, and one at 101 is applied and stored.
                val sState = target as LongArray
                // Only events newer than the last handled one are applied.
                if (t > sState[0]) {
                    sState[0] = t
                    val sDetails = scope as SelectionList
                    val sVal = event.id
                    // An id missing from ids gives -1 and nothing is invoked; otherwise its
                    // position is passed to the callback the state holds at that moment.
                    val isActivePlayer = sDetails.ids.indexOf(sVal)
                    val aIndex = if (isActivePlayer >= 0) isActivePlayer else null
                    if (aIndex != null) {
                        val nextState = context as State<*>
                        (nextState.value as Function1<Any?, Any?>).invoke(aIndex.toInt())
                    }
                }
                return result
            }
            else -> {
                val mEvent = value as WheelMoveEvent
                // Instant moves start no animation here. Each other event launches its own
                // animation coroutine, and earlier ones are not cancelled by this code.
                if (!mEvent.instant) {
                    val currentVal = ((target as WheelState).position.d() as Number).toFloat()
                    val targetVal = mEvent.targetValue
                    val delta = abs(targetVal - currentVal)
                    // The distance picks the motion within each style ordinal; for example,
                    // ordinal 1 from 3 to 20 has delta 17 and spins, ordinal 2 from 4 to 5 has
                    // delta 1 and glides, and ordinal 0 always glides.
                    val outcome = when (mEvent.style.ordinal) {
                        0 -> WheelMotion.Glide
                        1 -> if (delta > 12f) WheelMotion.Spin else WheelMotion.Jump
                        2 -> if (delta <= 1.5f) WheelMotion.Glide else WheelMotion.Snap
                        else -> throw NoWhenBranchMatchedException()
                    }
                    (scope as CoroutineScope).launch(block = WheelMoveAnimation(target as WheelState, mEvent, outcome, context as State<*>, null, 3))
                }
                return result
            }
        }
    }
}
