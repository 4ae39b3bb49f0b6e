package deck

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.rememberGraphicsLayer
import app.input.CompanionMode
import app.route.StageBackdrop
import app.shell.NoticeHostKt
import layers.BackdropCapture
import state.SearchStageState

/** The frame of the stage's and the deck's main content (app.shell.ShellContentLambda's main frame). */
object ShellFrame {
    /**
     * The screen's [content] over its backdrop: the stage's is [StageBackdrop] (no game's art is chosen for it, so
     * the wallpaper alone), recorded for what draws over it; on the stage, its notices over both.
     */
    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun MainFrame(mode: CompanionMode, stage: SearchStageState, content: @Composable () -> Unit) {
        Box(Modifier.fillMaxSize()) {
            if (mode == CompanionMode.Stage) {
                val layer = rememberGraphicsLayer()
                StageBackdrop(null, remember(layer) { BackdropCapture(layer) })
            }
            content()
            // The stage's notices show over its content (as the stage route's box composes NoticeHost).
            if (mode == CompanionMode.Stage) NoticeHostKt.NoticeHost(currentComposer, 0)
        }
    }
}
