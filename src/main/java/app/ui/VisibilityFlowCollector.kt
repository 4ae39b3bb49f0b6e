/*
 * Writes each value from a flow into one mutable state, and the kind decides how: show or hide it
 * with a delay, store a game info, list or volume, or flag an action event. Because emit suspends
 * during these delays, the collected flow waits before it delivers its next value.
 */
package app.ui

import androidx.compose.runtime.MutableState
import app.faq.JarnVolume
import app.launcher.ActionEvent
import app.prefs.GameInfo
import kotlinx.coroutines.delay

class VisibilityFlowCollector(
    private val kind: Int,
    private val destination: MutableState<Any>,
) : kotlinx.coroutines.flow.FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        return when (kind) {
            0 -> pulseVisibility(value as Boolean)
            1 -> pulseVisibility(value as Boolean)
            2 -> {
                destination.value = value as GameInfo
                Unit
            }
            3 -> {
                destination.value = value as List<*>
                Unit
            }
            4 -> {
                destination.value = value as GameInfo
                Unit
            }
            // The emitted value is ignored, and every emission sets the state to false after 1.5
            // s.
            5 -> hideAfterDelay()
            6 -> {
                // Values that are not action events leave the state unchanged.
                if (value is ActionEvent) {
                    destination.value = true
                }
                Unit
            }
            else -> {
                destination.value = value as JarnVolume
                Unit
            }
        }
    }

    /**
     * Showing happens at once, but hiding waits 300 ms before the state turns false.
     */
    suspend fun pulseVisibility(visible: Boolean) {
        if (visible) {
            destination.value = true
        } else {
            delay(300L)
            destination.value = false
        }
        return Unit
    }

    suspend fun hideAfterDelay() {
        delay(1500L)
        destination.value = false
        return Unit
    }
}
