/*
 * Moves keyboard focus to the grid entry at targetIndex, and does nothing when the list is empty.
 * It first records targetIndex as the last focused index, zeroes the focus time and clears the
 * keyboard-visible flag. It then requests focus once after the next frame and three more times
 * through allRequesters, 80 ms apart.
 */
package ui.frontend

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.runtime.withFrameNanos

suspend fun CoroutineScope.requestFocusCoroutine(
    list: List<Any>,
    targetIndex: Int,
    lastFocusedIndex: MutableIntState,
    lastFocusTime: MutableLongState,
    keyboardVisible: MutableState<Boolean>,
    targetRequester: FocusRequester,
    allRequesters: Map<Int, FocusRequester>,
) {
        if (list.isNotEmpty()) {
            lastFocusedIndex.intValue = targetIndex
            lastFocusTime.longValue = 0L
            keyboardVisible.value = false
            // Suspends until the next frame so the first request runs after that frame is laid
            // out; runCatching swallows any exception the request throws.
            withFrameNanos { }
            runCatching {
                targetRequester.requestFocus()
            }
            // Retry a few times so the focus sticks once the grid items are laid out
            repeat(3) {
                delay(80)
                runCatching {
                    allRequesters[targetIndex]?.requestFocus()
                }
            }
        }
}
