/*
 * Holds a shared state flow and switches it to Swapping(from, to) for 370 ms before setting
 * DateLayerInfo again. state must be assigned before swapWithDelay runs.
 */
package app.launcher2

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DecorLayerLookup {
    lateinit var state: MutableStateFlow<Any?>
    lateinit var secondaryState: StateFlow<Any?>

    suspend fun swapWithDelay(from: ScreenAssignment, to: ScreenAssignment) {
        // A swap starts only from the idle DateLayerInfo value, so a call made while another swap
        // is running returns without doing anything.
        if (state.value !is DateLayerInfo) return
        if (from === to) return
        state.value = Swapping(from, to)
        // If cancelled here, state still returns to DateLayerInfo.
        try {
            delay(370L)
        } finally {
            state.value = DateLayerInfo
        }
    }
}
