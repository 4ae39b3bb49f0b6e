/*
 * Places focus when a screen becomes enabled: after two frames onFocus runs, then the supplied
 * requester is tried, with a directional Enter move as the fallback. Remembered flags, set by a
 * focus observer and by the effect's final step, let a screen that was fully initialised, focused
 * and then disabled skip the request on its next enable.
 */
package deck

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.platform.LocalFocusManager

@Composable
fun JarnDeckEntryTarget(
    requester: FocusRequester
) {
    DisposableEffect(requester) {
        onDispose { }
    }
}

@Composable
fun JarnScreenEntryFocus(
    enabled: Boolean,
    requesterProvider: () -> FocusRequester?,
    onFocus: () -> Unit,
    content: @Composable () -> Unit
) {
    val focusManager = LocalFocusManager.current
    val hasIniShotState = remember { mutableStateOf(false) }
    val hasFocusedState = remember { mutableStateOf(false) }
    val frameWaitingForInit = remember { mutableStateOf(false) }
    // Read inside the effect so the latest provider is used without restarting the effect.
    val requesterState = rememberUpdatedState(requesterProvider)

    LaunchedEffect(enabled) {
        if (!enabled) {
            // A run cancelled before its last step leaves the waiting flag false, so it never
            // marks the screen as focused.
            if (frameWaitingForInit.value && hasIniShotState.value) {
                hasFocusedState.value = true
            }
            frameWaitingForInit.value = false
            return@LaunchedEffect
        }

        frameWaitingForInit.value = false

        // Waits two frames before onFocus and the focus request run.
        withFrameNanos {}
        withFrameNanos {}

        val shouldSkipInitial = hasIniShotState.value && hasFocusedState.value

        onFocus()
        withFrameNanos {}

        if (!shouldSkipInitial) {
            val requester = requesterState.value()
            val requested = if (requester != null) {
                // A thrown exception counts as a failed request and falls through to the Enter
                // move.
                runCatching { requester.requestFocus() }.getOrElse { false }
            } else {
                false
            }

            if (!requested) {
                focusManager.moveFocus(FocusDirection.Enter)
            }
            withFrameNanos {}
        }

        frameWaitingForInit.value = true
    }

    val modifier = Modifier.onFocusEvent { event ->
        if (event.isFocused) {
            hasIniShotState.value = true
        }
    }

    Box(modifier = modifier) {
        content()
    }
}
