/*
 * Suspend helpers for theme screens. One feeds produceState the focused game after a delay. The
 * others forward an editor offset, rename a library item, set a cover with a notice on failure, or
 * clear a covered game after a delay.
 */
package app.theme3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.geometry.Offset
import app.library5.ItemSource2
import app.library5.JarnLibraryGame as LibraryGame
import app.library5.SelectionController
import app.obsanix.EditorStateSource
import app.shell.NoticePoster
import brian.home.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun ProduceStateScope<LibraryGame?>.produceGameState(
    game: LibraryGame?,
    delayMs: Long,
) {
    // Reset first, so a new key never shows the previous game while waiting.
    value = null
    val pg = game ?: return
    // A delay of 0 or less publishes at once; 500 waits half a second, and a key change cancels
    // before the assignment.
    if (delayMs > 0) delay(delayMs)
    value = pg
}

internal suspend fun sendOffsetTo(state: EditorStateSource, scope: CoroutineScope, it: Offset) =
    state.onOffset(scope, it)

internal suspend fun updateItemTitle(source: ItemSource2, itemId: Long, title: String) {
    source.host.components().libraryManager().updateTitle(itemId, title)
}

internal suspend fun setSelectedCover(selection: SelectionController, id: Long, uri: String) {
    val photoSet = selection.host.components().libraryManager().setCover(id, uri)
    // Tell the user when the cover could not be set.
    if (!photoSet) {
        NoticePoster.post(R.string.calvivio_canvas_notice_photo_failed)
    }
}

internal suspend fun clearCoveredState(gameId: String?, artDelayMs: Long, covered: MutableState<LibraryGame?>) {
    if (gameId != null) return
    delay(artDelayMs)
    covered.value = null
}
