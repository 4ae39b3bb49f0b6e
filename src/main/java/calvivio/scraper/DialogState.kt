/*
 * Holds dialog visibility as Compose state in a process-wide singleton, so any composable that
 * reads visible recomposes when either setter runs.
 */
package calvivio.scraper

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusRequester

object DialogState {
    val visible = mutableStateOf(false)
    var focusRequester: FocusRequester? = null
    fun setVisible(isVisible: Boolean) {
        visible.value = isVisible
    }

    /** The scraper setup host's name for [setVisible]. */
    fun setOpen(open: Boolean) = setVisible(open)
}
