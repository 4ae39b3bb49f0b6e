package interaction

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * The box a scrolled page is laid out in (app.library5.NowGameScroller): [width] wide, its content scrolled by
 * [scrollState], which the content's own verticalScroll holds.
 */
@Composable
fun JarnScrollBox(scrollState: ScrollState, width: Dp, content: @Composable () -> Unit) {
    Box(Modifier.width(width)) { content() }
}
