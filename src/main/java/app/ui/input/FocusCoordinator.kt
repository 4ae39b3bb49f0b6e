package app.ui.input

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.focus.FocusRequester

/** Hands focus to the screen's parts that ask for it as they show. */
class FocusCoordinator {
    /** Gives [requester]'s part the focus, now that it shows. */
    fun autoFocus(requester: FocusRequester) {
        requester.requestFocus()
    }
}

/** The screen's focus coordinator. */
val LocalFocusCoordinator = staticCompositionLocalOf { FocusCoordinator() }
