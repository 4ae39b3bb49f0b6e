/*
 * Builds the all-games library screen. LibraryAllGames asks the shelf to load all games and takes
 * a snapshot. It then stacks a one-line caption above a game list that fills the remaining height.
 * AllGamesFocusLine writes that caption from the focused game's system name and the game's
 * position among all games. The list forwards its events to the shelf and receives the caller's
 * emptyContent as its trailing lambda.
 */
package app.library5

import app.ixtelor.theme.JarnTheme
import app.editor.JarnText
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import brian.home.R

val EmptyAllGamesState = LibraryEmptyCopy(
    R.string.calvivio_empty_all_games_title,
    R.string.calvivio_library_no_all_games_message
)

@Composable
internal fun AllGamesFocusLine(state: ShelfStateSnapshot) {
    val focusedGame = state.findFocusedAllGame()
    // Nothing is drawn when no game is focused or when no system matches its systemId.
    val system = focusedGame?.let { game ->
        state.systems.items.firstOrNull { it.id == game.systemId }
    } ?: return
    val count = state.allGames.items.size
    // Positions are one-based, so the third of ten games reads as position 3 of count 10. If the
    // game were missing from items, indexOf would return -1, giving position 0.
    val position = state.allGames.items.indexOf(focusedGame) + 1
    val systemLine = stringResource(
        R.string.calvivio_library_system_line,
        system.name,
        stringResource(R.string.calvivio_library_game_position, position, count)
    )
    JarnText(
        text = systemLine,
        style = JarnTheme.type.caption,
        color = JarnTheme.colors.onSurface,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = JarnTheme.space.medium),
        maxLines = 1
    )
}

@Composable
internal fun LibraryAllGames(
    shelf: ShelfViewState,
    emptyContent: @Composable () -> Unit
) {
    // Keyed on shelf, so loading restarts only when a different shelf is passed, not on each
    // recomposition.
    LaunchedEffect(shelf) { shelf.loadAllGames() }
    val state = shelf.snapshot()
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AllGamesFocusLine(state)
        // weight(1f) gives this box all the height left after the caption line.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // The event lambda is remembered per shelf, so GameList gets the same instance across
            // recompositions.
            GameList(
                state = state.allGames,
                focusedItemId = state.findFocusedAllGame()?.id,
                onEvent = remember(shelf) { { shelf.onEvent(it) } },
                shelf = shelf
            ) {
                emptyContent()
            }
        }
    }
}
