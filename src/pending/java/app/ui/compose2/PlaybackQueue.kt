/*
 * Singleton holding the shared mode and the current queue state. Preload replaces that state
 * outright. advanceBy and setLooping store a changed copy of it, and do nothing while it is null.
 */
package app.ui.compose2

import androidx.compose.runtime.mutableStateOf
import svg.PreviewModel

object PlaybackQueue {
    val modeState = mutableStateOf(DefaultMode)
    val queueState = mutableStateOf<RssReaderState?>(null)
    val queueConfig = PreviewModel().also {
        it.items = emptyList()
        it.startPosition = ScrollPosition(0, 0)
        it.endPosition = ScrollPosition(0, 0)
    }

    fun Preload(preloadState: RssReaderState?) {
        queueState.value = preloadState
    }

    /** Moves the current item by [offset] within the queue; stays put when the target does not exist. */
    fun advanceBy(offset: Int) {
        queueState.value = queueState.value?.let { current ->
            val queue = current.queue
            val currentIndex = queue.indexOfFirst { it.uniqueKey() == current.item.uniqueKey() }
            val next = queue.getOrNull(currentIndex + offset)
            // Example: with the item at index 2 and offset 1, queue[3] becomes current and
            // watchingVideo resets to false. An offset past either end, or an item not found in
            // the queue, keeps the state unchanged.
            if (currentIndex < 0 || next == null) current else current.copy(item = next, watchingVideo = false)
        }
    }

    fun setLooping(enabled: Boolean) {
        queueState.value = queueState.value?.copy(watchingVideo = enabled)
    }
}
