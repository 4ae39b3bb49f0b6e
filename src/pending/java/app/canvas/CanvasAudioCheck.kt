/*
 * Builds coroutine blocks: one posts a no-audio notice when the repository's audio check fails,
 * the other forwards every stateFlow value to CanvasActions.handler, which is read once when the
 * block starts.
 */
package app.canvas

import brian.home.R
import kotlinx.coroutines.CoroutineScope
import app.canvas2.LauncherRepository
import app.shell.NoticePoster

internal fun canvasAudioCheck(repository: LauncherRepository): suspend CoroutineScope.() -> Unit = {
    if (!repository.cacheKeeper.checkAudio()) {
        NoticePoster.postNotice(R.string.calvivio_canvas_notice_no_audio)
    }
}

internal fun canvasStateSync(repository: LauncherRepository): suspend CoroutineScope.() -> Unit = {
    val handler = CanvasActions.handler
    repository.stateFlow.collect { handler.accept(it) }
}
