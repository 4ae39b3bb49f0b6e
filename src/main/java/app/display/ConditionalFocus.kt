package app.display

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester

/**
 * A remembered FocusRequester that asks for focus each time [shouldFocus] becomes true; becoming
 * false does not clear focus. The element must attach the requester before the request runs.
 */
@Composable
fun rememberConditionalFocus(shouldFocus: Boolean): FocusRequester {
    val requester = remember { FocusRequester() }
    LaunchedEffect(shouldFocus) {
        if (shouldFocus) requester.requestFocus()
    }
    return requester
}
