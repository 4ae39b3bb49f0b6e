/*
 * Counts down one second at a time while playback is on, sizing the countdown from item count and
 * speed mode when none remains, then clears playback flags at zero.
 */
package app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlin.math.roundToInt
import kotlinx.coroutines.delay

suspend fun CountdownLoop(
    enabled: Boolean,
    items: List<Any?>,
    isPlaying: MutableState<Boolean>,
    remaining: MutableIntState,
    speedMode: MutableIntState,
    isDone: MutableState<Boolean>,
    autoRepeat: MutableState<Boolean>,
    statusState: MutableState<Set<Any?>>,
) {
    if (!enabled || !isPlaying.value) return
    val total = items.size
    if (total == 0) return
    if (remaining.intValue <= 0) {
        // Seconds per item depend on the selected speed mode.
        val factor = when (speedMode.intValue) {
            1 -> 1.0f
            2 -> 0.7f
            else -> 0.5f
        }
        // For example, mode 2 with 10 items gives 0.7 * 10 = 7 seconds.
        val seconds = (factor * total).roundToInt()
        remaining.intValue = if (seconds < 1) 1 else seconds
    }
    while (isPlaying.value && remaining.intValue > 0) {
        delay(1000)
        remaining.intValue = remaining.intValue - 1
    }
    // Only when time ran out while still playing; if playback stopped, remaining keeps its value
    // and the next call resumes from it.
    if (isPlaying.value) {
        isPlaying.value = false
        isDone.value = true
        setBooleanState(autoRepeat, false)
        statusState.value = emptySet()
    }
}
