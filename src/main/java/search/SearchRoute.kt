package search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.bridge.AppHelpers
import app.editor.JarnEmptyState
import app.editor.JarnTabs
import app.editor.JarnText
import app.ixtelor.theme.JarnTheme
import app.library.GameRepository
import app.library.LibraryGameTitle
import app.library5.LibraryThemeListDefaults
import app.library5.SystemListItem
import app.route.openLibraryEntry
import brian.home.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import library.libraryModel
import state.SearchStageState

/**
 * The stage's Search route's title: the result tabs with their counts, the one shown marked, as
 * search/SearchStageKt's JarnSearchTabs lists them; a tab picked is shown.
 */
@Composable
fun SearchRouteTitle(searchState: SearchState?) {
    val state = searchState ?: SearchAppStates.searchState
    val results = state.results.value
    val tabs = ComposeItemData.entries
    JarnTabs(
        listOf(
            stringResource(R.string.calvivio_search_tab_games, results.games.size),
            stringResource(R.string.calvivio_search_tab_systems, results.systems.size),
            stringResource(R.string.calvivio_search_tab_apps, results.apps.size),
        ),
        tabs.indexOf(results.nextNonEmpty(state.selectedTab.value)),
        { state.selectedTab.value = tabs[it] },
    )
}

/**
 * Searches the library for [state]'s query while it runs: each change of the query and its system
 * scope (the state's filter), of the library's shown games or of its systems makes the search's
 * input (search.SearchInput), whose search gives the state's results. The apps' snapshot
 * (app.options.LayoutHelper) is not yet compiled, so no app is searched.
 */
suspend fun runSearch(repository: GameRepository, state: SearchState) {
    val query = TextUpdateAction(1).also { it.state = state }
    @Suppress("UNCHECKED_CAST")
    combine(
        snapshotFlow { query.invoke() as Pair<String, String?> },
        repository.allGames.map { games -> games.map { LibraryGameTitle(it.id, it.systemId, it.title) } },
        snapshotFlow { libraryModel.lanes().systems },
    ) { (text, scope), games, systems -> SearchInput(text, scope, games, systems, emptyList()) }
        .collectLatest { input -> state.results.value = input.search(repository) }
}

/**
 * The stage's Search route over [searchState] (the shared one when null), as search/SearchStageKt's
 * JarnSearchResultsPanel shows it (that file is not yet compiled; see the README): the search's prompt before a query,
 * its empty state when nothing is found, else the shown tab's results. A game picked goes to the
 * library's tile dispatch, where the stage's launch takes it; a system picked opens its games, as one picked in the
 * library does (its first game on the deck's Now tab).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SearchRoute(stage: SearchStageState, searchState: SearchState?) {
    val state = searchState ?: SearchAppStates.searchState
    val context = LocalContext.current
    val repository = remember(context) { AppHelpers.getLibraryData(context) }
    if (repository != null) {
        LaunchedEffect(repository, state) { runSearch(repository, state) }
    }
    val results = state.results.value
    when {
        state.query.isBlank() -> JarnEmptyState(
            stringResource(R.string.calvivio_search_prompt_title),
            stringResource(R.string.calvivio_search_prompt_message),
        )
        results.games.isEmpty() && results.systems.isEmpty() && results.apps.isEmpty() -> JarnEmptyState(
            stringResource(R.string.calvivio_search_empty_title, state.query.trim()),
            stringResource(R.string.calvivio_search_empty_message),
        )
        results.nextNonEmpty(state.selectedTab.value) == ComposeItemData.SYSTEMS -> SearchRows(results.systems.map { it.title }) {
            libraryModel.selectSystem(results.systems[it].id)
            openLibraryEntry(SystemListItem().apply { system = results.systems[it] })
        }
        else -> SearchRows(results.games.map { it.title }) {
            LibraryThemeListDefaults.defaults.clickTile(results.games[it])
        }
    }
}

/** The results' [labels], one row each; a row picked hands its index to [onPick]. */
@Composable
private fun SearchRows(labels: List<String>, onPick: (Int) -> Unit) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        items(labels.size) { index ->
            JarnText(
                labels[index],
                JarnTheme.type.body,
                JarnTheme.colors.textHigh,
                Modifier.fillMaxWidth().clickable { onPick(index) }.padding(vertical = JarnTheme.space.sm),
                maxLines = 1,
            )
        }
    }
}
