/*
 * Requests focus on the held requester; kinds 2 and 3 skip a null one, while every other kind
 * needs it set.
 */
package app.ui.compose

import androidx.compose.ui.focus.FocusRequester

class FocusRequestAction(
    var requester: FocusRequester?,
    val kind: Int
) : () -> Unit {
    constructor(kind: Int) : this(null, kind)
    override fun invoke() {
        when (kind) {
            0, 1 -> requester!!.requestFocus()
            2, 3 -> requester?.requestFocus()
            else -> requester!!.requestFocus()
        }
    }
}
