package library

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import app.editor.JarnText
import app.ixtelor.theme.JarnTheme
import app.library5.CollectionItem
import app.library5.JarnLibraryGame
import app.library5.LibraryEntry
import app.library5.LibraryState
import app.library5.LibraryTabReveal
import app.library5.LibraryThemeListDefaults
import app.library5.SystemListItem
import app.session.LibrarySection
import brian.home.R

/**
 * The library stage's Library route: [links] above the lane of [section]. The systems lane lists the systems
 * that hold games with their counts; one picked opens (the model's selected system) and is handed to [onOpen].
 * The games lanes (all games, favourites, recently played) list games (all games and favourites as the library's shelf
 * holds them, whose first is the deck's Now tab's game); one picked goes to the library's tile
 * dispatch ([LibraryThemeListDefaults]), where the stage's launch takes it. The collections lane lists the
 * collections with their counts; one picked opens (the model's selected collection) and is handed to [onOpen] as
 * the library's entry for it ([CollectionItem]).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun LibraryShelves(
    section: LibrarySection,
    model: LibraryModel,
    onSelectSection: (LibrarySection) -> Unit,
    links: @Composable () -> Unit,
    onOpen: (LibraryEntry) -> Unit,
) {
    val lanes = model.lanes()
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(JarnTheme.space.sm)) {
        links()
        // A section switch reveals its lane (the library's tab reveal), which takes focus once shown.
        LibraryTabReveal(section) {
            when (section) {
                LibrarySection.Systems -> ShelfRows(lanes.systems.map { it.title to it.gameCount }, { copy(focusedSystemId = lanes.systems[it].id) }) { index ->
                    val system = lanes.systems[index]
                    model.selectSystem(system.id)
                    onOpen(SystemListItem().apply { this.system = system })
                }
                LibrarySection.AllGames -> GameRows(LibraryThemeListDefaults.defaults.shelf.allGames.items) { copy(focusedAllGameId = it.id) }
                LibrarySection.Favorites -> GameRows(LibraryThemeListDefaults.defaults.shelf.favorites.items) { copy(focusedFavoriteId = it.id) }
                LibrarySection.Recent -> GameRows(lanes.recent) { copy(focusedRecentId = it.id) }
                LibrarySection.Collections -> ShelfRows(lanes.collections.map { it.name to it.gameCount }, { withFocusedCollection(lanes.collections[it].id) }) { index ->
                    val collection = lanes.collections[index]
                    model.selectCollection(collection.id)
                    onOpen(CollectionItem().apply { this.collection = collection })
                }
            }
        }
    }
}

/** The GameList route: the opened system's games, by title. */
@Composable
fun SystemGamesRoute(model: LibraryModel) {
    GameRows(model.lanes().systemGames().orEmpty()) { withFocusedGame(it.id) }
}

/** The GameList route's title: the opened system's name. */
@Composable
fun SystemGamesTitle(lanes: LibraryLanes) {
    JarnText(lanes.selectedSystem?.title.orEmpty(), JarnTheme.type.title, JarnTheme.colors.textHigh, maxLines = 1)
}

/** The Collection route: the opened collection's games. */
@Composable
fun CollectionRoute(model: LibraryModel) {
    GameRows(model.lanes().collectionGames().orEmpty()) { withFocusedItem(it.id) }
}

/** The Collection route's title: the opened collection's name. */
@Composable
fun CollectionRouteTitle(lanes: LibraryLanes) {
    JarnText(lanes.selectedCollection?.name.orEmpty(), JarnTheme.type.title, JarnTheme.colors.textHigh, maxLines = 1)
}

/** Runs [redirect] each time [empty] turns true: a route with nothing to show leaves. */
@Composable
fun RedirectWhenEmpty(empty: Boolean, redirect: () -> Unit) {
    LaunchedEffect(empty) {
        if (empty) redirect()
    }
}

/** Rows of a name and its game count; a row focused is the shelf's focus ([onFocus], the deck's Now tab), a row picked hands its index to [onPick]. */
@Composable
private fun ShelfRows(rows: List<Pair<String, Int>>, onFocus: LibraryState.(Int) -> LibraryState, onPick: (Int) -> Unit) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        items(rows.size) { index ->
            val (name, count) = rows[index]
            Row(
                modifier = Modifier.fillMaxWidth().onFocusChanged { if (it.isFocused) LibraryThemeListDefaults.defaults.updateShelf { onFocus(index) } }.clickable { onPick(index) }.padding(vertical = JarnTheme.space.sm),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                JarnText(name, JarnTheme.type.body, JarnTheme.colors.textHigh, maxLines = 1)
                JarnText(pluralStringResource(R.plurals.calvivio_library_game_count, count, count), JarnTheme.type.caption, JarnTheme.colors.textMid, maxLines = 1)
            }
        }
    }
}

/** Rows of games; a game focused is the shelf's focus ([onFocus]), a game picked goes to the library's tile dispatch. Without games, the empty library's words. */
@Composable
private fun GameRows(games: List<JarnLibraryGame>, onFocus: LibraryState.(JarnLibraryGame) -> LibraryState) {
    if (games.isEmpty()) {
        JarnText(stringResource(R.string.calvivio_empty_all_games_title), JarnTheme.type.body, JarnTheme.colors.textMid)
        return
    }
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        items(games, key = { it.id }) { game ->
            JarnText(
                game.title,
                JarnTheme.type.body,
                JarnTheme.colors.textHigh,
                Modifier.fillMaxWidth().onFocusChanged { if (it.isFocused) LibraryThemeListDefaults.defaults.updateShelf { onFocus(game) } }
                    .clickable { LibraryThemeListDefaults.defaults.clickTile(game) }.padding(vertical = JarnTheme.space.sm),
                maxLines = 1,
            )
        }
    }
}
