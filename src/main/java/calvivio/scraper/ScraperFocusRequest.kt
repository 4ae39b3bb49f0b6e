/*
 * Builds a coroutine block that asks the given FocusRequester for focus.
 */
package calvivio.scraper

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

internal fun focusRequestEffect(requester: FocusRequester): suspend CoroutineScope.() -> Unit = {
    requester.requestFocus()
}
