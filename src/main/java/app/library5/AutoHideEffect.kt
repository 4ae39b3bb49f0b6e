package app.library5

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Stays visible while focused with items; otherwise hides after a short delay
suspend fun AutoHideEffect(itemCount: Int, isVisible: MutableState<Boolean>, hasFocus: Boolean) {
    if (hasFocus && itemCount > 0) {
        isVisible.value = true
        return
    }
    // Cancelling the coroutine during this delay leaves the current visibility unchanged.
    delay(450L)
    isVisible.value = false
}
