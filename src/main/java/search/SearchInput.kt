/*
 * Runs one search over games, systems and apps from a single input and bundles the three ranked
 * lists into SearchResults. The parsed query and the scope first decide which system ids count,
 * and that decision limits games and systems and turns app search off.
 */
package search

import app.bridge.AppHelpers
import app.library.GameRepository
import app.library.LibraryGameTitle
import app.library.VisibleList
import app.library5.LibrarySystem
import app.nodes.ComposeHelpers
import dock.DockApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

data class SearchInput(val text: String, val scope: String?, val games: List<LibraryGameTitle>, val systems: List<LibrarySystem>, val apps: List<DockApp>) {
    suspend fun search(repository: GameRepository): SearchResults {
        val parseQuery = parseQuery(text)
        // A null result means no scope limit; every later step treats null as "all systems".
        val matchingIds = matchingIds(parseQuery, systems, scope)
        // Keeps at most 120 games, matched on system id and title, before the repository is
        // queried.
        val limitResults = limitResults(games, parseQuery, matchingIds, 120, LibraryGameTitle::systemId, LibraryGameTitle::title)
        val found = repository.fetchGamesByIds(limitResults.map { it.id })
        // Skips the details lookup when no ids resolved to games.
        val list = if (found.isEmpty()) {
            emptyList()
        } else {
            // Wraps the found games in a one-shot flow starting at index 0 and takes only the
            // first detailed emission.
            repository.withDetails(flowOf(VisibleList(found, 0))).first().items.map { AppHelpers.toLibraryGame(it) }
        }
        // A blank query yields no systems even when games were found.
        val list2 = if (parseQuery.isBlank()) {
            emptyList()
        } else {
            rankByMatch(
                if (matchingIds == null) systems else
                systems.filter { matchingIds.contains(it.id) }, parseQuery.terms, ComposeHelpers(13))
        }
        // apps are only searched when the query is not limited to a system scope
        val list3 = if (parseQuery.terms.isNotEmpty() && matchingIds == null) {
            rankByMatch(apps, parseQuery.terms, DockApp::label).take(60)
        } else {
            emptyList()
        }
        return SearchResults(list, list2, list3)
    }
}
