package app.library5

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Waits [delayMillis], then sets [visible] to true.
 */
class ShowAfterDelay(
    private val delayMillis: Long,
    private val visible: MutableState<Boolean>
) {
    suspend fun run() {
        delay(delayMillis)
        // When the coroutine is cancelled during the delay, visible is never set.
        visible.value = true
    }
}
