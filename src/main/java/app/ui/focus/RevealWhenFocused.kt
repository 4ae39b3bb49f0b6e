package app.ui.focus

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Scrolls the element into view of its scrolling parents each time [focused] turns true. */
fun Modifier.revealWhenFocused(focused: Boolean): Modifier = composed {
    val requester = remember { BringIntoViewRequester() }
    LaunchedEffect(focused) {
        if (focused) requester.bringIntoView()
    }
    bringIntoViewRequester(requester)
}
