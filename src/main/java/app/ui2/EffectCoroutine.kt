package app.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

/**
 * Animates to full alpha when enabled, to 0.8 otherwise.
 */
internal suspend fun runAlphaAnimation(animation: Animatable<Float, AnimationVector1D>, enabled: Boolean, spec: AnimationSpec<Float>) {
    val target = if (enabled) 1.0f else 0.8f
    animation.animateTo(target, spec)
}

/**
 * Records the start time and updates the current time once per second until cancelled.
 */
internal suspend fun runElapsedTimer(start: MutableLongState, now: MutableLongState, enabled: Boolean) {
    if (!enabled) {
        start.longValue = 0L
        now.longValue = 0L
        return
    }
    start.longValue = System.currentTimeMillis()
    // The enabled flag is fixed for this call, so the loop ends only when the coroutine is
    // cancelled, at the delay.
    while (enabled) {
        now.longValue = System.currentTimeMillis()
        delay(1000)
    }
}

internal fun runIndexChange(index: Int, enabled: Boolean, onChange: () -> Unit, last: MutableIntState) {
    // The index is remembered even when disabled, so a change made while disabled does not fire
    // onChange after re-enabling.
    if (index != last.intValue) {
        last.intValue = index
        if (enabled) onChange()
    }
}

internal fun runDeltaChange(value: Int, enabled: Boolean, onDelta: (Int) -> Unit, last: MutableIntState) {
    // The last value is updated even when disabled, so changes made while disabled are never
    // reported later; for example, last 3 and value 5 give a delta of 2.
    val delta = value - last.intValue
    last.intValue = value
    if (delta != 0 && enabled) {
        onDelta(delta)
    }
}

internal suspend fun runSnapshotFlow(enabled: Boolean, state: State<Boolean>, animation: Animatable<Float, AnimationVector1D>) {
    val flow = snapshotFlow {
        enabled && state.value
    }
    // A newer value cancels the running animation and starts a new one; when disabled the target
    // stays 0.
    flow.collectLatest {
        animation.animateTo(if (it) 1.0f else 0.0f)
    }
}

/**
 * The suspend lambda that LaunchedEffect runs for the effects above; [kind] picks the body, as its
 * creators show: 2 the connecting timer of TalviVoComponentsKt (connecting, start, now), 6 and 7
 * RowActivationKt's confirm and horizontal steps (steps, enabled, callback, last index). Written
 * from those creators, as Kotlin calls a suspend lambda: the coroutine machinery makes the
 * continuation, so the completion the constructors take is not kept. Other kinds have no body.
 */
class EffectCoroutine(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<*>?, kind: Int) :
        this(first, second, third, null, completion, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> runElapsedTimer(second as MutableLongState, third as MutableLongState, first as Boolean)
            6 -> runIndexChange(first as Int, second as Boolean, third as () -> Unit, fourth as MutableIntState)
            7 -> runDeltaChange(first as Int, second as Boolean, third as (Int) -> Unit, fourth as MutableIntState)
            else -> throw IllegalStateException("EffectCoroutine kind $kind has no body")
        }
    }
}
