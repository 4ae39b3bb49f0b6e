package app.ui.compose

import androidx.compose.ui.focus.FocusRequester

// Moves focus to the requester three positions back, if there is one.
class RequestPreviousFocus(val kind: Int) : Function0<Unit> {
    var position: Int = 0
    lateinit var requesters: List<FocusRequester>

    override fun invoke() {
        // Position 5 focuses requester 2; positions 0 to 2 do nothing.
        val target = position - 3
        if (target >= 0) requesters.get(target).requestFocus()
    }

}
