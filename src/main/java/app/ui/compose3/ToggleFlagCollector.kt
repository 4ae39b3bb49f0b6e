/*
 * Drives a Compose boolean state from flow emissions. Kind 0 expects Unit values and clears the
 * flag 1500 ms after each one; every other kind sets the flag true at once on true, or false after
 * 300 ms on false.
 */
package app.ui.compose3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class ToggleFlagCollector(val kind: Int) : FlowCollector<Any?> {
    /**
     * Must be assigned before collection starts, because each emit path reads it and an unassigned
     * lateinit throws.
     */
    lateinit var flag: MutableState<Boolean>

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                value as Unit
                hideAfterDelay()
            }
            1 -> toggleWithDelay(value as Boolean)
            else -> toggleWithDelay(value as Boolean)
        }
    }

    suspend fun hideAfterDelay() {
        delay(1500)
        flag.value = false
    }

    suspend fun toggleWithDelay(visible: Boolean) {
        val state = flag
        if (visible) {
            state.value = true
        } else {
            delay(300)
            state.value = false
        }
    }
}
