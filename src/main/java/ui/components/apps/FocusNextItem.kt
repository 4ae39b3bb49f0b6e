/*
 * Callable that moves focus to the requester after position, but only while index is not the last
 * index of items.
 */
package ui.components.apps

import androidx.compose.ui.focus.FocusRequester

internal class FocusNextItem(
    private val requesters: List<FocusRequester>,
    private val index: Int,
    private val position: Int,
    private val items: List<Any?>
) : () -> Unit {
    override fun invoke() {
        if (index < items.size - 1) requesters[position + 1].requestFocus()
    }
}
