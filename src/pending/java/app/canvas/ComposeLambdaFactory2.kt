package app.canvas

import app.canvas2.LauncherRepository
import app.canvas2.MoveWidgetPageAction
import app.canvas2.RemoveWidgetPageAction
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import ui.components.apps.CanvasNoticeAction

/**
 * Moves a widget page through the repository, then reports the index
 * of [action] in the page order to [callback], or 0 if it is absent.
 */
internal suspend fun moveWidgetPage(
    repository: LauncherRepository,
    move: CanvasPageMove,
    to: Int,
    action: Int,
    callback: (Int) -> Unit,
) {
    val v = MoveWidgetPageAction(
        repository, move.origin, to, null,
    )
    // The callback runs only after this call returns.
    withContext(Dispatchers.IO, CanvasNoticeAction(repository, v, null))
    // Uses the order carried by move, not one re-read after the move. A missing action (-1)
    // reports 0.
    val found = move.order.indexOf(action)
    var fallback = found
    if (found < 0) {
        fallback = 0
    }
    callback(fallback)
}

/**
 * Removes a widget page and routes focus to a neighbour, clamped to
 * the pages that remain.
 */
internal suspend fun removeWidgetPage(
    repository: LauncherRepository,
    pages: List<WidgetPage>,
    action: Int,
    id: Int,
    callback: (Int) -> Unit,
) {
    val v = RemoveWidgetPageAction(
        action, repository, null,
    )
    withContext(Dispatchers.IO, CanvasNoticeAction(repository, v, null))
    // Pages after the removed one shift down by one. For example, removing 1 while 3 is open gives
    // 2.
    val openIndex = if (id > action) id - 1 else id
    // One page fewer remains, so 5 pages allow indices up to 3. The floor of 0 covers removing the
    // only page.
    var maxIndex = pages.size - 2
    if (maxIndex < 0) maxIndex = 0
    callback(openIndex.coerceIn(0, maxIndex))
}
