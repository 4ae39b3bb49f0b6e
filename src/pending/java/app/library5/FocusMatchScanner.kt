/*
 * Finds the first game whose selected id equals serverId and requests grid focus at that index
 * shifted by mediaId. It does this only if the lane size changed and a match exists.
 */
package app.library5

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.foundation.lazy.grid.LazyGridState

suspend fun scanFocusMatch(games: List<JarnLibraryGame>, previousLaneSize: Int, newLaneSize: Int, focusItemRequesters: FocusRequester, serverId: String, mediaId: Int, gameIdSelector: JarnLibraryGame.() -> String, listState: LazyGridState) {
    val index = games.indexOfFirst { it.gameIdSelector() == serverId }
    if (previousLaneSize == newLaneSize || index < 0) {
        return
    }

    requestGridFocus(listState, index + mediaId, focusItemRequesters)
}
