package overlay

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * An overlay of the home's launcher route (app.launcher.nav.LauncherScreenContent shows one per flag it keeps): while
 * [visible], [content] fills the screen over the pager, sliding in from the bottom and out again when it hides.
 * A null [modifier] is none.
 */
@Composable
fun SlideInOverlay(visible: Boolean, modifier: Modifier?, content: @Composable () -> Unit) {
    AnimatedVisibility(
        visible,
        modifier ?: Modifier,
        enter = slideInVertically { it } + fadeIn(),
        exit = slideOutVertically { it } + fadeOut(),
    ) {
        Box(Modifier.fillMaxSize()) { content() }
    }
}
