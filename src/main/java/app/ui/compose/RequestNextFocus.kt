package app.ui.compose

import androidx.compose.ui.focus.FocusRequester

// Moves focus to the next requester unless [position] is already the last item.
class RequestNextFocus(val kind: Int) : Function0<Unit> {
    var position: Int = 0
    lateinit var items: List<Any>
    lateinit var requesters: List<FocusRequester>
    var i: Int = 0

    override fun invoke() {
        when (kind) {
            0 -> {
                // Both kinds behave the same. The bound uses position while the requester index
                // uses i + 1; with 5 items, position 4 does nothing.
                if (position < items.size - 1) requesters.get(i + 1).requestFocus()
            }
            else -> {
                if (position < items.size - 1) requesters.get(i + 1).requestFocus()
            }
        }
    }

}
