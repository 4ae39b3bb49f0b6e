package modifiers

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Brings the element into view when it gains focus ([focused] turns true), so a control reached
 * with a controller or keys scrolls onto the screen; the controls pass their own focus state.
 */
fun Modifier.focusChangedRequester(focused: Boolean): Modifier = composed {
    val requester = remember { BringIntoViewRequester() }
    LaunchedEffect(focused) { if (focused) requester.bringIntoView() }
    bringIntoViewRequester(requester)
}
