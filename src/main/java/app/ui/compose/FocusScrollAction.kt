/*
 * Moves focus three positions past index, for example from 2 to 5, and does nothing when that
 * lands at or beyond items.size; both lists must be assigned first.
 */
package app.ui.compose

import androidx.compose.ui.focus.FocusRequester

class FocusScrollAction(
    val kind: Int
) : () -> Unit {
    var index: Int = 0
    lateinit var items: List<*>
    lateinit var focusRequesters: List<FocusRequester>

    override fun invoke() {
        when (kind) {
            else -> {
                // Focus the item three positions further on
                val nextIndex = index + 3
                if (nextIndex < items.size) {
                    focusRequesters[nextIndex].requestFocus()
                }
            }
        }
    }
}
