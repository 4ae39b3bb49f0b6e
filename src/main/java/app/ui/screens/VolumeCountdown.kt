/*
 * Counts a playback timer down one second at a time. If it reaches zero while still playing, it
 * stops playback, marks it finished, hides the view and clears the result.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.ui.setVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.math.roundToInt

suspend fun CoroutineScope.volumeCountdown(
    enabled: Boolean,
    items: List<String>,
    playing: MutableState<Boolean>,
    secondsLeft: MutableIntState,
    speed: MutableIntState,
    finished: MutableState<Boolean>,
    visible: MutableState<Boolean>,
    resultState: MutableState<Any?>
) {
    if (!enabled || !playing.value) return
    if (items.isEmpty()) return
    if (secondsLeft.intValue <= 0) {
        // Only a new countdown is sized here; a positive value left by an earlier stopped run is
        // resumed as is. For example, 10 items at speed 2 gives round(7.0) = 7 seconds.
        val fraction = when (speed.intValue) {
            1 -> 1.0f
            2 -> 0.7f
            else -> 0.5f
        }
        val total = (items.size.toFloat() * fraction).roundToInt()
        secondsLeft.intValue = if (total < 1) 1 else total
    }
    while (playing.value && secondsLeft.intValue > 0) {
        delay(1000)
        secondsLeft.intValue -= 1
    }
    if (playing.value) {
        playing.value = false
        finished.value = true
        setVisible(visible, false)
        resultState.value = emptySet<Any?>()
    }
}
