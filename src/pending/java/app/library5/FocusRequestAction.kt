package app.library5

import androidx.compose.ui.focus.FocusRequester
import app.launcher.FrontendUtils
import app.refresh.indicator.ColorTheme

internal class FocusRequestAction(val kind: Int) : () -> Boolean {
    /**
     * All three fields must be set before invoke runs.
     */
    lateinit var state: PendingAction
    lateinit var request: ColorTheme
    lateinit var focusRequester: FocusRequester

    /** Requests focus when due; the first run counts as done only once focus was delivered. */
    override fun invoke(): Boolean {
        val shouldRequest =
            FrontendUtils.implies(
                state.running,
                request.value,
                FirstRunState.isFirstRun(),
            )
        // The && short-circuits, so requestFocus is called only when a request is due.
        val delivered = shouldRequest && focusRequester.requestFocus()
        if (delivered) FirstRunState.markFirstRunDone()
        return delivered
    }
}
