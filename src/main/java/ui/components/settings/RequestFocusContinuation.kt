/*
 * Two suspending helpers call requestFocus on the given FocusRequester only when the flag is false
 * or only when it is true, and otherwise do nothing.
 */
package ui.components.settings

import androidx.compose.ui.focus.FocusRequester

internal suspend fun requestFocusIfNotEnabled(focusEnabled: Boolean, focusRequester: FocusRequester) {
    if (!focusEnabled) focusRequester.requestFocus()
}

internal suspend fun requestFocusIfEnabled(focusEnabled: Boolean, focusRequester: FocusRequester) {
    if (focusEnabled) focusRequester.requestFocus()
}
