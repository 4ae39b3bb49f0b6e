/*
 * Requests focus on the entry just before index in focusRequesters, but only while remaining is
 * positive.
 */
package ui.components.apps

import androidx.compose.ui.focus.FocusRequester

internal class RequestFocusAction(private val kind: Int) : (() -> Unit) {
    var remaining = 0; var focusRequesters: List<FocusRequester> = emptyList(); var index = 0
    override fun invoke() {
        // Reading index - 1 requires index to be at least 1 whenever remaining is above zero.
        if (kind == 0) { if (remaining > 0) focusRequesters[index - 1].requestFocus() }
        else { if (remaining > 0) focusRequesters[index - 1].requestFocus() }
    }
}
