package input

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

/**
 * The home pager's page keys: the controller's shoulder buttons turn the page, L1 back and R1 on,
 * so the D-pad stays with the focus inside a page. Only key-down runs a callback; both keys are
 * taken on key-up too, and every other key passes on.
 */
class PagerKeyHandler(
    private val onPreviousPage: () -> Unit,
    private val onNextPage: () -> Unit,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        val action = when (event.key) {
            Key.ButtonL1 -> onPreviousPage
            Key.ButtonR1 -> onNextPage
            else -> return false
        }
        if (event.type == KeyEventType.KeyDown) action()
        return true
    }
}
