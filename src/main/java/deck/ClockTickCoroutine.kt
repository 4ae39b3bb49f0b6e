/*
 * clockTick loops forever, sleeping until the next whole minute counted from referenceTime and
 * then storing wall-clock time in the state it reads on the next pass; becomeTrueAfter flips a
 * produce-state value once after a delay, and animateToTarget springs an Offset animatable to a
 * target.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package deck

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.text.selection.MagnifierSpringSpec
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.delay

private suspend fun clockTick(
    state: MutableLongState,
    referenceTime: Long
) {
    while (true) {
        val now = state.longValue

        val current =
            GridPositions.positions

        // time left until the next whole minute counted from referenceTime, at least 1 ms
        val delay =
            (
                    60_000L -

                            Math.floorMod(
                                now - referenceTime,
                                60_000L
                            )
                    ).coerceAtLeast(1L)

        // Example: referenceTime 0 and now 125_000 give a floorMod of 5_000, so the wait is 55_000
        // ms; a time exactly on a boundary waits the full 60_000.
        kotlinx.coroutines.delay(delay)

        // Storing the real time rather than now plus delay means a late wakeup is corrected by the
        // next pass's floorMod.
        state.longValue =
            System.currentTimeMillis()
    }
}

private suspend fun ProduceStateScope<Boolean>.becomeTrueAfter(
    delayMillis: Long
) {
    delay(delayMillis)

    value = true
}

private suspend fun animateToTarget(
    animatable: Animatable<Offset, AnimationVector2D>,
    target: Offset
) {
    animatable.animateTo(
        target,
        MagnifierSpringSpec
    )
}
