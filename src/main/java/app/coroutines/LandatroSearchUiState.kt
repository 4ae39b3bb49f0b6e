/*
 * Holds one immutable snapshot of a search screen's loading, query, results, browse-mode, searched
 * and error flags.
 */
package app.coroutines

data class LandatroSearchUiState(
    val isLoading: Boolean = false,
    val results: List<Any> = emptyList(),
    val query: String = "",
    val isBrowseMode: Boolean = false,
    val hasSearched: Boolean = false,
    val isError: Boolean = false
)
