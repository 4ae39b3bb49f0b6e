package search

import app.bridge.AppHelpers
import app.library.GameRepository
import app.library.GameTileState
import app.library.LibraryGame
import app.library.LibraryGameWithArt
import app.library.VisibleList
import app.library5.JarnLibraryGame
import app.library5.LibrarySystem
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * The query as SearchInput reads it: the [normalize]d words of [text] are its terms, and a word
 * written `@name` is a system filter (a system's id or name starting with `name`) instead.
 */
fun parseQuery(text: String): SearchQuery {
    val words = normalize(text).split(' ').filter { it.isNotEmpty() }
    val (filters, terms) = words.partition { it.length > 1 && it.startsWith("@") }
    return SearchQuery().apply {
        this.terms = terms
        systemFilters = ArrayList(filters.map { it.drop(1) })
    }
}

/** A query with no terms lists no systems and, unless a system is filtered, no games. */
fun SearchQuery.isBlank(): Boolean = terms.isEmpty()

/**
 * The ids of the systems the search keeps to: those the query's system filters name (by id or
 * name), within [scope] (a system id) when one is given; null when neither limits it.
 */
fun matchingIds(query: SearchQuery, systems: List<LibrarySystem>, scope: String?): Set<String>? {
    val filters = query.systemFilters.map { it.toString() }
    if (filters.isEmpty() && scope == null) return null
    return systems.filter { system ->
        (scope == null || system.id == scope) &&
            filters.all { normalize(system.id).startsWith(it) || normalize(system.title).startsWith(it) }
    }.mapTo(LinkedHashSet()) { it.id }
}

/**
 * How well [label] matches every one of [terms] (lower is better): the whole label, its start, a
 * word's start, anywhere; null when a term is not in it.
 */
private fun matchRank(label: String, terms: List<*>): Int? {
    val text = normalize(label)
    var rank = 0
    for (term in terms.map { it.toString() }) {
        rank += when {
            text == term -> 0
            text.startsWith(term) -> 1
            text.split(' ').any { it.startsWith(term) } -> 2
            term in text -> 3
            else -> return null
        }
    }
    return rank
}

/** The [items] whose [label] holds every term, best matches first, then by label. */
fun <T> rankByMatch(items: List<T>, terms: List<*>, label: (T) -> String): List<T> =
    items.mapNotNull { item -> matchRank(label(item), terms)?.let { item to it } }
        .sortedWith(compareBy<Pair<T, Int>> { it.second }.thenBy { normalize(label(it.first)) })
        .map { it.first }

/**
 * The games the query finds, at most [limit]: those in the systems of [ids] (all when null) whose
 * title holds every term, ranked as [rankByMatch] ranks; with no terms, a filtered system's games by
 * title, or none when no system is filtered.
 */
fun <T> limitResults(
    games: List<T>,
    query: SearchQuery,
    ids: Set<String>?,
    limit: Int,
    systemOf: (T) -> String,
    titleOf: (T) -> String,
): List<T> {
    if (query.isBlank() && ids == null) return emptyList()
    val kept = if (ids == null) games else games.filter { systemOf(it) in ids }
    return rankByMatch(kept, query.terms, titleOf).take(limit)
}

/** The library's games stored under [ids], in that order. */
suspend fun GameRepository.fetchGamesByIds(ids: List<Long>): List<LibraryGame> = getGamesByIds(ArrayList(ids))

/** The shown games with their art, as the library's pages attach it ([GameRepository.toStateFlow]). */
@OptIn(ExperimentalCoroutinesApi::class)
fun GameRepository.withDetails(games: Flow<VisibleList<LibraryGame>>): Flow<VisibleList<LibraryGameWithArt>> =
    games.flatMapLatest { shown ->
        toStateFlow(flowOf(shown.items.map { it to GameTileState.Normal }))
            .map { page -> VisibleList(page.items.map { it.game }, shown.hiddenCount) }
    }

/** A found game as the library's tiles take it: its key, system, title and art. */
fun AppHelpers.toLibraryGame(game: LibraryGameWithArt): JarnLibraryGame =
    JarnLibraryGame(game.game.key, game.game.systemId, game.game.title, game.artPath, deckArtPath = game.deckArtPath)
