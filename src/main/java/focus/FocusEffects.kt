@file:JvmName("FocusEffects")

package focus

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester

/**
 * Moves focus to [requester] once it is composed, and again when the requester changes. One frame
 * is awaited first, since a requester whose node is not attached yet can't take focus.
 */
@Composable
fun RequestInitialFocus(requester: FocusRequester) {
    LaunchedEffect(requester) {
        withFrameNanos { }
        requester.requestFocus()
    }
}
