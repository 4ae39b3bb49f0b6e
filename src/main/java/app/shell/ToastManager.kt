/*
 * Keeps the toast on screen in a Compose state cell and holds later toasts in a deque of at most
 * three. A keyed toast replaces the toast with the same key, whether on screen or queued. Any
 * other toast goes on screen if nothing is showing, or is queued. Each displayed entry gets a
 * fresh sequence number.
 */
package app.shell

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ToastManager {
    val current: MutableState<ShownToast?> = mutableStateOf(null)

    /**
     * Toasts with a null key never match anything here, so each one is appended.
     */
    val queue = ArrayDeque<JarnCornerToast>()

    var nextId = 0L

    fun show(toast: JarnCornerToast) {
        val existingKey = toast.key
        val onScreen = current.value
        when {
            onScreen == null -> current.value = makeEntry(toast)
            // A new entry is built even for the same key, so observers of current see a new
            // sequence and the visible toast is refreshed.
            existingKey != null && onScreen.toast.key == existingKey -> current.value = makeEntry(toast)
            else -> {
                val index = if (existingKey != null) queue.indexOfFirst { queued -> queued.key == existingKey } else -1
                // A matching queued toast is swapped in place and keeps its position in the queue.
                if (index >= 0) queue[index] = toast
                else {
                    queue.addLast(toast)
                    // The oldest toast is dropped. For example, queue A,B,C plus D gives B,C,D.
                    while (queue.size > 3) queue.removeFirst()
                }
            }
        }
    }

    /**
     * The pre-increment makes the first sequence 1, and no two entries share a number.
     */
    fun makeEntry(toast: JarnCornerToast) =
        ShownToast().also { it.toast = toast; it.sequence = ++nextId }
}
