/*
 * Builds a coroutine block that, for any nonzero trigger, waits two frames and then asks the given
 * requester for focus.
 */
package app.themeeditor

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

fun focusRequestEffect(trigger: Int, focusRequester: FocusRequester): suspend CoroutineScope.() -> Unit = {
        if (trigger != 0) {
                // let two frames pass before asking for focus
                repeat(2) {
                        withFrameNanos { }
                }
                // Any failure from requestFocus is caught and dropped.
                runCatching { focusRequester.requestFocus() }
        }
}
