/*
 * Replays a timed sequence, stepping an index once per timestamp by the sign of the step and
 * passing each new index to the callback.
 */
package app.library5

import androidx.compose.runtime.State
import kotlinx.coroutines.delay
import kotlin.math.sign

suspend fun indexCycleCoroutine(timestamps: ArrayList<Long>, indexState: State<Int>, repeatStepState: Int, repeatTotalState: Int, onIndexChanged: (Int) -> Unit) {
    var lastTimestamp = 0L
    var currentIndex = indexState.value
    for (timestamp in timestamps) {
        // Timestamps are offsets from the start, so each wait is the gap since the previous one.
        delay(timestamp - lastTimestamp)
        lastTimestamp = timestamp
        // Totals of 4 or more wrap (4 of 5 plus 1 gives 0); smaller totals stop at the ends, and a
        // total of 0 or less gives 0.
        currentIndex =
            if (repeatTotalState <= 0) 0
            else if (repeatTotalState >= 4) Math.floorMod(currentIndex + repeatStepState.sign, repeatTotalState)
            else (currentIndex + repeatStepState.sign).coerceIn(0, repeatTotalState - 1)
        onIndexChanged(currentIndex)
    }
}
