/*
 * Moves focus to the requester just before focusIndex in requesters, doing nothing while index is
 * zero or below.
 */
package app.ui.compose

import androidx.compose.ui.focus.FocusRequester

class FocusPreviousAction(private val variant: Int) : () -> Unit {
    var index: Int = 0
    var requesters: List<FocusRequester> = emptyList()
    var focusIndex: Int = 0

    override fun invoke() {
        if (index > 0) {
            val focusIndexValue = focusIndex
            requesters[focusIndexValue - 1].requestFocus()
        }
    }
}
