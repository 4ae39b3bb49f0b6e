/*
 * Holds a FocusRequester as a no-argument callback whose kind sets how a missing requester or a
 * failure is handled, or, for kind 7, hands it to DialogState.
 */
package app.ui

import androidx.compose.ui.focus.FocusRequester
import calvivio.scraper.DialogState
import brirevan.helpers.HomeUtils

internal class FocusRequestAction(
    var requester: FocusRequester?,
    private val kind: Int,
) : () -> Unit {
    constructor(kind: Int) : this(null, kind)

    override fun invoke() {
        when (kind) {
            // Kinds 0, 2, 3 and 4 pass any throw from requestFocus, including a null requester, to
            // HomeUtils.wrapFailure.
            0, 2, 3, 4 -> try { requester!!.requestFocus() } catch (e: Throwable) { HomeUtils.wrapFailure(e) }
            1, 5, 6, 8 -> requester!!.requestFocus()
            7 -> { DialogState.focusRequester = requester; DialogState.setVisible(true) }
            else -> requester?.requestFocus()
        }
    }
}
