package ui.frontend

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

// Requests focus when asked to, ignoring failures while the target is not yet attached
fun focusRequestEffect(
    shouldFocus: Boolean,
    focusRequester: FocusRequester
): suspend CoroutineScope.() -> Unit = {
    if (shouldFocus) {
        // A failed request is dropped and not retried here.
        runCatching { focusRequester.requestFocus() }
    }
}
